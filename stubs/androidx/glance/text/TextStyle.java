// Stand-in for androidx.glance.text.TextStyle.
package androidx.glance.text;

import androidx.compose.ui.unit.TextUnit;
import androidx.glance.unit.ColorProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Stand-in for androidx.glance.text.TextStyle: colour, size and weight (the code leaves the rest null). */
public final class TextStyle {
    public final ColorProvider color;
    public final TextUnit fontSize;
    public final FontWeight fontWeight;

    /**
     * Unlike Glance's TextStyle, fontStyle, textAlign, textDecoration, fontFamily and the defaults
     * mask are dropped.
     */
    public TextStyle(ColorProvider color, TextUnit fontSize, FontWeight fontWeight, Object fontStyle, Object textAlign,
            Object textDecoration, Object fontFamily, int mask, DefaultConstructorMarker marker) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public String toString() {
        return fontSize + " " + fontWeight + " " + color;
    }
}
