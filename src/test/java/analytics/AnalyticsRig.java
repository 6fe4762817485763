package analytics;

import static org.junit.Assert.fail;

import android.app.Application;
import common.InstallStateRecorder;
import config.DomainConfig;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import receiver.AnalyticsReceiver;
import sf.AutoTrackEvent;
import storage.EventInfo;
import storage.SeDbManager;

/** Starts the library against the stand-in receiver, as an app would, for the tests. */
final class AnalyticsRig {
    /** What the SdkConfig's RequestCallback got: a JSONObject or an Integer error code. */
    final LinkedBlockingQueue<Object> attribution = new LinkedBlockingQueue<>();
    final AnalyticsReceiver receiver;
    final SdkConfig config;

    AnalyticsRig(boolean debug) throws Exception {
        this(debug, "{\"tcpSwitch\":1,\"uploadIntervalSeconds\":45,\"settingIntervalSeconds\":600}");
    }

    AnalyticsRig(boolean debug, String settings) throws Exception {
        Path file = Files.createTempFile("settings", ".json");
        Files.write(file, settings.getBytes(StandardCharsets.UTF_8));
        receiver = new AnalyticsReceiver(file);
        resetProcessState();
        config = new SdkConfig.Builder().setAppKey("test-key").setDebugMode(debug).setAutoTrackEnabled()
                .setTrackEvents(Arrays.asList(AutoTrackEvent.AutoTrackAppViewScreen, AutoTrackEvent.AutotrackAppClick))
                .setCustomDomain(new DomainConfig(true, receiver.httpHost(), receiver.httpHost(),
                        receiver.tcpHost(), receiver.tcpHost(), receiver.tcpHost()))
                .build();
        config.setReporter(new RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                attribution.add(response);
            }

            @Override
            public void onError(int errorCode) {
                attribution.add(errorCode);
            }
        });
    }

    /** What an earlier test's init left in the process-wide singletons goes; each test is a fresh install. */
    static void resetProcessState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstallStateRecorder.getInstance(app);
        SeDbManager.getInstance().init(app);
        SdkContext context = SdkContext.getInstance();
        context.config = null;
        context.deviceData = null;
        context.domainConfig = null;
        context.dbWritable = true;
        context.debugDbWritable = true;
        context.appContext = app;
        TcpRequestManager tcp = TcpRequestManager.getInstance();
        for (String counter : new String[] {"attrRetryCount", "settingRetryCount", "pollCount"}) {
            Field field = TcpRequestManager.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(tcp, 0);
        }
        tcp.attrEnabled = true;
        tcp.settingEnabled = true;
        EventPropertyCache.getInstance().eventProps.clear();
    }

    /** A TcpRequestManager of its own, so that its retry and poll counters start at zero. */
    static TcpRequestManager freshTcpManager() throws Exception {
        Constructor<TcpRequestManager> constructor = TcpRequestManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Pre-init and init; returns once startup has delivered its start event. */
    AnalyticsRig start() throws Exception {
        int starts = received("_appStart").size();
        init();
        await("startup", () -> received("_appStart").size() > starts);
        Thread.sleep(500); // the uploads startup queued run out
        return this;
    }

    void init() {
        Application app = RuntimeEnvironment.getApplication();
        new PreInitManager(app, "test-key").preInit();
        SdkContext.getInstance().init(app, "test-key", null, config, code -> { });
    }

    /** Events of this name the receiver got. */
    List<JSONObject> received(String name) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : receiver.events()) {
            if (name.equals(event.optString("_event_name"))) found.add(event);
        }
        return found;
    }

    /** Packed events of this name, whether the receiver got them or they are still stored. */
    List<JSONObject> tracked(String name) throws Exception {
        List<JSONObject> found = received(name);
        for (EventInfo row : stored(name, false)) found.add(new JSONObject(row.eventData));
        return found;
    }

    /** Rows of this name waiting for upload (states 0 and 3) in se_track_event, or in the debug table. */
    static List<EventInfo> stored(String name, boolean debug) {
        List<EventInfo> found = new ArrayList<>();
        SeDbManager db = SeDbManager.getInstance();
        for (EventInfo row : debug ? db.queryDebugTrackEventsByTime(-1) : db.queryTrackEventsByTime(-1)) {
            if (name.equals(row.trackEventName)) found.add(row);
        }
        return found;
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }
}
