// Stand-in for the home_widget plugin's Android Glance state: the state of every widget is the
// plugin's preferences file, HomeWidgetPreferences, which the app writes its widget data to.
package es.antonborri.home_widget

import android.content.Context
import android.content.SharedPreferences
import androidx.glance.state.GlanceStateDefinition

class HomeWidgetGlanceState(val preferences: SharedPreferences)

class HomeWidgetGlanceStateDefinition : GlanceStateDefinition<HomeWidgetGlanceState> {
    override suspend fun readData(context: Context, fileKey: String) =
        HomeWidgetGlanceState(context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE))

    /** The preferences are the state, so there is nothing else to store. */
    override suspend fun updateData(
        context: Context,
        fileKey: String,
        transform: suspend (HomeWidgetGlanceState) -> HomeWidgetGlanceState
    ) = transform(readData(context, fileKey))
}
