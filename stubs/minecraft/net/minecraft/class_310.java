// Stand-in for Minecraft's client (MinecraftClient) under its intermediary name: not the game, only
// the item-use cooldown and the current screen that FenreBex works with.
package net.minecraft;

public class class_310 {
    private int field_1752;
    public class_746 field_1724;
    public class_636 field_1761;
    public class_437 field_1755;
    public class_315 field_1690 = new class_315();
    public class_239 field_1765;
    // Host side: what holding the use key has done so far.
    public int uses;
    public int placedBlocks;

    // As in the game, the cooldown counts down before the held use key is checked.
    public void tick() {
        if (field_1752 > 0) {
            field_1752--;
        }
        if (field_1752 == 0 && field_1724 != null && field_1690.field_1904.method_1434()) {
            uses++;
            // Vanilla's repeat: the next use comes 4 ticks later.
            field_1752 = 4;
            if (field_1765 != null && field_1765.method_17783() == class_239.class_240.field_1332
                    && (field_1724.method_6047().method_7909() instanceof class_1747
                    || field_1724.method_6079().method_7909() instanceof class_1747)) {
                placedBlocks++;
            }
        }
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 854, 480);
        }
    }
}
