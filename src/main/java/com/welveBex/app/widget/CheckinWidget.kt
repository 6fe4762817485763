/*
 * Renders the small and medium check-in widgets with Glance. provideGlance reads the home_widget
 * state and passes its preferences to CheckinWidgetContent. That function gets a CheckinDisplay
 * from checkinDisplay and lays it out by the SizeMode given to the constructor. checkinDisplay
 * reads the stored study-record JSON and token, then resolves the status, slot, colours and icon
 * through HomeWidgetHelper. Tapping the card opens the main activity with a URI that names the
 * widget size. The content, scoped and style helpers adapt plain lambdas and values to the
 * Composer-taking layout calls.
 */
package com.welveBex.app.widget

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.glance.BackgroundKt
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageKt
import androidx.glance.action.ActionKt
import androidx.glance.appwidget.CornerRadiusKt
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.StartActivityIntentActionKt
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.BoxKt
import androidx.glance.layout.ColumnKt
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.PaddingKt
import androidx.glance.layout.RowKt
import androidx.glance.layout.RowScope
import androidx.glance.layout.SizeModifiersKt
import androidx.glance.layout.SpacerKt
import androidx.glance.text.FontWeight
import androidx.glance.text.TextKt
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProviderKt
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

/**
 * The small and medium check-in widgets: the check-in status with its icon, label, streak and
 * message.
 */
class CheckinWidget(private val size: SizeMode) : GlanceAppWidget() {
    /**
     * The home_widget plugin's state definition, so currentState yields a HomeWidgetGlanceState
     * that carries the plugin's SharedPreferences.
     */
    override val stateDefinition = HomeWidgetGlanceStateDefinition()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // currentState is read inside provideContent, so each composition builds its display
            // from the state as it is at that time.
            CheckinWidgetContent(context, currentState<HomeWidgetGlanceState>(), size, this)
        }
    }
}

/**
 * The display for the stored token and study records at [now]. The icon slot hashes the size and
 * the date (unchecked: the time of day); logged-out and sync-required show no streak.
 */
fun checkinDisplay(preferences: SharedPreferences, copy: HomeWidgetCopy, size: SizeMode, now: Calendar): CheckinDisplay {
    // Missing or unreadable JSON gives empty data with an empty token. With a token stored, the
    // token mismatch below then gives sync_required; without one, it gives logged_out.
    val data = StudyRecordWidgetData.fromJson(preferences.getString(HomeWidgetHelper.STUDY_RECORD_DATA_KEY, null))
    val status = data.checkinStatus(preferences.getString(HomeWidgetHelper.TOKEN_KEY, null), now)
    // The one slot feeds both getStatusText and getStatusIconRes, so the message and the icon come
    // from the same slot.
    val slot = HomeWidgetHelper.computeSlot(status, size.name, StudyRecordWidgetData.ymd(now), now)
    val recordsShown = status != HomeWidgetHelper.STATUS_LOGGED_OUT && status != HomeWidgetHelper.STATUS_SYNC_REQUIRED
    val streak = data.streakDays(now)
    // When checked in, the streak and the message both take the status text colour. Otherwise the
    // streak takes the accent colour and the message the secondary colour.
    val checkedIn = status == HomeWidgetHelper.STATUS_CHECKED_IN
    val textColor = HomeWidgetHelper.getStatusTextColor(status)
    // Arguments in order: status, slot, streak text (a streak of 3 gives "3 " plus dayUnit(3)),
    // message, background, streak colour, message colour and icon resource. A null icon becomes 0,
    // which CheckinIcon draws as an empty box.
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
@Composable
fun CheckinWidgetContent(context: Context, state: HomeWidgetGlanceState, size: SizeMode, composer: Composer) {
    val preferences = state.preferences
    // The copy is chosen by the locale string stored under localeKey in the same widget
    // preferences.
    val copy = HomeWidgetCopyKt.getHomeWidgetCopy(context, preferences.getString(HomeWidgetCopyKt.localeKey, null))
    val display = checkinDisplay(preferences, copy, size, Calendar.getInstance())
    // The system font scale goes with each text size into SizeUtils.packDivided when a style is
    // built.
    val fontScale = context.resources.configuration.fontScale
    // For SizeMode.Medium the URI carries widget_type=checkin_medium&target=home. The action
    // string is the home_widget plugin's launch action.
    val intent = Intent(context, WelveBexMainActivity::class.java)
        .setData(Uri.parse("com.welveBex.app://widget/checkin?widget_type=checkin_${size.name.lowercase()}&target=home"))
        .setAction("es.antonborri.home_widget.action.LAUNCH")
    // The card fills the widget, is painted in the status background colour and has 18dp rounded
    // corners.
    val card = CornerRadiusKt.cornerRadius(BackgroundKt.background(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), display.background), 18f)
    val cardContent = content { boxComposer ->
        if (size == SizeMode.Medium) {
            // Medium layout: a vertically centred row holding a 96-wide icon, a 12dp gap and a
            // left-aligned text column.
            RowKt.Row(null, 0, Alignment.Vertical.CenterVertically, scoped<RowScope> { rowComposer ->
                CheckinIcon(display, 96f, rowComposer)
                SpacerKt.Spacer(SizeModifiersKt.width(GlanceModifier.Companion, 12f), rowComposer, 0, 0)
                ColumnKt.Column(null, 0, Alignment.Horizontal.Start, scoped<ColumnScope> { CheckinText(display, fontScale, it) }, rowComposer, 0, 3)
            }, boxComposer, 0, 3)
        } else {
            // Small layout: a centred column with a 48-wide icon, a 6dp gap and the text below it.
            ColumnKt.Column(null, 0, Alignment.Horizontal.CenterHorizontally, scoped<ColumnScope> { columnComposer ->
                CheckinIcon(display, 48f, columnComposer)
                SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, 6f), columnComposer, 0, 0)
                CheckinText(display, fontScale, columnComposer)
            }, boxComposer, 0, 3)
        }
    }
    // Padding is applied before clickable, so the whole padded card is the tap target, and its
    // content is centred.
    BoxKt.Box(ActionKt.clickable(PaddingKt.padding(card, 12f, 12f, 12f, 12f), StartActivityIntentActionKt.actionStartActivity(intent, null, 2, null)), Alignment.Center, cardContent, composer, 0, 0)
}

