/*
 * Glance app widget that draws WidgetContent from the home_widget state. Through
 * HomeWidgetGlanceStateDefinition, currentState reads the values that the home_widget store holds
 * for the widget.
 */
package widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import com.welveBex.app.widget.WeeklyListeningWidgetKt
import es.antonborri.home_widget.HomeWidgetGlanceState
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition

class WeeklyListeningWidget : GlanceAppWidget() {
    /**
     * Reads the state that home_widget stores, like the monthly widget.
     */
    override val stateDefinition = HomeWidgetGlanceStateDefinition()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // The state is read inside provideContent, so each render uses the state current at
            // that moment.
            WeeklyListeningWidgetKt.WidgetContent(context, currentState<HomeWidgetGlanceState>(), this, 0)
        }
    }
}
