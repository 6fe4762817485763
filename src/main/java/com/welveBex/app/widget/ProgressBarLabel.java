package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.p_2;

import ji.n2_2;

import o3.h_2;

import app.widget.SizeUtils;
import app.widget.WeekProgressItem;

/**
 * Draws the label under one day's bar. Today's label is set apart from the other days by colour
 * and weight.
 */
public final class ProgressBarLabel
implements p_2 {
    public final WeekProgressItem $item;
    public final float $fontScale;

    public ProgressBarLabel(WeekProgressItem weekProgressItem, float fontScale) {
        this.$item = weekProgressItem;
        this.$fontScale = fontScale;
    }

    @i_2
    public final void Content(s_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.A()) {
            if (u_2.g0()) {
                u_2.w0(442332745, changed, -1, "com.welveBex.app.widget.WeeklyListeningProgressColumn.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:224)");
            }
            String label = this.$item.getLabel();
            // Today uses the accent colour and the first weight option; other days use the
            // secondary colour and the second. The size is derived from 8 and the device font
            // scale.
            o3.i_2 textStyle = new o3.i_2(p3.c_2.b(this.$item.isToday() ? WeeklyListeningWidgetKt.getAccentColor() : WeeklyListeningWidgetKt.getSecondaryTextColor()), t0.u_2.c(SizeUtils.packDivided(8.0f, this.$fontScale)), o3.d_2.d(this.$item.isToday() ? o3.d_2.b.a() : o3.d_2.b.b()), null, null, null, null, 120, null);
            h_2.a(label, null, textStyle, 0, composer, 0, 10);
            if (u_2.g0()) {
                u_2.v0();
            }
            return;
        }
        composer.M();
    }

    @Override
    public Object d0(Object object, Object object2) {
        this.Content((s_2) object, ((Number) object2).intValue());
        return n2_2.a;
    }
}
