package start;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.glance.appwidget.GlanceRenderer;
import androidx.work.WorkManager;
import com.welveBex.app.widget.CheckinMediumWidgetReceiver;
import com.welveBex.app.widget.CheckinWidgetReceiver;
import com.welveBex.app.widget.MonthlyCheckinWidgetReceiver;
import com.welveBex.app.widget.WeeklyListeningWidgetReceiver;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

/**
 * What the launcher does in the widget starts and tests: places one widget of each kind (ids 1 to
 * 4, at their providers' sizes), delivers a broadcast to a receiver as the system does (with a
 * pending result, waiting until the receiver finishes it), and reads the rendered trees.
 */
public final class WidgetHost {
    public static final AppWidgetProvider[] RECEIVERS = {new CheckinWidgetReceiver(), new CheckinMediumWidgetReceiver(),
            new WeeklyListeningWidgetReceiver(), new MonthlyCheckinWidgetReceiver()};
    private static final int[][] SIZES = {{110, 160}, {250, 110}, {160, 160}, {308, 154}};

    private WidgetHost() {
    }

    /**
     * Places widget id i + 1 for receiver i, after the work of an earlier application has stopped
     * (taking this application's WorkManager stops it) and its trees are forgotten.
     */
    public static void placeAll(Context context) {
        WorkManager.getInstance(context);
        GlanceRenderer.clear();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int i = 0; i < RECEIVERS.length; i++) {
            ((ShadowAppWidgetManager) Shadow.extract(manager)).bindAppWidgetId(i + 1, new ComponentName(context, RECEIVERS[i].getClass()));
            Bundle options = new Bundle();
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, SIZES[i][0]);
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, SIZES[i][1]);
            manager.updateAppWidgetOptions(i + 1, options);
        }
    }

    /** APPWIDGET_UPDATE for the widget ids, as the launcher (or, when fromHomeWidget, the app) sends it. */
    public static Intent update(boolean fromHomeWidget, int... ids) {
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                .putExtra("triggeredFromHomeWidget", fromHomeWidget);
    }

    /** Delivers the broadcast and returns once the receiver has finished with it. */
    public static void send(Context context, BroadcastReceiver receiver, Intent intent) throws Exception {
        BroadcastReceiver.PendingResult result = new BroadcastReceiver.PendingResult(0, null, null,
                BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0);
        receiver.setPendingResult(result);
        receiver.onReceive(context, intent);
        if (receiver.getPendingResult() == null) {
            ((ShadowBroadcastPendingResult) Shadow.extract(result)).getFuture().get(20, TimeUnit.SECONDS);
        }
    }

    public static String tree(int appWidgetId) {
        return GlanceRenderer.tree(appWidgetId);
    }

    /**
     * key=value lines ('#' starts a comment); in values, {today} and {today-N} become dates.
     */
    public static Map<String, String> readValues(String path) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        Pattern date = Pattern.compile("\\{today(-\\d+)?\\}");
        for (String line : Files.readAllLines(Paths.get(path))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] pair = line.split("=", 2);
            Matcher matcher = date.matcher(pair[1].trim());
            StringBuilder value = new StringBuilder();
            while (matcher.find()) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1)));
                matcher.appendReplacement(value, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
            }
            values.put(pair[0].trim(), matcher.appendTail(value).toString());
        }
        return values;
    }
}
