// Stand-in for the game's client.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    private final class_1041 window;
    public final class_312 field_1729 = new class_312();

    public class_310() {
        instance = this;
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        window = new class_1041(GLFW.glfwCreateWindow(854, 480, "Cursor", 0, 0));
        field_1729.setup(window.method_4490());
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Returns a fresh manager each call, unlike the game's single shared one.
     */
    public class_3300 method_1478() {
        return new class_3300();
    }
}
