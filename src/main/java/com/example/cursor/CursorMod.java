/*
 * Loads a PNG from the mod's resources, copies its pixels into native memory as a GLFW image, and
 * builds a GLFW cursor from it, which applyCursor then sets on the client's window. The handle
 * lives in one static field, so the cursor is created lazily on the first applyCursor call, and
 * creation is retried on later calls only while the handle is still 0.
 */
package com.example.cursor;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.system.MemoryUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CursorMod implements ClientModInitializer {
    public static final String MOD_ID = "cursor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * GLFW cursor handle, where 0 means no cursor exists yet; createCursor also returns 0 on any
     * failure.
     */
    private static long customCursor = 0;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Custom Cursor Mod");
    }

    public static void applyCursor() {
        class_310 client = class_310.method_1551();
        long windowHandle = client.method_22683().method_4490();
        
        if (customCursor == 0) {
            customCursor = createCursor();
        }
        
        if (customCursor != 0) {
            GLFW.glfwSetCursor(windowHandle, customCursor);
        }
    }

    /**
     * Returns the new cursor handle, or 0 when the resource is missing or any exception is thrown
     * while reading or converting the image.
     */
    private static long createCursor() {
        try {
            class_310 client = class_310.method_1551();
            Optional<class_3298> resource = client.method_1478().method_14486(new class_2960(MOD_ID, "textures/gui/cursor.png"));
            
            if (resource.isEmpty()) {
                return 0;
            }
            
            try (InputStream is = resource.get().method_14482();
                class_1011 image = class_1011.method_4309(is)) {
                
                int width = image.method_4307();
                int height = image.method_4323();
                
                GLFWImage glfwImage = GLFWImage.malloc();
                GLFWImage.Buffer container = GLFWImage.malloc(1);
                
                // GLFW needs the pixels in a direct buffer
                ByteBuffer buffer = MemoryUtil.memAlloc(width * height * 4);
                
                // Rows are the outer loop, so the bytes run row by row from the top-left pixel; a
                // 16x16 image fills 16*16*4 = 1024 bytes.
                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        // A packed value such as 0x11223344 is stored as the bytes 44, 33, 22, 11
                        // by the four puts below.
                        int pixel = image.method_4315(x, y);
                        
                        // Write the packed pixel out lowest byte first
                        buffer.put((byte) (pixel & 0xFF));
                        buffer.put((byte) ((pixel >> 8) & 0xFF));
                        buffer.put((byte) ((pixel >> 16) & 0xFF));
                        buffer.put((byte) ((pixel >> 24) & 0xFF));
                    }
                }
                
                // Flip sets the limit to the bytes written and the position back to 0, so GLFW
                // reads from the start of the buffer.
                buffer.flip();
                
                glfwImage.set(width, height, buffer);
                container.put(0, glfwImage);
                
                // The hotspot (0, 0) is the image's top-left pixel.
                long cursor = GLFW.glfwCreateCursor(glfwImage, 0, 0);
                
                // GLFW copies the pixel data inside glfwCreateCursor, so the native buffer and
                // structs can be released straight after it returns.
                MemoryUtil.memFree(buffer);
                glfwImage.free();
                container.free();
                
                return cursor;
            }
        } catch (Exception e) {
            LOGGER.error("Failed to create custom cursor", e);
            return 0;
        }
    }
}
