/*
 * Hooks the mouse class so that the custom cursor is reapplied after unlockCursor, after setup,
 * and on cursor-position events.
 */
package com.example.cursor.mixin;

import com.example.cursor.CursorMod;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "unlockCursor", at = @At("TAIL"))
    private void onUnlockCursor(CallbackInfo ci) {
        CursorMod.applyCursor();
    }

    @Inject(method = "setup", at = @At("TAIL"))
    private void onSetup(long window, CallbackInfo ci) {
        CursorMod.applyCursor();
    }
    
    @Inject(method = "onCursorPos", at = @At("HEAD"))
    private void onCursorPos(long window, double x, double y, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Only events from the client's own window count, and only while field_1729.method_1613()
        // is false. Because this runs on every such move, applyCursor must stay cheap once the
        // cursor exists.
        if (client.method_22683().method_4490() == window && !client.field_1729.method_1613()) {
            CursorMod.applyCursor();
        }
    }
}
