// Stand-in for Minecraft's option list (OptionListWidget) under its intermediary name: rows of one
// or two buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 {
    public final List<class_4185[]> rows = new ArrayList<>();

    public void method_20407(class_4185 first, class_4185 second) {
        rows.add(second == null ? new class_4185[] {first} : new class_4185[] {first, second});
    }
}
