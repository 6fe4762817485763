/*
 * Holds one shared composable lambda, created once when the class loads, that wraps
 * CheckinWidgetComposableLambda.INSTANCE under key 609378827, the same number that class passes to
 * traceEventStart; the getter returns the field's current value.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CheckinWidgetComposables {

    @NotNull
    public static final CheckinWidgetComposables INSTANCE = new CheckinWidgetComposables();

    @NotNull
    public static Function2<Composer, Integer, Unit> checkinWidgetLambda$1$file = ComposableLambdaKt.composableLambdaInstance(609378827, false, CheckinWidgetComposableLambda.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getCheckinWidgetLambda$1$file() {
        return checkinWidgetLambda$1$file;
    }
}
