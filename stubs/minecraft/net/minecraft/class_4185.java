// Stand-in for Minecraft's ButtonWidget under its intermediary name. It is its own builder here,
// and its bounds are left to the renderer that is not rebuilt.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public class_2561 label;
    private final Consumer<class_4185> action;

    private class_4185(class_2561 label, Consumer<class_4185> action) {
        this.label = label;
        this.action = action;
    }

    public static class_4185 method_46430(class_2561 label, Consumer<class_4185> action) {
        return new class_4185(label, action);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    // Host side: a click.
    public void press() {
        action.accept(this);
    }
}
