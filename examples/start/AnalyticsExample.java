/*
 * Reads a script of whitespace-separated calls, one a line, and drives the analytics library with
 * each one under Robolectric. The receiver line must come before init, because init points every
 * custom domain host at that receiver. Activity start and stop and clicks go through Robolectric,
 * and pass advances both the main looper and real time so the library's threads and timers can
 * run. After the last line, report prints what the receiver collected, the rows left in the store,
 * the applied settings, identity and user properties, then the receiver is closed.
 */
package start;

import analytics.DeepLinkManager;
import analytics.EventPropertyCache;
import analytics.FirstEventManager;
import analytics.NetworkRequestManager;
import analytics.PreInitManager;
import analytics.RequestCallback;
import analytics.SdkConfig;
import analytics.SdkContext;
import analytics.SolarEngine;
import analytics.core.AppEventScope;
import analytics.core.RemoteConfig;
import analytics.core.TrackEventBase;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import config.DomainConfig;
import event.Event;
import event.EventType;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import receiver.AnalyticsReceiver;
import sf.AutoTrackEvent;
import sf.PageInfoProvider;
import storage.SeDbManager;

/**
 * The analytics library's example: performs the calls of the input file (see its header) against
 * the stand-in receiver, then prints what the receiver got, the rows left in the store, and the
 * settings, identity and user properties in effect.
 */
public final class AnalyticsExample {
    /** A page with one button, which names itself for page views. */
    public static class ShopActivity extends Activity implements PageInfoProvider {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            setTitle("Shop");
            Button buy = new Button(this);
            buy.setText("Buy");
            // An empty listener still makes the button clickable, so the click call has something
            // to perform.
            buy.setOnClickListener(v -> { });
            setContentView(buy);
        }

        @Override
        public String getPageName() {
            return "shop";
        }

