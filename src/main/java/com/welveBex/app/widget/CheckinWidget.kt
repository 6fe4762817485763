package com.welveBex.app.widget

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import app.widget.CheckinDisplay
import app.widget.CheckinWidgetComposables
import app.widget.HomeWidgetCopy
import app.widget.HomeWidgetCopyKt
import app.widget.HomeWidgetHelper
import app.widget.SizeUtils
import com.welveBex.app.WelveBexMainActivity
import es.antonborri.home_widget.HomeWidgetGlanceState
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition
import java.util.Calendar
import widget.SizeMode
import y2.x_2

/**
 * The small and medium check-in widgets: the check-in status with its icon, label, streak and
 * message.
 */
class CheckinWidget(private val size: SizeMode) : GlanceAppWidget() {
    override val stateDefinition = HomeWidgetGlanceStateDefinition()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            CheckinWidgetContent(context, currentState<HomeWidgetGlanceState>(), size, this)
        }
    }
}

/**
 * The display for the stored token and study records at [now]. The icon slot hashes the size and
 * the date (unchecked: the time of day); logged-out and sync-required show no streak.
 */
fun checkinDisplay(preferences: SharedPreferences, copy: HomeWidgetCopy, size: SizeMode, now: Calendar): CheckinDisplay {
    val data = StudyRecordWidgetData.fromJson(preferences.getString(HomeWidgetHelper.STUDY_RECORD_DATA_KEY, null))
    val status = data.checkinStatus(preferences.getString(HomeWidgetHelper.TOKEN_KEY, null), now)
    val slot = HomeWidgetHelper.computeSlot(status, size.name, StudyRecordWidgetData.ymd(now), now)
    val recordsShown = status != HomeWidgetHelper.STATUS_LOGGED_OUT && status != HomeWidgetHelper.STATUS_SYNC_REQUIRED
    val streak = data.streakDays(now)
    val checkedIn = status == HomeWidgetHelper.STATUS_CHECKED_IN
    val textColor = HomeWidgetHelper.getStatusTextColor(status)
    return CheckinDisplay(
        status,
        slot,
        if (recordsShown) "$streak ${MonthlyCheckinWidgetKt.dayUnit(streak)}" else "",
        HomeWidgetHelper.getStatusText(status, slot, "", copy),
        HomeWidgetHelper.getStatusBackgroundColor(status),
        if (checkedIn) textColor else HomeWidgetHelper.getAccentColor(),
        if (checkedIn) textColor else HomeWidgetHelper.getSecondaryColor(),
        HomeWidgetHelper.getStatusIconRes(status, slot, size == SizeMode.Medium) ?: 0
    )
}

/**
 * A card in the status colour that opens the app: small stacks icon and text, medium puts the
 * icon with text beside them.
 */
@a0.i_2
fun CheckinWidgetContent(context: Context, state: xg.f_2, size: SizeMode, composer: a0.s_2) {
    val preferences = state.a()
    val copy = HomeWidgetCopyKt.getHomeWidgetCopy(context, preferences.getString(HomeWidgetCopyKt.localeKey, null))
    val display = checkinDisplay(preferences, copy, size, Calendar.getInstance())
    val fontScale = context.resources.configuration.fontScale
    val intent = Intent(context, WelveBexMainActivity::class.java)
        .setData(Uri.parse("com.welveBex.app://widget/checkin?widget_type=checkin_${size.name.lowercase()}&target=home"))
        .setAction("es.antonborri.home_widget.action.LAUNCH")
    val card = a3.x_2.b(y2.c_2.c(k3.s_2.b(x_2.a_5), display.background), 18f)
    val cardContent = content { boxComposer ->
        if (size == SizeMode.Medium) {
            k3.p_2.a(null, 0, k3.a_2.c_2.b.b(), scoped<k3.q_2> { rowComposer ->
                CheckinIcon(display, 96f, rowComposer)
                k3.t_2.a(k3.s_2.k(x_2.a_5, 12f), rowComposer, 0, 0)
                k3.c_2.a(null, 0, k3.a_2.b_2.b.c(), scoped<k3.d_2> { CheckinText(display, fontScale, it) }, rowComposer, 0, 3)
            }, boxComposer, 0, 3)
        } else {
            k3.c_2.a(null, 0, k3.a_2.b_2.b.a(), scoped<k3.d_2> { columnComposer ->
                CheckinIcon(display, 48f, columnComposer)
                k3.t_2.a(k3.s_2.e(x_2.a_5, 6f), columnComposer, 0, 0)
                CheckinText(display, fontScale, columnComposer)
            }, boxComposer, 0, 3)
        }
    }
    k3.b_2.a(z2.b_2.d(k3.n_2.p(card, 12f, 12f, 12f, 12f), b3.r_2.c(intent, null, 2, null)), k3.a_2.c.e(), cardContent, composer, 0, 0)
}

/**
 * The status icon, 48dp high; without one (an unknown status) an empty box of its size.
 */
@a0.i_2
private fun CheckinIcon(display: CheckinDisplay, width: Float, composer: a0.s_2) {
    val modifier = k3.s_2.e(k3.s_2.k(x_2.a_5, width), 48f)
    if (display.flameResId == 0) {
        k3.b_2.a(modifier, null, CheckinWidgetComposables.INSTANCE.`getCheckinWidgetLambda$1$file`(), composer, 0, 2)
    } else {
        y2.c0_2.a(y2.c0_2.b(display.flameResId), null, modifier, k3.f_2.b.c(), null, composer, 0, 16)
    }
}

/**
 * The status label, the streak when there is one, and the message.
 */
@a0.i_2
private fun CheckinText(display: CheckinDisplay, fontScale: Float, composer: a0.s_2) {
    val label = y2.c0_2.b(HomeWidgetHelper.getStatusLabelRes(display.checkinStatus))
    y2.c0_2.a(label, null, k3.s_2.e(k3.s_2.k(x_2.a_5, 64f), 20f), k3.f_2.b.c(), null, composer, 0, 16)
    if (display.daysText.isNotEmpty()) {
        o3.h_2.a(display.daysText, null, style(display.primary, 22f, o3.d_2.b.a(), fontScale), 1, composer, 0, 2)
    }
    o3.h_2.a(display.message, null, style(display.messageColor, 12f, o3.d_2.b.b(), fontScale), 2, composer, 0, 2)
}

private fun style(color: Long, size: Float, weight: Int, fontScale: Float) =
    o3.i_2(p3.c_2.b(color), t0.u_2.c(SizeUtils.packDivided(size, fontScale)), o3.d_2.d(weight), null, null, null, null, 120, null)

private fun content(body: (a0.s_2) -> Unit) = hj.p_2<a0.s_2, Int, ji.n2_2> { composer, _ ->
    body(composer)
    ji.n2_2.a
}

private fun <S> scoped(body: (a0.s_2) -> Unit) = hj.q_2<S, a0.s_2, Int, ji.n2_2> { _, composer, _ ->
    body(composer)
    ji.n2_2.a
}
