// Stand-in for Minecraft's BlockItem under its intermediary name.
package net.minecraft;

public class class_1747 extends class_1792 {
}
