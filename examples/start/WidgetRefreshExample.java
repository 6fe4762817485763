package start;

import android.content.Context;
import android.content.SharedPreferences;
import attendance.AttendanceServer;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

/**
 * The widget refresh example. Input lines "server.TOKEN=[records]" give the stand-in attendance
 * server its tokens and records; the other lines are HomeWidgetPreferences values. The widgets are
 * placed and updated without the token first (logged out); then the token is written, as the app
 * does at sign-in, and one APPWIDGET_UPDATE not from the home widget runs the one-time refresh.
 * Prints what the server answered, the stored study-record data and the trees rendered after it.
 */
public final class WidgetRefreshExample {
    private static final String DATA_KEY = "welvebex_home_widget_study_record_data";

    public static void main(String[] args) throws Exception {
        Map<String, JSONArray> records = new HashMap<>();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
        String token = null;
        for (Map.Entry<String, String> value : WidgetHost.readValues(args[0]).entrySet()) {
            if (value.getKey().startsWith("server.")) {
                records.put(value.getKey().substring("server.".length()), new JSONArray(value.getValue()));
            } else if (value.getKey().equals("welvebex_home_widget_token")) {
                token = value.getValue();
            } else {
                preferences.edit().putString(value.getKey(), value.getValue()).commit();
            }
        }
        try (AttendanceServer server = new AttendanceServer(records)) {
            System.setProperty("welvebex.widget.api_base_url", server.baseUrl());
            WidgetHost.placeAll(context);
            String[] before = new String[WidgetHost.RECEIVERS.length];
            for (int i = 0; i < before.length; i++) {
                WidgetHost.send(context, WidgetHost.RECEIVERS[i], WidgetHost.update(false, i + 1));
                before[i] = WidgetHost.tree(i + 1);
            }
            System.out.println("before sign-in: stored data " + preferences.getString(DATA_KEY, null));
            preferences.edit().putString("welvebex_home_widget_token", token).commit();
            WidgetHost.send(context, WidgetHost.RECEIVERS[2], WidgetHost.update(false, 3));
            long deadline = System.currentTimeMillis() + 20_000;
            for (int i = 0; i < before.length; i++) {
                while (before[i].equals(WidgetHost.tree(i + 1)) && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50);
                }
            }
            System.out.println("server: " + server.log);
            System.out.println("stored data: " + preferences.getString(DATA_KEY, null));
            for (int i = 0; i < before.length; i++) {
                System.out.println(WidgetHost.tree(i + 1));
            }
        }
    }
}
