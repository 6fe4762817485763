package com.welveBex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** For the tests: starts WelveBexMainActivity and plays the Dart side of one of its channels. */
public final class AppHost {
    public final WelveBexMainActivity activity = Robolectric.buildActivity(WelveBexMainActivity.class).setup().get();
    public final DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
    private final String channel;

    public AppHost(String channel) {
        this.channel = channel;
    }

    /** Calls the method with the arguments given as key, value, key, value...; none gives null. */
    public DartExecutor.Reply call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = keysAndValues.length == 0 ? null : new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return dart.invokeMethod(channel, method, arguments);
    }

    /** The names of the calls that the plugins sent to the Dart side, in order. */
    public List<String> received() {
        List<String> names = new ArrayList<>();
        for (DartExecutor.Received received : dart.received) names.add(received.call.method);
        return names;
    }

    public void forget() {
        dart.received.clear();
    }

    /** The "result" of the last call of that name sent to the Dart side. */
    public Object result(String method) {
        Object result = null;
        for (DartExecutor.Received received : dart.received) {
            MethodCall call = received.call;
            if (call.method.equals(method)) result = ((Map<?, ?>) call.arguments).get("result");
        }
        return result;
    }

    /** Lets time pass on the main looper. */
    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the last permission request the way the system does, with the user's choice. */
    public void answerPermissions(int requestCode, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, data);
    }
}
