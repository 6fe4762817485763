// Stand-in for Glance's updateAppWidgetState: hands the widget's state through the definition.
package androidx.glance.appwidget.state

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.state.GlanceStateDefinition

suspend fun <T> updateAppWidgetState(
    context: Context,
    definition: GlanceStateDefinition<T>,
    glanceId: GlanceId,
    updateState: suspend (T) -> T
): T = definition.updateData(context, (glanceId as AppWidgetId).fileKey, updateState)
