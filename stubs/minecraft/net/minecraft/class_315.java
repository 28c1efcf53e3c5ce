// Stand-in for Minecraft's GameOptions under its intermediary name: the use key.
package net.minecraft;

public class class_315 {
    public final class_304 field_1904 = new class_304();
}
