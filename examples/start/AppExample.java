package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.qq.gdt.action.GDTAction;
import com.welveBex.app.WelveBexMainActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start. Starts WelveBexMainActivity, then plays the Dart side of the app from the input,
 * one JSON object a line:
 *   {"channel": ..., "method": ..., "arguments": ...}   a call to a platform channel; prints the reply
 *   {"permissions": "grant"} or {"permissions": "deny"} the user's answer to the last permission request
 *   {"wait": ms}                                         lets ms pass (playback, scoring on its own thread)
 * In arguments, {"bytes": [...], "times": n} is a byte array (a Dart Uint8List): the list n times.
 * Prints each call that a plugin sends back to the Dart side after "<-", and each call that the ad
 * attribution stand-ins saw after "sdk:".
 */
public final class AppExample {
    private static final List<List<String>> SDK_CALLS = Arrays.asList(GDTAction.calls, ob.a_2.calls, sb.a_2.calls);

    public static void main(String[] args) throws Exception {
        WelveBexMainActivity activity = Robolectric.buildActivity(WelveBexMainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        int received = 0;
        int[] sdkShown = new int[SDK_CALLS.size()];
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line.trim());
            JSONObject in = new JSONObject(line);
            if (in.has("permissions")) {
                answerPermissions(activity, in.getString("permissions").equals("grant"));
            } else if (in.has("wait")) {
                Thread.sleep(in.getLong("wait"));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(in.getLong("wait")));
            } else {
                System.out.println("  reply: " + dart.invokeMethod(in.getString("channel"), in.getString("method"), value(in.opt("arguments"))));
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (; received < dart.received.size(); received++) System.out.println("  <- " + dart.received.get(received));
            for (int i = 0; i < SDK_CALLS.size(); i++) {
                for (; sdkShown[i] < SDK_CALLS.get(i).size(); sdkShown[i]++) System.out.println("  sdk: " + SDK_CALLS.get(i).get(sdkShown[i]));
            }
        }
    }

    /** Answers the last permission request the way the system does, with the user's choice. */
    private static void answerPermissions(WelveBexMainActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            System.out.println("  no permission was requested");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        System.out.println("  request " + request.requestCode + " " + Arrays.toString(request.requestedPermissions) + (grant ? " granted" : " denied"));
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    /** A JSON value as Flutter's codec hands it to Java: maps, lists, Integer, Long, Double, String, byte[]. */
    private static Object value(Object json) throws Exception {
        if (json == JSONObject.NULL) return null;
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(value(((JSONArray) json).get(i)));
            return list;
        }
        if (!(json instanceof JSONObject)) return json;
        JSONObject object = (JSONObject) json;
        if (object.has("bytes")) {
            JSONArray pattern = object.getJSONArray("bytes");
            byte[] bytes = new byte[pattern.length() * object.optInt("times", 1)];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) pattern.getInt(i % pattern.length());
            return bytes;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, value(object.get(key)));
        }
        return map;
    }
}
