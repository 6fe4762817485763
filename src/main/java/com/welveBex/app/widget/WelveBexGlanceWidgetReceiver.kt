/*
 * Base AppWidgetProvider for Glance widgets, where each subclass supplies the widget and a name.
 * onReceive splits broadcasts into two paths. Update-style actions (update, options changed,
 * restored, enabled) re-render every target widget on WidgetUpdater.scope under goAsync, and only
 * then pass the intent to WidgetUpdater.handleWidgetIntent. Any other action goes straight to
 * handleWidgetIntent on the calling thread. Target ids come from the intent extras, or else from
 * every installed instance of the concrete receiver class.
 */
package com.welveBex.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.widget.WidgetUpdater
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition
import kotlinx.coroutines.launch

abstract class WelveBexGlanceWidgetReceiver<T : GlanceAppWidget> : AppWidgetProvider() {
    abstract val glanceAppWidget: T

    abstract val widgetName: String

    /**
     * The id array extra wins if it is non-empty, then the single id, then all ids for javaClass,
     * which is the runtime subclass. For example, an array [3, 0] becomes [3] because
     * INVALID_APPWIDGET_ID (0) is filtered out.
     */
    private fun getWidgetIds(context: Context, intent: Intent): IntArray {
        val singleId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val providedIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        val baseIds = when {
            providedIds != null && providedIds.isNotEmpty() -> providedIds
            singleId != AppWidgetManager.INVALID_APPWIDGET_ID -> intArrayOf(singleId)
            else -> AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, javaClass))
        }
        return baseIds.filter { it != AppWidgetManager.INVALID_APPWIDGET_ID }.toIntArray()
    }

    /**
     * finish() throws IllegalStateException if the result was already finished, and this is logged
     * so the coroutine does not crash.
     */
    private fun BroadcastReceiver.PendingResult.finishBroadcast() {
        try {
            finish()
        } catch (error: IllegalStateException) {
            Log.w("StudyWidget", "${this@WelveBexGlanceWidgetReceiver.javaClass.simpleName} broadcast already finished", error)
        }
    }

    /**
     * Each widget has its own try, so one failing id does not stop the rest from rendering.
     */
    private suspend fun renderWidgets(context: Context, widgetIds: IntArray) {
        val glanceManager = GlanceAppWidgetManager(context)
        widgetIds.forEach { widgetId ->
            try {
                val glanceId = glanceManager.getGlanceIdBy(widgetId)
                // Store the current state back unchanged before re-rendering.
                (glanceAppWidget.stateDefinition as? HomeWidgetGlanceStateDefinition)?.let { definition ->
                    updateAppWidgetState(context, definition, glanceId) { state -> state }
                }
                // Runs for every id whether or not the state write above took place.
                glanceAppWidget.update(context, glanceId)
            } catch (error: Exception) {
                Log.w("StudyWidget", "${javaClass.simpleName} $widgetId render failed", error)
            }
        }
    }

    private fun isWidgetUpdateAction(action: String?): Boolean {
        return action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ||
            action == AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED ||
            action == AppWidgetManager.ACTION_APPWIDGET_RESTORED ||
            action == AppWidgetManager.ACTION_APPWIDGET_ENABLED
    }

    override fun onReceive(context: Context, intent: Intent) {
        val applicationContext = context.applicationContext
        val action = intent.action
        // This flag is forwarded unchanged to handleWidgetIntent on both paths.
        val triggeredFromHomeWidget = intent.getBooleanExtra("triggeredFromHomeWidget", false)
        // Ids are resolved before the branch, but only the update path uses them.
        val ids = getWidgetIds(applicationContext, intent)
        if (!isWidgetUpdateAction(action)) {
            WidgetUpdater.handleWidgetIntent(applicationContext, action, triggeredFromHomeWidget, widgetName)
            return
        }

        // goAsync keeps the broadcast alive past onReceive. The outer finally makes sure it is
        // finished even if handleWidgetIntent throws.
        val pendingResult = goAsync()
        // handleWidgetIntent sits in the inner finally, so it runs after rendering even when
        // rendering throws.
        WidgetUpdater.scope.launch {
            try {
                try {
                    renderWidgets(applicationContext, ids)
                } catch (error: Exception) {
                    Log.w("StudyWidget", "${javaClass.simpleName} render failed", error)
                } finally {
                    WidgetUpdater.handleWidgetIntent(applicationContext, action, triggeredFromHomeWidget, widgetName)
                }
            } finally {
                // Reached even when handleWidgetIntent throws, so the pending result from goAsync
                // is finished exactly once here.
                pendingResult.finishBroadcast()
            }
        }
    }
}
