package com.welveBex.app.widget;

import a0.i_2;
import a0.s_2;
import a0.u_2;

import hj.p_2;
import hj.q_2;

import java.util.List;

import ji.n2_2;

import app.widget.HomeWidgetCopy;
import app.widget.WeekProgressItem;

import y2.x_2;

/**
 * Box content for the card. It only forwards its five values into a full-size WidgetColumnContent.
 */
public final class WidgetContentSection
implements p_2 {
    public final List<WeekProgressItem> $days;
    public final HomeWidgetCopy $copy;
    public final float $fontScale;
    public final String $statusMessage;
    public final String $totalText;

    public WidgetContentSection(String statusMessage, float fontScale, List<WeekProgressItem> list, HomeWidgetCopy homeWidgetCopy, String totalText) {
        this.$statusMessage = statusMessage;
        this.$fontScale = fontScale;
        this.$days = list;
        this.$copy = homeWidgetCopy;
        this.$totalText = totalText;
    }

    @i_2
    public final void Content(s_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.A()) {
            if (u_2.g0()) {
                u_2.w0(-1163504963, changed, -1, "com.welveBex.app.widget.WeeklyListeningWidgetContent.<anonymous>.<anonymous> (WeeklyListeningWidget.kt:103)");
            }
            // The argument order here (statusMessage, fontScale, days, copy, totalText) must match
            // the WidgetColumnContent constructor.
            k3.c_2.a(k3.s_2.b(x_2.a_5), k3.a_2.c_2.b.c(), k3.a_2.b_2.b.c(), (q_2) k0.c_2.b(composer, 805578803, true, new WidgetColumnContent(this.$statusMessage, this.$fontScale, this.$days, this.$copy, this.$totalText)), composer, 3072, 0);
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
