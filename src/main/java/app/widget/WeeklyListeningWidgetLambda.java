package app.widget;

import a0.u_2;

import ji.n2_2;

public final class WeeklyListeningWidgetLambda implements hj.p_2 {
    public static final WeeklyListeningWidgetLambda INSTANCE = new WeeklyListeningWidgetLambda();

    // Empty composable content; only reports trace events.
    @a0.i_2
    public final void Content(a0.s_2 composer, int changed) {
        // Calls composer.M() only when the low two bits of changed equal 2 and composer.A() is
        // true; otherwise the body runs.
        if ((changed & 3) != 2 || !composer.A()) {
            if (u_2.g0()) {
                u_2.w0(-1913133324, changed, -1, "com.welveBex.app.widget.ComposableSingletons$WeeklyListeningWidgetKt.lambda-1.<anonymous> (WeeklyListeningWidget.kt:217)");
            }
            // v0 runs under the same g0() check as w0, so every start call gets its matching end
            // call.
            if (u_2.g0()) {
                u_2.v0();
                return;
            }
            return;
        }
        composer.M();
    }

    @Override
    public Object d0(Object obj, Object obj2) {
        Content((a0.s_2) obj, ((Number) obj2).intValue());
        return n2_2.a;
    }
}
