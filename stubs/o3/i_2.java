// Stand-in for androidx.glance.text.TextStyle.
package o3;

import androidx.glance.unit.ColorProvider;

/** Stand-in for androidx.glance.text.TextStyle: colour, size and weight (the code leaves the rest null). */
public final class i_2 {
    public final ColorProvider color;
    public final t0.u_2 fontSize;
    public final d_2 fontWeight;

    public i_2(ColorProvider color, t0.u_2 fontSize, d_2 fontWeight, Object fontStyle, Object textAlign, Object textDecoration,
            Object fontFamily, int mask, ij.w_2 marker) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public String toString() {
        return fontSize + " " + fontWeight + " " + color;
    }
}
