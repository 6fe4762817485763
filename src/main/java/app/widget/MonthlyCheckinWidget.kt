/*
 * Draws a monthly check-in widget from the home_widget plugin's stored state, which
 * stateDefinition loads for each widget.
 */
package app.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import com.welveBex.app.widget.MonthlyCheckinWidgetKt.MonthlyCheckinWidgetContent
import es.antonborri.home_widget.HomeWidgetGlanceState
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition

class MonthlyCheckinWidget : GlanceAppWidget() {
    override val stateDefinition = HomeWidgetGlanceStateDefinition()
    /**
     * Single renders one layout, whatever size the widget is given.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val prefs = currentState<HomeWidgetGlanceState>()
            // The composition reads the state through currentState, so each update call redraws it
            // with the latest stored values.
            MonthlyCheckinWidgetContent(context, prefs, this, 0)
        }
    }
}
