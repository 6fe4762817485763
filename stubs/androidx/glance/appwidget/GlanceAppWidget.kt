// Stand-in for Glance's app-widget side (GlanceAppWidget, SizeMode, GlanceAppWidgetManager,
// provideContent). update() runs the widget's provideGlance; provideContent renders the content
// with the Glance stand-in's recording composer (GlanceRenderer) at the widget's placed size.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.glance.GlanceId
import androidx.glance.state.GlanceStateDefinition
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

data class AppWidgetId(val appWidgetId: Int) : GlanceId {
    val fileKey: String get() = "appWidget-$appWidgetId"
}

sealed class SizeMode {
    object Single : SizeMode()
}

abstract class GlanceAppWidget {
    open val stateDefinition: GlanceStateDefinition<*>? = null

    open val sizeMode: SizeMode = SizeMode.Single

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    suspend fun update(context: Context, id: GlanceId) {
        withContext(GlanceSession(context, id as AppWidgetId)) { provideGlance(context, id) }
    }
}

internal class GlanceSession(val context: Context, val id: AppWidgetId) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<GlanceSession>
}

/** Renders [content] once; its receiver is the composer to hand to the composables. */
suspend fun GlanceAppWidget.provideContent(content: Composer.() -> Unit) {
    // Renders once and returns; in Glance, provideContent never returns and recomposes whenever
    // the state changes.
    val session = coroutineContext[GlanceSession] ?: error("provideContent runs only inside update")
    val state = stateDefinition?.readData(session.context, session.id.fileKey)
    val options = AppWidgetManager.getInstance(session.context).getAppWidgetOptions(session.id.appWidgetId)
    val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    val title = "${javaClass.simpleName} #${session.id.appWidgetId} ${width}x${height}dp"
    GlanceRenderer.render(session.context, session.id.appWidgetId, title, state, width.toFloat(), height.toFloat()) { it.content() }
}

class GlanceAppWidgetManager(private val context: Context) {
    fun getGlanceIdBy(appWidgetId: Int): GlanceId = AppWidgetId(appWidgetId)
}
