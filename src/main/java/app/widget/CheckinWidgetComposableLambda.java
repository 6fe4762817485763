package app.widget;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CheckinWidgetComposableLambda implements Function2 {
    public static final CheckinWidgetComposableLambda INSTANCE = new CheckinWidgetComposableLambda();

    // Empty composable content; only reports trace events.
    @Composable
    public final void Content(Composer composer, int changed) {
        // Calls composer.skipToGroupEnd() only when the low two bits of changed equal 2 and composer.getSkipping() is
        // true; otherwise the body runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(609378827, changed, -1, "com.welveBex.app.widget.ComposableSingletons$CheckinWidgetKt.lambda-1.<anonymous> (CheckinWidget.kt:265)");
            }
            // traceEventEnd runs under the same isTraceInProgress() check as traceEventStart, so every start call gets its matching end
            // call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
