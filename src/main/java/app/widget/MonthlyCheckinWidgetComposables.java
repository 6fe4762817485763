/*
 * Holds two shared composable lambdas, each created once when the class loads: the first wraps
 * MonthlyCheckinWidgetLambda1.INSTANCE and the second wraps MonthlyCheckinWidgetLambda2.INSTANCE.
 * Each one is keyed by the same number that its wrapped class passes to traceEventStart, and each
 * getter returns its field's current value.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class MonthlyCheckinWidgetComposables {

    @NotNull
    public static final MonthlyCheckinWidgetComposables INSTANCE = new MonthlyCheckinWidgetComposables();

    @NotNull
    public static Function2<Composer, Integer, Unit> monthlyCheckinLambda$1$file = ComposableLambdaKt.composableLambdaInstance(-603818494, false, MonthlyCheckinWidgetLambda1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> monthlyCheckinLambda$2$file = ComposableLambdaKt.composableLambdaInstance(-1423863351, false, MonthlyCheckinWidgetLambda2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getMonthlyCheckinLambda$1$file() {
        return monthlyCheckinLambda$1$file;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getMonthlyCheckinLambda$2$file() {
        return monthlyCheckinLambda$2$file;
    }
}
