/*
 * Turns activity lifecycle callbacks into app start, quit and page view events, and keeps a
 * session's end data stored while the app runs. A resume after a quit or a long pause sends a
 * start event and starts a message chain on one handler thread. In that chain, restore reports end
 * data left from before, end builds and stores a fresh quit event, and exit saves the exit time
 * and end record, then reposts itself every DELAY_MS. When the last tracked activity stops, an
 * ExitTimer sends the quit event about 30 seconds later unless a resume stops it. Page views run
 * on a single-thread executor.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import common.IdGenerator;
import common.InstallStateRecorder;

import eg.EventPacker;

import event.Event;
import event.EventType;

import gg.PageTitleHelper;
import gg.SessionEndRecorder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import sf.AutoTrackManager;
import sf.PageInfoProvider;
import sf.ReferrerHelper;
import sf.TrackPage;

import storage.SpManager;

import tf.ViewHelper;

import util.Checks;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Gap between repeats of the exit step in scheduleExitReport, so the stored exit time is
     * refreshed about once a second.
     */
    public static final long DELAY_MS = 1000;

    /**
     * Codes for the handler chain; each step posts the next in the order restore, end, exit, and
     * exit then keeps reposting itself.
     */
    public static final int MSG_RESTORE_SESSION = 1001;
    public static final int MSG_APP_END = 1002;
    public static final int MSG_APP_EXIT = 1003;

    /**
     * A resume at least this long after the last pause, with an ExitTimer already made, counts as
     * a new start: paused at 100,000 ms and resumed at 131,000 ms gives 31,000, so a start is
     * sent.
     */
    public final static int SESSION_TIMEOUT_MS = 30000;
    public static final long INTERVAL_MS = 1000;

    public static final String TAG = "SolarEngineSDK.SolarEngineAppLifecycleCallbacks";
    /**
     * Set at every pause; it starts at -1, and ExitTimer sets it to 0 after sending a quit, which
     * makes the next resume send a start whatever the gap. While it is -1 and no ExitTimer exists,
     * a resume sends no start.
     */
    public long lastPauseTime = -1;
    /**
     * Bound to its own HandlerThread, so the three chain messages run one at a time off the main
     * thread; it stays null if that thread could not be set up, and then every posted message is
     * dropped.
     */
    public Handler handler;
    /**
     * Timer of the latest background; a new one is made on each last stop, and it is cancelled by
     * a resume or by the last destroy.
     */
    public ExitTimer exitTimer;
    public LayoutListener layoutListener;
    /**
     * Packed quit event built by prepareAppEndData and handed to SessionEndRecorder.saveAppEnd by
     * each exit step.
     */
    public Event appEndEvent;

    /**
     * Both flags are read back from InstallStateRecorder on each end step, defaulting to true, and
     * passed along with the end record.
     */
    public boolean hasLaunched = true;
    public boolean isFirstDay = true;

    public int activityCount = 0;

    /**
     * Reset by reportAppStart, by cancelExitReport and, while still 0, by onActivityCreated; each
     * exit step passes it to saveAppEnd.
     */
    public long backgroundStartTime = 0;

    public WeakReference<AppLifecycleCallbacks> selfRef = new WeakReference<>(this);

    /**
     * Hash codes of activities that were started and not yet stopped; emptying it on a stop that
     * is not a configuration change starts the ExitTimer.
     */
    public final Set<Integer> trackedActivities = new HashSet<>();

    /**
     * Page views are tracked on this one thread, one after another in the order of the resumes.
     */
    private static final ExecutorService pageViewExecutor = Executors.newSingleThreadExecutor();

    public AppLifecycleCallbacks() {
        initHandler();
    }

    public static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final WeakReference<Activity> activityRef;
        public Activity activity;
        public ViewGroup rootView;

        /**
         * Takes the activity from the weak reference once; a cleared or null reference leaves
         * activity and rootView null, and then attach, detach and onGlobalLayout do nothing.
         */
        public LayoutListener(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
            if (Checks.nonNull(activityRef)) {
                try {
                    this.activity = activityRef.get();
                } catch (Exception exception) {
                }
            }
            if (Checks.nonNull(this.activity)) {
                this.rootView = ViewHelper.getRootView(this.activity, true);
            }
        }

        /**
         * Looks the root view up again before registering, so a later detach removes the listener
         * from the same view it was added to.
         */
        public void attach() {
            if (Checks.nonNull(this.activity)) {
                this.rootView = ViewHelper.getRootView(this.activity, true);
            }
            if (Checks.nonNull(this.rootView)) {
                this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }

        public void detach() {
            if (Checks.nonNull(this.rootView)) {
                this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }

        @Override
        public void onGlobalLayout() {
            if (Checks.nonNull(this.rootView) && Checks.nonNull(this.activity)) {
                ViewHelper.processLayout(this.activity, this.rootView);
            }
        }
    }

    public static class ExitTimer {
        public final Timer timer = new Timer();
        /**
         * Counts ticks down: the ticks at 0 s through 29 s take it from 30 to 0, and the tick at
         * 30 s sends the quit, so the quit comes about 30 seconds after the timer starts.
         */
        public int remainingSeconds = 30;

        /**
         * Taken once from the weak reference; when it is null the quit is still sent, but with no
         * duration and no session reset.
         */
        public AppLifecycleCallbacks owner;

        public ExitTimer(WeakReference<AppLifecycleCallbacks> reference) {
            if (Checks.nonNull(reference)) {
                try {
                    this.owner = reference.get();
                } catch (Exception exception) {
                }
            }
        }

        /**
         * A cancelled java.util.Timer cannot be scheduled again, so each background needs a new
         * ExitTimer.
         */
        public void stopTimer() {
            if (Checks.nonNull(this.timer)) {
                this.timer.cancel();
            }
        }

        public void startTimer() {
            if (Checks.isNull(this.timer)) {
                return;
            }

            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (remainingSeconds > 0) {
                        remainingSeconds--;
                    } else {
                        Event event = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT, "", null, null, null);
                        if (Checks.nonNull(owner)) {
                            // Duration runs from backgroundStartTime, the start of this session.
                            event.setDuration(SystemClock.elapsedRealtime() - owner.backgroundStartTime);
                            // The duration is taken before cancelExitReport resets
                            // backgroundStartTime to now; lastPauseTime 0 makes the next resume
                            // send a start.
                            owner.lastPauseTime = 0;
                            // Stops the repeating exit step and clears the exit time and end data
                            // stored in SpManager, so the next restoreAppSession finds no stored
                            // exit time to report.
                            owner.cancelExitReport();
                        }
                        SolarEngine.getInstance().sendEvent(event);
                        // Cancelling from inside its own task lets this tick finish, and no
                        // further tick runs.
                        timer.cancel();
                    }
                }
            }, 0, INTERVAL_MS);
        }
    }

    /**
     * Any failure is logged and leaves handler null, which turns every later sendDelayedMessage
     * and cancelExitReport into a no-op.
     */
    public final void initHandler() {
        try {
            HandlerThread thread = new HandlerThread("SE_APPEND_DATA_THREAD ");
            thread.start();
            this.handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_RESTORE_SESSION:
                            restoreAppSession();
                            break;
                        case MSG_APP_END:
                            prepareAppEndData();
                            break;
                        case MSG_APP_EXIT:
                            scheduleExitReport();
                            break;
                    }
                }
            };
        } catch (Exception e) {
            SdkContext.getInstance().getLogger().d(e);
        }
    }

    /**
     * A delay of 0 or less posts the message at once; a positive delay defers it.
     */
    public final void sendDelayedMessage(int what, long delayedMillis) {
        if (Checks.isNull(this.handler)) {
            return;
        }

        Message msg = handler.obtainMessage();
        msg.what = what;

        if (delayedMillis > 0) {
            handler.sendMessageDelayed(msg, delayedMillis);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * First step of the chain: it reports only when the stored exit time is above 0, and it
     * removes that time and the end data before reporting, so the same record is not reported
     * twice. It then posts the end step whatever it found; an exception skips that post and the
     * chain stops.
     */
    public final void restoreAppSession() {
        try {
            long exitTime = SpManager.getInstance().getLong("exit_app_time", 0);
            if (exitTime > 0) {
                SpManager.getInstance().remove("exit_app_time");
                String appEndData = SpManager.getInstance().getString("se_appEnd_data", "");
                SpManager.getInstance().remove("se_appEnd_data");
                if (Checks.notEmpty(appEndData)) {
                    SessionEndRecorder.reportAppEnd(appEndData);
                }
            }
            sendDelayedMessage(MSG_APP_END, 0);
        } catch (Exception e) {
            SdkContext.getInstance().getLogger().d(e);
        }
    }

    /**
     * Second step: the exit step is posted only when the packed event is non-null with non-empty
     * text; otherwise the chain ends here with nothing stored.
     */
    public final void prepareAppEndData() {
        this.hasLaunched = InstallStateRecorder.getBoolean(EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT.getValue(), true);
        this.isFirstDay = InstallStateRecorder.getBoolean("is_frist_day", true);
        Event event = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT, "", null, null, null, true);
        Event pack = new EventPacker(event.getConfig().getAppKey(), true).pack(event);
        this.appEndEvent = pack;
        if (Checks.nonNull(pack) && Checks.notEmpty(pack.toString())) {
            SpManager.getInstance().putString("se_appEnd_data", pack.toString());
            sendDelayedMessage(MSG_APP_EXIT, 0);
        }
    }

    /**
     * Third step, repeating every DELAY_MS until cancelExitReport removes it; it hands the current
     * session start, the quit event and both flags to SessionEndRecorder.
     */
    public final void scheduleExitReport() {
        SpManager.getInstance().putLong("exit_app_time", SystemClock.elapsedRealtime());
        SessionEndRecorder.saveAppEnd(this.backgroundStartTime, this.appEndEvent, this.hasLaunched, this.isFirstDay);

        sendDelayedMessage(MSG_APP_EXIT, DELAY_MS);
    }

    /**
     * Needs a non-null activity, since its hashCode is taken; a hash already in the set is not
     * added again.
     */
    public final void addTrackedActivity(Activity activity) {
        if (!isActivityTracked(activity) && Checks.nonNull(this.trackedActivities)) {
            this.trackedActivities.add(activity.hashCode());
        }
    }

    public final void removeTrackedActivity(Activity activity) {
        if (Checks.nonNull(this.trackedActivities)) {
            this.trackedActivities.remove(activity.hashCode());
        }
    }

    public boolean isActivityTracked(Activity activity) {
        if (Checks.nonNull(this.trackedActivities) && Checks.nonNull(activity)) {
            return this.trackedActivities.contains(activity.hashCode());
        }
        return false;
    }

    /**
     * When handler is null it does nothing, not even the reset of backgroundStartTime.
     */
    public final void cancelExitReport() {
        if (Checks.nonNull(this.handler)) {
            this.handler.removeMessages(MSG_APP_EXIT);
            SpManager.getInstance().remove("exit_app_time");
            SpManager.getInstance().remove("se_appEnd_data");

            this.backgroundStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.activityCount += 1;
        // backgroundStartTime is set here only while it is still 0. After that, each reported app
        // start sets it.
        if (this.backgroundStartTime == 0) {
            this.backgroundStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        if (activityCount <= 0 && Checks.nonNull(exitTimer)) {
            this.exitTimer.stopTimer();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (Checks.isNull(activity)) {
            return;
        }
        if (Checks.nonNull(this.exitTimer)) {
            // A resume within the quit delay cancels the pending quit.
            this.exitTimer.stopTimer();
        }
        long time = SystemClock.elapsedRealtime();

        // A start is sent either when a quit was already sent (lastPauseTime 0), or when the pause
        // lasted SESSION_TIMEOUT_MS or more and an ExitTimer exists.
        if ((this.lastPauseTime == 0) || (time - this.lastPauseTime >= SESSION_TIMEOUT_MS && Checks.nonNull(this.exitTimer))) {
            reportAppStart();
            // reportAppStart has already reset backgroundStartTime on this thread before the chain
            // is posted, so the exit steps save the new session start.
            scheduleRestoreSession();
        }

        if (Checks.nonNull(this.layoutListener)) {
            this.layoutListener.attach();
        }

        // Page-view tracking runs off the main thread, on the one page-view thread.
        pageViewExecutor.submit(new Runnable() {
            @Override
            public void run() {
                trackPageView(activity);
            }
        });
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (Checks.isNull(activity)) {
            return;
        }
        addTrackedActivity(activity);

        // With auto-tracking on, an activity without TrackPage gets a new LayoutListener that
        // replaces the earlier one; an annotated activity leaves the earlier listener in place.
        if (AutoTrackManager.getInstance().isEnabled() && AutoTrackManager.getInstance().isAutoTrackEnabled()) {
            if (Checks.isNull(activity.getClass().getAnnotation(TrackPage.class))) {
                this.layoutListener = new LayoutListener(new WeakReference<>(activity));
            } else {
                return;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (Checks.isNull(activity)) {
            return;
        }
        // The stopped page's layout listener comes off; a start and resume attach one again.
        if (Checks.nonNull(this.layoutListener) && this.layoutListener.activity == activity) {
            this.layoutListener.detach();
        }

        if (this.isActivityTracked(activity)) {
            this.removeTrackedActivity(activity);
            if (Checks.nonNull(this.trackedActivities) && this.trackedActivities.size() <= 0) {
                // A configuration change stops the last activity only to recreate it, so no
                // ExitTimer is started for it.
                if (activity.isChangingConfigurations()) {
                    return;
                }

                this.exitTimer = new ExitTimer(selfRef);
                this.exitTimer.startTimer();
            }
        }
    }

    /**
     * Marks a new session: it resets backgroundStartTime, refreshes the device id in SdkContext
     * and sends the start event.
     */
    public final void reportAppStart() {
        this.backgroundStartTime = SystemClock.elapsedRealtime();
        SdkContext.getInstance().setDeviceId(IdGenerator.getDeviceId());
        SolarEngine.getInstance().sendEvent(new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_START, "", null, null, null));
    }

    public void scheduleRestoreSession() {
        sendDelayedMessage(MSG_RESTORE_SESSION, 0);
    }

    /**
     * Runs on the page-view thread and returns without sending when the SDK or auto-tracking is
     * off, page views are off, the activity is ignored, or the activity carries TrackPage.
     */
    public final void trackPageView(Activity activity) {
        if (Checks.isNull(activity)) {
            return;
        }

        if (!SolarEngine.getInstance().enabled) {
            return;
        }
        if (!AutoTrackManager.getInstance().isEnabled()) {
            return;
        }
        // page view auto-tracking must be switched on
        if (!AutoTrackManager.getInstance().isAppViewScreenEnabled()) {
            return;
        }
        if (AutoTrackManager.getInstance().isIgnoredActivity(activity)) {
            return;
        }

        if (!Checks.isNull(activity.getClass().getAnnotation(TrackPage.class))) {
            return;
        }

        JSONObject pageProperties = null;
        JSONObject properties = null;

        try {
            properties = new JSONObject();
            String title = PageTitleHelper.getTitle(activity);
            if (!Checks.isEmpty(title)) {
                properties.put("_page_title", title);
            }

            String name = activity.getClass().getCanonicalName();
            if (!Checks.isEmpty(name)) {
                properties.put("_page_name", name);
            }

            // The referrer title is read before this page's title is stored, and the referrer name
            // before this page's name.
            String referrer = ReferrerHelper.getInstance().getLastTitle();
            if (Checks.notEmpty(referrer)) {
                properties.put("_referrer_title", referrer);
            }
            ReferrerHelper.getInstance().setCurrentTitle(title);

            String referrerName = ReferrerHelper.getInstance().getLastName();
            if (Checks.notEmpty(referrerName)) {
                properties.put("_referrer_name", referrerName);
            }

            // Reset so that a page without PageInfoProvider stores an empty current name rather
            // than its class name.
            name = "";

            if (activity instanceof PageInfoProvider) {
                PageInfoProvider provider = (PageInfoProvider) activity;
                name = provider.getPageName();
                pageProperties = provider.getPageProperties();
            }
            ReferrerHelper.getInstance().setCurrentName(name);
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().d(e);
        }
        Event event = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_APP_VIEW_SCREEN, "", null, properties, pageProperties);
        SolarEngine.getInstance().sendEvent(event);
    }
}
