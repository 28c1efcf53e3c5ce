// Stand-in for Minecraft's Screen under its intermediary name: its buttons, drawn as text lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793 = new class_327();
    public final class_2561 title;
    protected final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    // Host side: what the client does when the screen becomes current.
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) {
            context.lines.add("[" + child.label + "]");
        }
    }

    public boolean method_25421() {
        return true;
    }

    // Host side: the screen's buttons in order, and the first whose label starts with the text.
    public List<class_4185> buttons() {
        return children;
    }

    public class_4185 button(String label) {
        return buttons().stream().filter(b -> b.label.toString().startsWith(label)).findFirst().orElseThrow();
    }
}
