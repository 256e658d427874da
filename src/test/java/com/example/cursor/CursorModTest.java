/*
 * Launches the stub loader once, then reads and zeroes the private static CursorMod.customCursor
 * through reflection. It checks that the mod sets a nonzero cursor on mouse setup, on unlock and
 * on moves over the client's window. It also checks that the cursor stays unset on a move while
 * locked or over another window.
 */
package com.example.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import net.fabricmc.loader.Knot;
import net.minecraft.class_310;
import org.junit.BeforeClass;
import org.junit.Test;

public class CursorModTest {
    private static Field customCursor;

    @BeforeClass
    public static void launch() throws Exception {
        Knot.launch();
        customCursor = CursorMod.class.getDeclaredField("customCursor");
        customCursor.setAccessible(true);
    }

    @Test
    public void setupAppliesCursor() throws Exception {
        customCursor.setLong(null, 0);
        new class_310();
        assertNotEquals(0, customCursor.getLong(null));
    }

    @Test
    public void releaseAndMovesReapplyCursor() throws Exception {
        class_310 client = new class_310();
        long window = client.method_22683().method_4490();
        customCursor.setLong(null, 0);
        client.field_1729.lockCursor();
        client.field_1729.onCursorPos(window, 1, 1);
        assertEquals(0, customCursor.getLong(null));
        client.field_1729.unlockCursor();
        assertNotEquals(0, customCursor.getLong(null));
        customCursor.setLong(null, 0);
        // Any handle other than the client's window stands for another window, so this move must
        // leave the field at zero.
        client.field_1729.onCursorPos(window + 1, 1, 1);
        assertEquals(0, customCursor.getLong(null));
        client.field_1729.onCursorPos(window, 1, 1);
        assertNotEquals(0, customCursor.getLong(null));
    }
}
