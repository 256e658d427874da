// Stand-in for Fabric Loader: loads the mod, runs its mixin handlers and opens the game.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Knot {
    private static final List<Object> mixins = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        launch();
        long window = new class_310().method_22683().method_4490();
        while (!GLFW.glfwWindowShouldClose(window)) {
            GLFW.glfwWaitEvents();
        }
    }

    public static void launch() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(configName.getAsString());
            for (JsonElement mixin : config.getAsJsonArray("client")) {
                mixins.add(create(config.get("package").getAsString() + "." + mixin.getAsString()));
            }
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint.getAsString())).onInitializeClient();
        }
    }

    public static void inject(String method, String at, Object... args) {
        Object[] arguments = Arrays.copyOf(args, args.length + 1);
        // Every handler gets a non-cancellable CallbackInfo here, unlike Mixin, which makes it
        // cancellable when the @Inject asks.
        arguments[args.length] = new CallbackInfo(method, false);
        try {
            for (Object mixin : mixins) {
                for (Method handler : mixin.getClass().getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Matches only the first method and at entries and calls handlers by
                    // reflection, unlike Mixin, which weaves them into the target's bytecode.
                    if (inject != null && inject.method()[0].equals(method) && inject.at()[0].value().equals(at)) {
                        handler.setAccessible(true);
                        handler.invoke(mixin, arguments);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject read(String name) {
        return new JsonParser().parse(new InputStreamReader(Knot.class.getResourceAsStream("/" + name))).getAsJsonObject();
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
