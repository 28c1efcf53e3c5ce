// Stand-in for Minecraft's Video Settings screen (VideoOptionsScreen) under its intermediary name.
package net.minecraft;

public class class_446 extends class_4667 {
    public class_446(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43470("Video Settings"));
    }

    // The vanilla video rows, as labels only: the settings behind them are not rebuilt.
    @Override
    protected void addOptions() {
        field_51824.method_20407(option("Graphics: Fancy"), option("Render Distance: 12 chunks"));
        field_51824.method_20407(option("Max Framerate: 120 fps"), option("VSync: ON"));
    }

    private static class_4185 option(String label) {
        return class_4185.method_46430(class_2561.method_43470(label), button -> { }).method_46431();
    }
}
