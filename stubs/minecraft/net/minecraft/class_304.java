// Stand-in for Minecraft's KeyBinding under its intermediary name.
package net.minecraft;

public class class_304 {
    // Host side: whether the player holds the key.
    public boolean pressed;

    public boolean method_1434() {
        return pressed;
    }
}
