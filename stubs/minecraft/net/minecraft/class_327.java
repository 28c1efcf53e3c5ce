// Stand-in for Minecraft's TextRenderer under its intermediary name: no renderer is rebuilt.
package net.minecraft;

public class class_327 {
}
