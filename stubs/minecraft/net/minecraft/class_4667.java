// Stand-in for Minecraft's options screen (GameOptionsScreen) under its intermediary name: a title
// over an option list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public abstract class class_4667 extends class_437 {
    protected class_353 field_51824;

    /**
     * Parent and options are dropped here, while Minecraft's options screen keeps both and returns
     * to the parent when it is closed.
     */
    public class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        field_51824 = new class_353();
        addOptions();
    }

    protected abstract void addOptions();

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, title, field_22789 / 2, 15, 0xFFFFFFFF);
        for (class_4185[] row : field_51824.rows) {
            context.lines.add(Arrays.stream(row).map(b -> "[" + b.label + "]").collect(Collectors.joining(" ")));
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public List<class_4185> buttons() {
        List<class_4185> buttons = new ArrayList<>();
        field_51824.rows.forEach(row -> buttons.addAll(Arrays.asList(row)));
        buttons.addAll(children);
        return buttons;
    }
}
