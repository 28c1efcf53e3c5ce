// Stand-in for Minecraft's ClientPlayerInteractionManager under its intermediary name: set while in a world.
package net.minecraft;

public class class_636 {
}
