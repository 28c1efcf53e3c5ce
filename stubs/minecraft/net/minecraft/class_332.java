// Stand-in for Minecraft's DrawContext under its intermediary name: no renderer, it keeps the text
// drawn as lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25296(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        // Colours are ARGB, as in recent versions: text with an alpha of 0 is not seen.
        if (color >>> 24 != 0) {
            lines.add(text.toString());
        }
    }
}
