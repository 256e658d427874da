// Stand-in for the game's mouse.
package net.minecraft;

import net.fabricmc.loader.Knot;
import org.lwjgl.glfw.GLFW;

public class class_312 {
    private boolean locked;

    public void setup(long window) {
        GLFW.glfwSetCursorPosCallback(window, this::onCursorPos);
        Knot.inject("setup", "TAIL", window);
    }

    public void onCursorPos(long window, double x, double y) {
        Knot.inject("onCursorPos", "HEAD", window, x, y);
    }

    /**
     * Only flags here; the game also disables the GLFW cursor.
     */
    public void lockCursor() {
        locked = true;
    }

    public void unlockCursor() {
        locked = false;
        Knot.inject("unlockCursor", "TAIL");
    }

    public boolean method_1613() {
        return locked;
    }
}
