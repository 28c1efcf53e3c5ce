package com.fenrebex.mixin.client;

import com.fenrebex.config.RightClickConfig;

import net.minecraft.class_1747;
import net.minecraft.class_239;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * At the start of each client tick, lowers the item-use cooldown to the configured delay while the
 * use key is held.
 */
@Mixin(class_310.class)
public class FastRightClickMixin {

    @Shadow
    private int field_1752; // itemUseCooldown in Yarn mappings

    @Unique
    private boolean fenreBex$seenBlockPlacementThisHold;

    @Unique
    private boolean fenreBex$firstBlockDelayActive;

    @Unique
    private int fenreBex$lastItemUseCooldown;

    @Inject(method = "tick", at = @At("HEAD"))
    private void fenreBex$onTick(CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;

        // Every early return clears the per-hold state and records the cooldown, so the next edge
        // check compares against this tick's value.
        if (!RightClickConfig.INSTANCE.enableFastRightClick) {
            fenreBex$resetPlacementState();
            fenreBex$lastItemUseCooldown = this.field_1752;
            return;
        }

        if (client.field_1724 == null || client.field_1761 == null) {
            fenreBex$resetPlacementState();
            fenreBex$lastItemUseCooldown = this.field_1752;
            return;
        }

        if (!RightClickConfig.INSTANCE.workInScreens && client.field_1755 != null) {
            fenreBex$resetPlacementState();
            fenreBex$lastItemUseCooldown = this.field_1752;
            return;
        }

        class_304 useKey = client.field_1690.field_1904;
        if (!useKey.method_1434()) {
            fenreBex$resetPlacementState();
            fenreBex$lastItemUseCooldown = this.field_1752;
            return;
        }

        // The cooldown only counts down between uses, so if it is higher than at the last check, a
        // use happened since then.
        boolean cooldownStarted = this.field_1752 > fenreBex$lastItemUseCooldown;

        if (cooldownStarted) {
            // The first block placed in a hold switches on the first-block delay. The next use
            // switches it off, so it only covers the gap from block 1 to block 2.
            if (fenreBex$firstBlockDelayActive) {
                fenreBex$firstBlockDelayActive = false;
            } else if (!fenreBex$seenBlockPlacementThisHold && fenreBex$isLikelyBlockPlacement(client)) {
                fenreBex$seenBlockPlacementThisHold = true;
                fenreBex$firstBlockDelayActive = true;
            }
        }

        int delay = fenreBex$firstBlockDelayActive
                ? Math.max(1, RightClickConfig.INSTANCE.firstBlockDelayTicks)
                : Math.max(1, RightClickConfig.INSTANCE.clickDelayTicks);

        // The game counts the cooldown down before its use check in this same tick, so a cooldown
        // equal to the delay brings the next use that many ticks after the last. This only ever
        // lowers the cooldown. A value already at or below the delay is left alone.
        if (this.field_1752 > delay) {
            this.field_1752 = delay;
        }

        fenreBex$lastItemUseCooldown = this.field_1752;
    }

    @Unique
    private boolean fenreBex$isLikelyBlockPlacement(class_310 client) {
        // Counts as a placement when the crosshair target has type field_1332 and either hand
        // holds a class_1747 item.
        return client.field_1765 != null
                && client.field_1765.method_17783() == class_239.class_240.field_1332
                && (client.field_1724.method_6047().method_7909() instanceof class_1747
                || client.field_1724.method_6079().method_7909() instanceof class_1747);
    }

    @Unique
    private void fenreBex$resetPlacementState() {
        fenreBex$seenBlockPlacementThisHold = false;
        fenreBex$firstBlockDelayActive = false;
    }
}
