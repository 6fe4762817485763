/*
 * Keeps the app's home-screen widgets fresh by queueing HomeWidgetRefreshWorker through
 * WorkManager and by redrawing every placed widget instance. enqueueOneTimeRefresh and
 * schedulePeriodicRefresh both check hasAnyWelveBexWidgets first. When none of the four receivers
 * has a placed instance, they cancel both unique works instead of queueing, so no refresh runs
 * with nothing to draw. updateHomeWidgets is a suspend entry point that visits the receivers one
 * after another. Failures are logged under LOG_TAG rather than thrown, except coroutine
 * cancellation, which is passed on.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.welveBex.app.widget.CheckinMediumWidgetReceiver
import com.welveBex.app.widget.CheckinWidget
import com.welveBex.app.widget.CheckinWidgetReceiver
import com.welveBex.app.widget.HomeWidgetRefreshWorker
import com.welveBex.app.widget.MonthlyCheckinWidgetReceiver
import com.welveBex.app.widget.WeeklyListeningWidgetReceiver
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import widget.SizeMode as CheckinWidgetSize
import widget.WeeklyListeningWidget

object HomeWidgetRefreshScheduler {
    /**
     * Fixed unique names let WorkManager keep at most one one-time and one periodic refresh, and
     * let cancelRefreshWork find both.
     */
    const val ONE_TIME_WORK_NAME = "welvebex_home_widget_one_time_refresh"
    const val PERIODIC_WORK_NAME = "welvebex_home_widget_periodic_refresh"
    /**
     * Key for the reason string in the worker's input data; the periodic request always stores
     * "android_widget_periodic" here.
     */
    const val EXTRA_REASON = "reason"
    const val LOG_TAG = "WelveBexWidget"

    /**
     * Shared by both requests, so queued refreshes wait until a network connection is available.
     */
    @JvmField
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    @JvmStatic
    fun enqueueOneTimeRefresh(context: Context, reason: String) {
        try {
            if (!hasAnyWelveBexWidgets(context)) {
                cancelRefreshWork(context)
                return
            }
            val request = OneTimeWorkRequestBuilder<HomeWidgetRefreshWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf(EXTRA_REASON to reason))
                .build()
            // REPLACE cancels any pending or running one-time refresh and queues this one, so
            // rapid calls collapse into a single run carrying the latest reason.
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                ONE_TIME_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                request
            )
        } catch (e: Exception) {
            Log.w(LOG_TAG, "enqueueOneTimeRefresh failed", e)
        }
    }

    @JvmStatic
    fun schedulePeriodicRefresh(context: Context) {
        try {
            if (!hasAnyWelveBexWidgets(context)) {
                cancelRefreshWork(context)
                return
            }
            // A one-hour period, above WorkManager's 15-minute minimum for periodic work.
            val request = PeriodicWorkRequestBuilder<HomeWidgetRefreshWorker>(
                1,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setInputData(workDataOf(EXTRA_REASON to "android_widget_periodic"))
                .build()
            // UPDATE changes an already queued periodic request in place instead of restarting it,
            // so calling this again does not reset the hourly timing.
            WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
                PERIODIC_WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )
        } catch (e: Exception) {
            Log.w(LOG_TAG, "schedulePeriodicRefresh failed", e)
        }
    }

    @JvmStatic
    fun cancelRefreshWork(context: Context) {
        try {
            val workManager = WorkManager.getInstance(context.applicationContext)
            // Cancelling an unknown or finished unique name does nothing, so this can be called
            // even when nothing was queued.
            workManager.cancelUniqueWork(ONE_TIME_WORK_NAME)
            workManager.cancelUniqueWork(PERIODIC_WORK_NAME)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "cancelRefreshWork failed", e)
        }
    }

    /**
     * Each updateWidgetIds call catches its own errors, so a failing receiver does not stop the
     * ones after it.
     */
    suspend fun updateHomeWidgets(context: Context) {
        val appContext = context.applicationContext
        updateWidgetIds(
            appContext,
            CheckinWidgetReceiver::class.java,
            CheckinWidget(CheckinWidgetSize.Small)
        )
        updateWidgetIds(
            appContext,
            CheckinMediumWidgetReceiver::class.java,
            CheckinWidget(CheckinWidgetSize.Medium)
        )
        updateWidgetIds(
            appContext,
            WeeklyListeningWidgetReceiver::class.java,
            WeeklyListeningWidget()
        )
        updateWidgetIds(
            appContext,
            MonthlyCheckinWidgetReceiver::class.java,
            MonthlyCheckinWidget()
        )
    }

    /**
     * Returns true as soon as one receiver has at least one placed id; any stops at the first
     * match.
     */
    fun hasAnyWelveBexWidgets(context: Context): Boolean {
        val appContext = context.applicationContext
        val appWidgetManager = AppWidgetManager.getInstance(appContext)
        return listOf(
            CheckinWidgetReceiver::class.java,
            CheckinMediumWidgetReceiver::class.java,
            WeeklyListeningWidgetReceiver::class.java,
            MonthlyCheckinWidgetReceiver::class.java
        ).any { receiver ->
            appWidgetManager.getAppWidgetIds(ComponentName(appContext, receiver)).isNotEmpty()
        }
    }

    /**
     * The outer catch covers failure to list the ids, and the inner catch covers each id, so one
     * bad id does not skip the rest.
     */
    suspend fun updateWidgetIds(
        context: Context,
        receiver: Class<*>,
        widget: GlanceAppWidget
    ) {
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val glanceWidgetManager = GlanceAppWidgetManager(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, receiver))
            ids.forEach { appWidgetId ->
                try {
                    val glanceId = glanceWidgetManager.getGlanceIdBy(appWidgetId)
                    widget.update(context, glanceId)
                } catch (e: CancellationException) {
                    // CancellationException is an Exception subclass, so without this rethrow a
                    // cancelled coroutine would be logged as a failed update and keep looping.
                    throw e
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "update ${receiver.simpleName} $appWidgetId failed", e)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(LOG_TAG, "load ${receiver.simpleName} ids failed", e)
        }
    }
}