        @Override
        public JSONObject getPageProperties() {
            // Starting at index 0 turns the single word into {"section":"deals"}.
            return props(new String[] {"section=deals"}, 0);
        }
    }

    public static void main(String[] args) throws Exception {
        Path input = Paths.get(args[0]);
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsReceiver receiver = null;
        ActivityController<ShopActivity> activity = null;
        for (String line : Files.readAllLines(input)) {
            // A '#' only marks a comment at the very start of the line; an indented '#' line is
            // executed.
            if (line.isBlank() || line.startsWith("#")) continue;
            // w[0] is the call and the rest are its arguments, e.g. "event buy price=9" sends
            // event buy with {"price":"9"}.
            String[] w = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "receiver":
                    // The receiver file is named relative to the script's own directory.
                    receiver = new AnalyticsReceiver(input.resolveSibling(w[1]));
                    System.out.println("receiver: HTTP " + receiver.httpHost() + ", TCP " + receiver.tcpHost());
                    break;
                case "preset":
                    // The scope word must match an AppEventScope constant exactly, or valueOf
                    // throws.
                    EventPropertyCache.getInstance().putProps(AppEventScope.valueOf(w[1]), props(w, 2));
                    break;
                case "init":
                    init(app, w[1], receiver);
                    break;
                case "event":
                    SolarEngine.getInstance().sendEvent(
                            new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, w[1], null, props(w, 2), null));
                    break;
                case "first":
                    new FirstEventManager().trackEvent(model(w));
                    break;
                case "deeplink":
                    DeepLinkManager.getInstance().handleDeepLink(Uri.parse(w[1]));
                    break;
                case "account":
                    SdkContext.getInstance().getCustomData().setAccountId(w[1]);
                    break;
                case "visitor":
                    SdkContext.getInstance().getCustomData().setToken(w[1]);
                    break;
                case "property":
                    SdkContext.getInstance().getInstallInfo(app).putString(w[1], w[2]);
                    break;
                case "activity":
                    // "start" creates, starts and resumes a new page; any other word pauses and
                    // stops the last one, which must already exist.
                    if (w[1].equals("start")) activity = Robolectric.buildActivity(ShopActivity.class).setup();
                    else activity.pause().stop();
                    pass(1);
                    break;
                case "click":
                    // Runs pending main-thread work first so the layout is ready before the click.
                    ShadowLooper.idleMainLooper();
                    ((android.view.ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
                    break;
                case "settings":
                    NetworkRequestManager.getInstance().requestSettings();
                    pass(1);
                    break;
                case "wait":
                    pass(Integer.parseInt(w[1]));
                    break;
                default:
                    System.out.println("unknown call: " + w[0]);
            }
        }
        // Needs a receiver line in the script; a null receiver fails here.
        report(receiver);
        receiver.close();
    }

    private static void init(Application app, String appKey, AnalyticsReceiver receiver) {
        new PreInitManager(app, appKey).preInit();
        // The HTTP host fills the first two host slots and the TCP host the other three.
        DomainConfig domain = new DomainConfig(true, receiver.httpHost(), receiver.httpHost(),
                receiver.tcpHost(), receiver.tcpHost(), receiver.tcpHost());
        // Auto-tracking covers page views and clicks only.
        SdkConfig config = new SdkConfig.Builder().setAppKey(appKey).setAutoTrackEnabled()
                .setTrackEvents(Arrays.asList(AutoTrackEvent.AutoTrackAppViewScreen, AutoTrackEvent.AutotrackAppClick))
                .setCustomDomain(domain).build();
        config.setReporter(new RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                System.out.println("attribution: " + response);
            }

            @Override
            public void onError(int errorCode) {
                System.out.println("attribution error: " + errorCode);
            }
        });
        SdkContext.getInstance().setDataListener((code, info) -> System.out.println("deep link: " + code + " " + info));
        SdkContext.getInstance().init(app, appKey, null, config, code -> System.out.println("init: " + code));
    }

    /** An analytics.core model, filled through its setters from key=value words. */
    private static TrackEventBase model(String[] w) throws Exception {
        // w[1] names a class in analytics.core that needs a public no-argument constructor, e.g.
        // "first X buy level=3".
        TrackEventBase model = (TrackEventBase) Class.forName("analytics.core." + w[1]).getConstructor().newInstance();
        model.setEventName(w[2]);
        for (int i = 3; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            // Key "level" becomes setter "setLevel".
            String setter = "set" + Character.toUpperCase(kv[0].charAt(0)) + kv[0].substring(1);
            for (Method m : model.getClass().getMethods()) {
                // Every public one-argument method with that name is called, so overloads each get
                // the value; a key with no matching setter is ignored without error.
                if (!m.getName().equals(setter) || m.getParameterCount() != 1) continue;
                Class<?> type = m.getParameterTypes()[0];
                // int, double and boolean parameters get the text parsed; any other parameter type
                // gets the raw String.
                m.invoke(model, type == int.class ? Integer.valueOf(kv[1]) : type == double.class
                        ? Double.valueOf(kv[1]) : type == boolean.class ? Boolean.valueOf(kv[1]) : kv[1]);
            }
        }
        return model;
    }

    static JSONObject props(String[] w, int from) {
        JSONObject props = new JSONObject();
        for (int i = from; i < w.length; i++) {
            // The limit of 2 keeps later '=' in the value: "q=a=b" gives q → "a=b".
            String[] kv = w[i].split("=", 2);
            try {
                props.put(kv[0], kv[1]);
            } catch (Exception e) {
                // A word without '=' has no kv[1]; the failure is rethrown naming the word.
                throw new IllegalArgumentException(w[i], e);
            }
        }
        return props;
    }

    /** Lets seconds pass: real time for the library's threads and timers, and the device clock. */
    private static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            // Each second moves the main looper's clock one second and then sleeps one real
            // second, so "wait 3" advances both by three seconds.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(1000);
        }
    }

    private static void report(AnalyticsReceiver receiver) throws Exception {
        System.out.println("== requests the receiver got: " + receiver.requests);
        int n = 0;
        for (JSONObject batch : receiver.batches) {
            // Batches are numbered from 1, and "(debug)" is added when the batch's debug flag is
            // true.
            System.out.println("== batch " + (++n) + (batch.optBoolean("debug") ? " (debug)" : ""));
            for (int i = 0; i < batch.getJSONArray("events").length(); i++) {
                JSONObject e = batch.getJSONArray("events").getJSONObject(i);
                // Duration, account and first-event fields are printed only when the event has
                // them.
                System.out.println("  " + e.optString("_event_name") + " log#" + e.optInt("_log_index")
                        + (e.has("_duration") ? " duration=" + e.optLong("_duration") + "ms" : "")
                        + (e.has("_account_id") ? " account=" + e.optString("_account_id") : "")
                        + (e.has("_first_event_name") ? " first-event=" + e.optString("_first_event_name") : "")
                        + " " + e.optJSONObject("properties")
                        + (e.has("custom_properties") ? " custom=" + e.optJSONObject("custom_properties") : ""));
            }
        }
        // Counts what stayed in the store, i.e. what was tracked but not yet uploaded or removed.
        System.out.println("== rows left in the store: " + SeDbManager.getInstance().countEvents("se_track_event")
                + " events, " + SeDbManager.getInstance().countRecordLogs() + " record logs");
        RemoteConfig c = SdkContext.getInstance().getConfig();
        System.out.println("== settings applied: tcpSwitch=" + c.tcpSwitch + " uploadIntervalSeconds="
                + c.uploadIntervalSeconds + " maxReportCount=" + c.maxReportCount + " settingIntervalSeconds="
                + c.settingIntervalSeconds + " attrTimeoutSeconds=" + c.attrTimeoutSeconds + " attrMaxPollCount="
                + c.attrMaxPollCount + " attrExpireDays=" + c.attrExpireDays);
        // The account and visitor calls are read back here through the user and device id getters.
        System.out.println("== identity: account=" + SdkContext.getInstance().getCustomData().getUserId()
                + " visitor/device=" + SdkContext.getInstance().getCustomData().getDeviceId()
                + " distinct=" + SdkContext.getInstance().getDeviceInfo().getDistinctId());
        // These are the values written by the property call.
        System.out.println("== user properties: "
                + SdkContext.getInstance().getInstallInfo(RuntimeEnvironment.getApplication()).properties);
    }
}
