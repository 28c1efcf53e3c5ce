// Stand-in for Minecraft's client player (ClientPlayerEntity) under its intermediary name: its two hands.
package net.minecraft;

public class class_746 {
    public class_1799 mainHand = new class_1799(new class_1792());
    public class_1799 offHand = new class_1799(new class_1792());

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }
}
