/*
 * Drives SDK startup when init is called. It restores or creates the distinct id, decides from
 * table size whether events may be written, queues the install and start events, and launches
 * settings, flush, network-callback and attribution work on one-off single-thread executors. The
 * steps pass state through persisted InstallStateRecorder keys, chiefly install_send,
 * attribution_cache, current_date, log_count and the first-day keys. The attributionClaimed flag
 * is replaced on every init, and only the first claimant per flag starts attribution, either by
 * replaying the cached answer or by asking the network. nextLogIndex hands out a per-day sequence
 * number for events.
 */
package analytics;

import report.EventSender;
import report.InstallReporter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;

import event.Event;
import event.EventType;

import network.NetworkInfo;

import support.AppStateTracker;
import support.ContextBinder;
import support.DistinctIdManager;
import common.InstallStateRecorder;
import support.SettingsCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import storage.SeDbManager;

import util.Checks;
import util.Environment;
import util.ReportLogger;

public final class DataCollationManager {

    private static final String TAG = "SolarEngineSDK.DataCollationManager";

    public static DataCollationManager getInstance() {
        return DataCollationHolder.getInstance();
    }

    private static class DataCollationHolder {
        private static final DataCollationManager INSTANCE = new DataCollationManager();

        private static DataCollationManager getInstance() {
            return INSTANCE;
        }
    }

    /** A new one on each init, set by whichever starts attribution first: the install's first delivery or the cache load. */
    private volatile AtomicBoolean attributionClaimed = new AtomicBoolean();

    private DataCollationManager() {
    }

    /** True for the first caller since init, which then requests or replays attribution. */
    public boolean claimAttribution() {
        // compareAndSet turns false into true atomically, so only one of any number of concurrent
        // callers on the same flag object sees true. Later calls get false until init swaps in a
        // new flag.
        return attributionClaimed.compareAndSet(false, true);
    }

    private void refreshSettings() {
        // Settings are requested on a one-off single-thread executor. shutdown stops new tasks but
        // lets the submitted one finish, after which the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> NetworkRequestManager.getInstance().requestSettings());
        executor.shutdown();
    }

    private void generateUuid() {
        // A fresh random id is made on every init, set as the device's distinct id and persisted
        // under UUID. initDistinctId runs right after and acts on any saved distinct_id.
        String uuid = UUID.randomUUID().toString();
        SdkContext.getInstance().getDeviceInfo().setDistinctId(uuid);
        InstallStateRecorder.putString("UUID", uuid);
    }

