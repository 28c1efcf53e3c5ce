package com.fenrebex.config;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Settings screen that edits RightClickConfig.INSTANCE in place. Each of four buttons toggles or
 * cycles one field, saves the config at once, then rebuilds every label through refreshLabels.
 * Buttons are created with empty labels and filled by the refreshLabels call at the end of init,
 * so that call must stay after all four button fields are assigned. Closing shows the parent
 * screen again, and the game keeps running while this screen is open.
 */
public class RightClickConfigScreen extends class_437 {
    /**
     * Screen shown again when this one closes.
     */
    private final class_437 parent;

    private class_4185 enabledButton;
    private class_4185 delayButton;
    private class_4185 firstBlockDelayButton;
    private class_4185 screensButton;

    public RightClickConfigScreen(class_437 parent) {
        super(class_2561.method_43470("FenreBex Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Layout is centered: buttons are 280 wide, stacked 26 pixels apart from 84 above the
        // vertical middle. For example, on a 480x270 window startY is 51 and every button starts
        // at x 100.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 2 - 84;
        int width = 280;
        int height = 20;

        // Label starts empty; refreshLabels fills it once every button exists.
        enabledButton = class_4185.method_46430(
                class_2561.method_43473(),
                btn -> {
                    RightClickConfig.INSTANCE.enableFastRightClick = !RightClickConfig.INSTANCE.enableFastRightClick;
                    RightClickConfig.save();
                    refreshLabels();
                }
        ).method_46434(centerX - width / 2, startY, width, height).method_46431();
        this.method_37063(enabledButton);

        delayButton = class_4185.method_46430(
                class_2561.method_43473(),
                btn -> {
                    // Cycles through 1..10: a value of 10 becomes 11, which wraps to 1. A stored
                    // value above 9 also wraps to 1 on the next press, and a stored 0 becomes 1.
                    int next = RightClickConfig.INSTANCE.clickDelayTicks + 1;
                    RightClickConfig.INSTANCE.clickDelayTicks = next > 10 ? 1 : next;
                    RightClickConfig.save();
                    refreshLabels();
                }
        ).method_46434(centerX - width / 2, startY + 26, width, height).method_46431();
        this.method_37063(delayButton);

        firstBlockDelayButton = class_4185.method_46430(
                class_2561.method_43473(),
                btn -> {
                    // Same 1..10 wrap as the repeat delay.
                    int next = RightClickConfig.INSTANCE.firstBlockDelayTicks + 1;
                    RightClickConfig.INSTANCE.firstBlockDelayTicks = next > 10 ? 1 : next;
                    RightClickConfig.save();
                    refreshLabels();
                }
        ).method_46434(centerX - width / 2, startY + 52, width, height).method_46431();
        this.method_37063(firstBlockDelayButton);

        screensButton = class_4185.method_46430(
                class_2561.method_43473(),
                btn -> {
                    RightClickConfig.INSTANCE.workInScreens = !RightClickConfig.INSTANCE.workInScreens;
                    RightClickConfig.save();
                    refreshLabels();
                }
        ).method_46434(centerX - width / 2, startY + 78, width, height).method_46431();
        this.method_37063(screensButton);

        // Reset and Done share one row at startY + 116. Reset spans centerX - 140 to centerX - 4
        // and Done spans centerX + 4 to centerX + 144, leaving an 8-pixel gap. Unlike the other
        // buttons, no save call follows here.
        this.method_37063(
                class_4185.method_46430(
                        class_2561.method_43470("Reset Defaults"),
                        btn -> {
                            RightClickConfig.resetDefaults();
                            refreshLabels();
                        }
                ).method_46434(centerX - width / 2, startY + 116, 136, height).method_46431()
        );

        this.method_37063(
                class_4185.method_46430(
                        class_2561.method_43470("Done"),
                        btn -> this.method_25419()
                ).method_46434(centerX + 4, startY + 116, 140, height).method_46431()
        );

        // Must run after all four buttons exist, since refreshLabels dereferences each button
        // field.
        refreshLabels();
    }

    private void refreshLabels() {
        class_2561 enabledState = class_2561.method_43470(RightClickConfig.INSTANCE.enableFastRightClick ? "ON" : "OFF")
                .method_27695(RightClickConfig.INSTANCE.enableFastRightClick ? class_124.field_1060 : class_124.field_1061, class_124.field_1067);
        enabledButton.method_25355(class_2561.method_43470("Fast Right Click: ").method_27692(class_124.field_1068).method_10852(enabledState));

        int delay = RightClickConfig.INSTANCE.clickDelayTicks;
        // Rate assumes 20 ticks per second, so a delay of 3 shows 6.7 clicks/sec. Float division
        // means a delay of 0 gives Infinity instead of throwing.
        float cps = 20.0f / delay;
        // The plural s is dropped only for a delay of exactly 1.
        delayButton.method_25355(class_2561.method_43470(String.format("Repeat Delay: %d tick%s (%.1f clicks/sec)", delay, delay == 1 ? "" : "s", cps))
                .method_27692(class_124.field_1054));

        int firstBlockDelay = RightClickConfig.INSTANCE.firstBlockDelayTicks;
        firstBlockDelayButton.method_25355(class_2561.method_43470(String.format("First Block Delay: %d tick%s before block #2", firstBlockDelay, firstBlockDelay == 1 ? "" : "s"))
                .method_27692(class_124.field_1065));

        class_2561 screenState = class_2561.method_43470(RightClickConfig.INSTANCE.workInScreens ? "ENABLED" : "DISABLED")
                .method_27695(RightClickConfig.INSTANCE.workInScreens ? class_124.field_1060 : class_124.field_1080, class_124.field_1067);
        screensButton.method_25355(class_2561.method_43470("Work In GUIs: ").method_27692(class_124.field_1068).method_10852(screenState));
    }

    @Override
    public void method_25419() {
        // With no client reference nothing happens and the screen stays open.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Paints a nearly opaque dark gradient over the whole screen, then three centered header
        // lines above the buttons. Super is called last so the buttons draw on top of the
        // backdrop.
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xE0101010, 0xE0202020);
        context.method_27534(this.field_22793, class_2561.method_43470("FenreBex Settings").method_27695(class_124.field_1075, class_124.field_1067), this.field_22789 / 2, this.field_22790 / 2 - 118, 0xFFFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("Repeat delay controls normal spam speed.").method_27692(class_124.field_1080), this.field_22789 / 2, this.field_22790 / 2 - 102, 0xFFBBBBBB);
        context.method_27534(this.field_22793, class_2561.method_43470("First block delay only affects the gap between block 1 and block 2.").method_27692(class_124.field_1080), this.field_22789 / 2, this.field_22790 / 2 - 90, 0xFFBBBBBB);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Returning false keeps the game ticking while settings are open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