/**
 * The status icon, 48dp high; without one (an unknown status) an empty box of its size.
 */
@Composable
private fun CheckinIcon(display: CheckinDisplay, width: Float, composer: Composer) {
    // The height is fixed at 48 while the width varies, 48 for small and 96 for medium.
    // ContentScale.Fit keeps the image inside that box.
    val modifier = SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, width), 48f)
    // 0 is the value checkinDisplay substitutes when the helper has no icon for the status.
    if (display.flameResId == 0) {
        // The placeholder box keeps the icon's size, so the text does not shift when there is no
        // icon.
        BoxKt.Box(modifier, null, CheckinWidgetComposables.INSTANCE.`getCheckinWidgetLambda$1$file`(), composer, 0, 2)
    } else {
        ImageKt.Image(ImageKt.ImageProvider(display.flameResId), null, modifier, ContentScale.Fit, null, composer, 0, 16)
    }
}

/**
 * The status label, the streak when there is one, and the message.
 */
@Composable
private fun CheckinText(display: CheckinDisplay, fontScale: Float, composer: Composer) {
    val label = ImageKt.ImageProvider(HomeWidgetHelper.getStatusLabelRes(display.checkinStatus))
    ImageKt.Image(label, null, SizeModifiersKt.height(SizeModifiersKt.width(GlanceModifier.Companion, 64f), 20f), ContentScale.Fit, null, composer, 0, 16)
    // daysText is empty when logged out or sync is required, so the streak line is left out
    // instead of drawn blank.
    if (display.daysText.isNotEmpty()) {
        // Limited to one line, while the message below may take two.
        TextKt.Text(display.daysText, null, style(display.primary, 22f, FontWeight.Bold, fontScale), 1, composer, 0, 2)
    }
    TextKt.Text(display.message, null, style(display.messageColor, 12f, FontWeight.Medium, fontScale), 2, composer, 0, 2)
}

/**
 * Colours arrive as Long values and sizes as floats; the size is passed through
 * SizeUtils.packDivided with the font scale.
 */
private fun style(color: Long, size: Float, weight: Int, fontScale: Float) =
    TextStyle(ColorProviderKt.ColorProvider(color), TextUnit.boxImpl(SizeUtils.packDivided(size, fontScale)), FontWeight.boxImpl(weight), null, null, null, null, 120, null)

/**
 * Wraps a single-composer lambda in the (Composer, Int) shape Box takes, ignoring the Int.
 */
private fun content(body: (Composer) -> Unit): (Composer, Int) -> Unit = { composer, _ -> body(composer) }

/**
 * Wraps a single-composer lambda in the (scope, Composer, Int) shape Row and Column take, ignoring
 * the scope and the Int.
 */
private fun <S> scoped(body: (Composer) -> Unit): (S, Composer, Int) -> Unit = { _, composer, _ -> body(composer) }
