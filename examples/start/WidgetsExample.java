package start;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/**
 * The widgets example: writes the HomeWidgetPreferences values from the input file, places one
 * widget of each kind, sends APPWIDGET_UPDATE to each receiver as the launcher does, and prints
 * each rendered tree. No attendance server runs, so the refresh that update asks for fails and
 * leaves the data as written.
 */
public final class WidgetsExample {
    public static void main(String[] args) throws Exception {
        System.setProperty("welvebex.widget.api_base_url", "http://127.0.0.1:1/front-api");
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor preferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> value : WidgetHost.readValues(args[0]).entrySet()) {
            preferences.putString(value.getKey(), value.getValue());
        }
        preferences.commit();
        WidgetHost.placeAll(context);
        for (int i = 0; i < WidgetHost.RECEIVERS.length; i++) {
            WidgetHost.send(context, WidgetHost.RECEIVERS[i], WidgetHost.update(false, i + 1));
            System.out.println(WidgetHost.tree(i + 1));
        }
    }
}