    /**
     * The two branches are mutually exclusive because both test values read before any write. The
     * first runs only on the very first launch, when is_frist_day is unset or true and no start
     * date is stored. The second runs on later launches while is_frist_day is still true.
     */
    @SuppressLint("SimpleDateFormat")
    private void handleFirstDay() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        boolean isFirst = InstallStateRecorder.getBoolean("is_frist_day", true);
        String firstDay = InstallStateRecorder.getString("frist_day_start_time", "");
        // On the first launch this stores the first-day window, stores today's date as both the
        // start date and current_date, sets log_count to 1 and queues the install event.
        if (isFirst && Checks.isEmpty(firstDay)) {
            InstallStateRecorder.putBoolean("is_frist_day", true);
            long now = System.currentTimeMillis();
            this.setFirstDayInterval(now);
            String today = fmt.format(new Date(now));
            InstallStateRecorder.putString("frist_day_start_time", today);
            InstallStateRecorder.putString("current_date", today);
            InstallStateRecorder.putInt("log_count", 1);
            SolarEngine.getInstance().sendEvent(
                    new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL, "", null, null, null));
        }
        // On a later launch, once the formatted date differs from the stored start date (for
        // example on any launch the next calendar day), is_frist_day turns false and neither
        // branch runs again.
        if (isFirst && Checks.isNotEmpty(firstDay)) {
            String saved = InstallStateRecorder.getString("frist_day_start_time", "");
            long now = System.currentTimeMillis();
            String today = fmt.format(new Date(now));
            if (!today.equals(saved)) {
                InstallStateRecorder.putBoolean("is_frist_day", false);
            }
        }
    }

    private void startBackgroundTasks() {
        // Runs on the runBackgroundStartup executor. Each of these calls hands its own work to a
        // further executor, so this method returns at once.
        flushInBackground();
        registerNetworkCallback();
    }

    private void sendInstallIfNeeded() {
        boolean sent = InstallStateRecorder.getBoolean("install_send", false);
        SdkConfig userModel = SdkContext.getInstance().getUserModel();
        if (userModel.isInstallReportable() && !sent) {
            new InstallReporter().report();
        }
    }

    @SuppressLint("LongLogTag")
    private void initDistinctId() {
        // With a saved distinct_id, the id is restored with its saved type (-1 if none was
        // stored), and the init callback, when set, receives code 0 through onError. With no saved
        // id, DistinctIdManager makes a new one.
        InitCallback cb = SdkContext.getInstance().getInitCallback();
        String saved = InstallStateRecorder.getString("distinct_id", "");
        int type = InstallStateRecorder.getInt("distinct_id_type", -1);
        if (!Checks.isEmpty(saved)) {
            Log.e("SolarEngineSDK.DataCollationManager", "solar engine SDK init success!");
            DistinctIdManager.setDistinctId(saved, type);
            if (Checks.isNotNull(cb)) {
                cb.onError(0);
            }
        } else {
            DistinctIdManager.generate();
        }
    }

    private void loadAttributionInBackground() {
        // Runs loadCachedAttribution off the caller's thread, since that path can sleep for three
        // seconds.
        final DataCollationManager self = this;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> self.loadCachedAttribution());
        executor.shutdown();
    }

    private void flushInBackground() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            SeDbManager.getInstance().updateAllTrackEventState(3);
        });
        executor.shutdown();
    }

    private void loadCachedAttribution() {
        // When a cached answer exists and this call wins the claim, the cached JSON is replayed to
        // the request callback, and a parse failure is only logged. If the cache exists but the
        // claim is already taken, the else branch still runs, but its own claims fail, so nothing
        // more happens.
        String cached = InstallStateRecorder.getString("attribution_cache", "");
        if (Checks.isNotEmpty(cached) && this.claimAttribution()) {
            RequestCallback cb = SdkContext.getInstance().getUserModel().getRequestCallback();
            try {
                JSONObject json = new JSONObject(cached);
                if (Checks.isNotNull(cb)) {
                    cb.onSuccess(json);
                }
            } catch (JSONException e) {
                SdkContext.getInstance().getLogger().error(e);
            }
        } else {
            boolean sent = InstallStateRecorder.getBoolean("install_send", false);
            if (!sent) {
                try {
                    AtomicBoolean claim = attributionClaimed; // a later init's attribution is not this load's
                    // give a pending install event time to be sent first
                    Thread.sleep(3000L);
                    // Both flags are read again after the wait. If the install event is still
                    // queued in the database or has since been sent, this load requests nothing.
                    boolean pending = SeDbManager.getInstance().hasAppInstallEvent();
                    boolean installSent = InstallStateRecorder.getBoolean("install_send", false);
                    if (!pending && !installSent && claim == attributionClaimed && this.claimAttribution()) {
                        this.checkAndGetAttribution();
                    }
                } catch (InterruptedException e) {
                    SdkContext.getInstance().getLogger().error(e);
                }
            } else if (this.claimAttribution()) {
                this.checkAndGetAttribution();
            }
        }
    }

    public void init() {
        // A new flag object is created rather than the old one reset. A load still sleeping from
        // an earlier init then fails the identity check in loadCachedAttribution.
        attributionClaimed = new AtomicBoolean();
        if (!SdkContext.getInstance().isCustomDomainEnabled()) {
            SettingsCache.update();
            this.refreshSettings();
        }
        Environment.init(SdkContext.getInstance().getAppContext());
        ContextBinder.bind(SdkContext.getInstance().getAppContext());

        // Order matters below: generateUuid comes before initDistinctId, the writable switches are
        // set before any event is queued, handleFirstDay's install event precedes trackAppStart's
        // start event, and the attribution load comes last.
        this.generateUuid();

        this.initDistinctId();
        this.configureTrackSwitch();
        this.sendInstallIfNeeded();
        this.flushPendingData();
        this.handleFirstDay();
        this.runBackgroundStartup();
        this.trackAppStart();
        this.scheduleInstallRetry();
        this.startUploadTimer();
        this.startEventFlush();
        this.loadAttributionInBackground();
    }

    private void trackAppStart() {
        Event event = new Event(
                EventType.TRACK_EVENT_TYPE_APPLICATION_START, "", null, null, null);
        SolarEngine.getInstance().sendEvent(event);
        SdkContext.getInstance().getLifecycleCallbacks().scheduleRestoreSession();
    }

    private void runBackgroundStartup() {
        final DataCollationManager self = this;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> self.startBackgroundTasks());
        executor.shutdown();
    }

    private void flushPendingData() {
        NetworkInfo tracker = SdkContext.getInstance().getNetworkInfo();
        if (Checks.isNotNull(tracker) && tracker.isEnabled()) {
            tracker.start();
        }
    }

    // tracking stays enabled while the table is below 32 MB and 10000 rows
    private boolean isTrackEventEnabled(String key) {
        // Size is checked before the row count, so an oversized table skips the count. For
        // example, 33,554,432 bytes (32 × 1024 × 1024) already returns false.
        long size = SeDbManager.getInstance().getDbSize(key);
        if (size >= 1024 * 1024 * 32) {
            return false;
        }
        int count = SeDbManager.getInstance().countEvents(key);
        return !(count >= 10000);
    }

    private void configureTrackSwitch() {
        // Only the table of the current mode, debug or release, is checked, and only that mode's
        // writable flag is set.
        this.refreshContext();
        SdkConfig userModel = SdkContext.getInstance().getUserModel();
        boolean sendTrack;
        if (userModel.isDebugMode()) {
            sendTrack = this.isTrackEventEnabled("se_debug_track_event");
            SdkContext.getInstance().setDebugDbWritable(sendTrack);
        } else {
            sendTrack = this.isTrackEventEnabled("se_track_event");
            SdkContext.getInstance().setDbWritable(sendTrack);
        }
        // Loads the saved first-day range. On a first launch, handleFirstDay runs later in init
        // and replaces this range with a freshly computed one.
        this.restoreFirstDayInterval();
    }

    /**
     * The task schedules itself, first firing after one interval and then repeating. It is also
     * kept as the context's upload timer task.
     */
    private void startUploadTimer() {
        Timer timer = new Timer();
        UploadTimerTask task = new UploadTimerTask(timer);
        SdkContext.getInstance().setUploadTimerTask(task);
        SdkContext.getInstance().setTimer(timer);
    }

    private void registerNetworkCallback() {
        // The request is built with no extra criteria and NetworkChangeCallback is registered for
        // it. Any exception, such as a SecurityException when the network-state permission is
        // missing, is logged and not rethrown.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            try {
                Context ctx = SdkContext.getInstance().getAppContext();
                if (Checks.isNotNull(ctx)) {
                    Object svc = ctx.getSystemService("connectivity");
                    ConnectivityManager cm = (ConnectivityManager) svc;
                    NetworkRequest req = new NetworkRequest.Builder().build();
                    NetworkChangeCallback cb = new NetworkChangeCallback();
                    if (Checks.isNotNull(cm) && Checks.isNotNull(req)) {
                        cm.registerNetworkCallback(req, cb);
                    }
                }
            } catch (Exception e) {
                SdkContext.getInstance().getLogger().error(e);
            }
        });
        executor.shutdown();
    }

    private void refreshContext() {
        AppStateTracker.init(SdkContext.getInstance().getAppContext());
    }

    private void scheduleInstallRetry() {
        boolean sent = InstallStateRecorder.getBoolean("install_send", false);
        if (!sent) {
            Timer timer = new Timer();
            InstallRetryTask task = new InstallRetryTask(timer);
        }
    }

    private void startEventFlush() {
        SdkConfig userModel = SdkContext.getInstance().getUserModel();
        if (!userModel.isDebugMode()) {
            EventSender.getInstance().setRunning(true);
            EventSender.getInstance().start();
        }
    }

    /**
     * Returns 0 without touching the counter for START_SINGLE and USER_SET events. For other
     * events, a stored current_date equal to today returns the stored log_count and stores one
     * more. A different stored date returns 1 and stores today with log_count 2. An empty date
     * returns log_count (default 1) and writes nothing. For example, on the same day with
     * log_count 5 this returns 5, stores 6 and sets the version code to 6.
     */
    @SuppressLint("SimpleDateFormat")
    public synchronized int nextLogIndex(EventType type) {
        if (type != EventType.TRACK_EVENT_TYPE_APPLICATION_START_SINGLE
                && type != EventType.TRACK_EVENT_TYPE_USER_SET) {
            int result = 1;
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            long now = System.currentTimeMillis();
            String today = fmt.format(new Date(now));
            String lastDate = InstallStateRecorder.getString("current_date", "");
            int logCount = InstallStateRecorder.getInt("log_count", 1);
            if (!Checks.isNotEmpty(lastDate) || today.equals(lastDate)) {
                if (Checks.isNotEmpty(lastDate) && today.equals(lastDate)) {
                    synchronized (this) {
                        InstallStateRecorder.putInt("log_count", logCount + 1);
                    }
                }
                result = logCount;
            } else {
                // On a new day the call returns 1, and the next call on the same day returns the
                // stored 2.
                synchronized (this) {
                    InstallStateRecorder.putString("current_date", today);
                    InstallStateRecorder.putInt("log_count", 2);
                }
            }
            SdkContext.getInstance().setSdkVersionCode(result + 1);
            return result;
        }
        return 0;
    }

    public void checkAndGetAttribution() {
        RequestCallback cb = SdkContext.getInstance().getUserModel().getRequestCallback();
        long firstTime = InstallStateRecorder.getLong("first_request_attr_time", 0L);
        long now = System.currentTimeMillis();
        // A first_request_attr_time of 0 means none was stored and skips the check, and
        // attrExpireDays of zero or less means 15. The int times the long 86,400,000 is computed
        // as a long. For example, with 15 days and a first request 16 days ago, 1,382,400,000 >
        // 1,296,000,000 ms, so 1004 is reported and passed to the callback. Without a callback the
        // request goes ahead even when expired.
        int expireDays = SdkContext.getInstance().getConfig().attrExpireDays;
        if (firstTime > 0 && (now - firstTime) > ((expireDays <= 0 ? 15 : expireDays) * 86400000L)
            && Checks.isNotNull(cb)) {
            ReportLogger.report(
                    20009,
                    "get attribution failed,errorCode:1004",
                    null,
                    "SolarEngineSDK.DataCollationManager",
                    "checkAndGetAttribution()",
                    0);
            cb.onError(1004);
            return;
        }
        // The request runs on a one-off executor. Any exception is reported with code 20005 and
        // logged rather than thrown to the caller.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            try {
                NetworkRequestManager.getInstance().sendRequest();
            } catch (Exception e) {
                ReportLogger.report(
                        20005,
                        e.toString(),
                        null,
                        "SolarEngineSDK.DataCollationManager",
                        "getAttribution()",
                        0);
                SdkContext.getInstance().getLogger().error(e);
            }
        });
        executor.shutdown();
    }

    // first-day window: from one day before to 25 hours after the current full hour
    private void setFirstDayInterval(long current) {
        try {
            String hourKey = "first_day_start_time_interval";
            // Subtracting current % 3600000 drops minutes, seconds and milliseconds. A time of
            // 10:40 aligns to 10:00, giving a start of 10:00 the day before and an end of 11:00
            // the day after, a 49-hour window.
            long aligned = current - (current % 3600000L);
            long start = aligned - 24 * 60 * 60 * 1000L;
            long end = aligned + 25 * 60 * 60 * 1000L;
            // The in-memory range and the two persisted keys are set together, so
            // restoreFirstDayInterval reloads the same window on later inits.
            SdkContext.getInstance().getFirstDayRange().setStartTime(start);
            SdkContext.getInstance().getFirstDayRange().setEndTime(end);
            InstallStateRecorder.putLong(hourKey, start);
            InstallStateRecorder.putLong("first_day_end_time_interval", end);
        } catch (Exception e) {
            SdkContext.getInstance().getLogger().error(e);
        }
    }

    private void restoreFirstDayInterval() {
        long start = InstallStateRecorder.getLong("first_day_start_time_interval", 0L);
        long end = InstallStateRecorder.getLong("first_day_end_time_interval", 0L);
        SdkContext.getInstance().getFirstDayRange().setStartTime(start);
        SdkContext.getInstance().getFirstDayRange().setEndTime(end);
    }
}
