/*
 * Fetches attribution and settings over TCP port 80, sending each request as a JSON envelope with
 * URI, Method, Data and an optional Header. An unusable attribution answer schedules another poll
 * on a shared Timer until maxPollCount is reached. Transport errors resend at once, and once they
 * exceed two they switch TCP off and hand over to HttpRequestManager; settings follow the same
 * retry-then-hand-over pattern. The counters and enabled flags live on this singleton, and the
 * retry paths change them while holding its lock. A successful attribution is cached under
 * attribution_cache, which DataCollationManager replays on later inits.
 */
package analytics;

import android.os.SystemClock;
import android.util.Pair;

import tcp.CommonError;
import tcp.TcpCallback;
import tcp.TcpClient;
import tcp.TcpResponse;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.core.RemoteConfig;
import report.ApiUrls;
import report.SettingUrlProvider;
import support.AttributionParser;
import support.AttributionReportBuilder;
import support.RequestParamsProvider;
import support.SettingsCache;
import util.Checks;
import util.ReportLogger;

import common.InstallStateRecorder;

public class TcpRequestManager {

    private static final String TAG = "SolarEngineSDK.TcpRequestManager";

    public static TcpRequestManager getInstance() {
        return TcpManagerHolder.getInstance();
    }

    private static class TcpManagerHolder {
        private static final TcpRequestManager INSTANCE = new TcpRequestManager();

        private static TcpRequestManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The weak reference is resolved once, in the constructor, and a strong reference is kept for
     * run. If the manager was already gone, run does nothing.
     */
    private static class AttributionPollTask extends TimerTask {
        private TcpRequestManager manager;
        private final WeakReference<TcpRequestManager> managerRef;

        public AttributionPollTask(WeakReference<TcpRequestManager> ref) {
            this.managerRef = ref;
            if (Checks.isNotNull(ref)) {
                try {
                    manager = ref.get();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void run() {
            if (Checks.isNotNull(manager)) {
                manager.requestAttribution();
            }
        }
    }


    /**
     * These are failure counts for each request kind. Nothing in this class resets them, so the
     * limit of two retries applies across the singleton's lifetime.
     */
    private int settingRetryCount = 0;
    private int attrRetryCount = 0;

    /**
     * Read once from config in the constructor, where zero or less means 15.
     */
    private final int maxPollCount;

    /**
     * Raised by every startPolling call and, like the retry counts, never reset here.
     */
    private int pollCount = 0;
    public boolean settingEnabled = true;
    public boolean attrEnabled = true;

    /**
     * One Timer runs all poll tasks, and selfRef is the reference those tasks are given.
     */
    private final Timer timer;
    private final WeakReference<TcpRequestManager> selfRef;

    private TcpRequestManager() {
        int count = SdkContext.getInstance().getConfig().attrMaxPollCount;
        maxPollCount = count <= 0 ? 15 : count;
        timer = new Timer();
        selfRef = new WeakReference<>(this);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * An unusable answer goes through the poll counter. A transport error goes through the retry
     * counter instead. Once TCP attribution is turned off, a poll that falls due sends nothing.
     */
    public void requestAttribution() {
        if (!attrEnabled) {
            return;
        }
        final RemoteConfig config = SdkContext.getInstance().getConfig();
        String url = config.attributionUrl;
        String host = Checks.isNotEmpty(url) ? url : ApiUrls.getDefaultAttributionUrl();
        int timeoutSeconds = config.attrTimeoutSeconds;
        // Config seconds become milliseconds: 10 gives 10,000, and zero or less gives 30,000.
        int timeout = timeoutSeconds > 0 ? timeoutSeconds * 1000 : 30 * 1000;

        final String body = this.buildAttributionRequest();
        final String finalHost = host;
        final long start = SystemClock.elapsedRealtime();
        // The record id and start time tie this request to its later success or failure report.
        final long recordId = AttributionParser.beginRecord(finalHost, start);

        TcpClient.getInstance().send(finalHost, 80, timeout, body, false, new TcpCallback() {
            private int lastErrorCode;

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void onCancel() {
            }

            // A null or empty body, a missing data key, a status beginning with 1 or 2, a null
            // parse result, any other status or bad JSON all lead to one more poll. Only status 0
            // with parsable data ends the chain with success.
            @Override
            public void onResponse(TcpResponse response) {
                RequestCallback cb = SdkContext.getInstance().getUserModel().getRequestCallback();
                if (response == null || response.body == null) {
                    startPolling(cb);
                    return;
                }
                String respBody = response.body.toString();
                if (!Checks.isNotEmpty(respBody)) {
                    startPolling(cb);
                    return;
                }
                SdkContext.getInstance().getLogger().log(TAG, "tcp attr response:" + respBody);
                try {
                    JSONObject json = new JSONObject(respBody);
                    if (!json.has("data")) {
                        startPolling(cb);
                        return;
                    }
                    JSONObject data = json.optJSONObject("data");
                    int status = json.optInt("status");
                    String statusStr = String.valueOf(status);
                    // Status is judged by its leading digit, so 1, 17, 200 and 2500 all count as
                    // invalid. A negative status begins with '-' and falls through to the poll
                    // further down.
                    if (statusStr.startsWith("1") || statusStr.startsWith("2")) {
                        SdkContext.getInstance().getLogger().log(
                                "SolarEngineSDK.GetAttributionService", "sever data invalid!");
                        startPolling(cb);
                        return;
                    }
                    if (status == 0 && Checks.isNotNull(data)) {
                        JSONObject result = AttributionParser.parse(data);
                        if (Checks.isNotNull(result)) {
                            // elapsedRealtime is monotonic, so the duration is unaffected by
                            // wall-clock changes.
                            long duration = SystemClock.elapsedRealtime() - start;
                            org.json.JSONObject report = AttributionReportBuilder.build(
                                    "tcp", finalHost, recordId, duration);
                            ReportLogger.report(report);
                            // The answer is cached before the callback runs, so the cache is in
                            // place even if the callback throws.
                            InstallStateRecorder.putString("attribution_cache", result.toString());
                            if (Checks.isNotNull(cb)) {
                                cb.onSuccess(result);
                            }
                            return;
                        }
                    }
                    startPolling(cb);
                    return;
                } catch (JSONException e) {
                    SdkContext.getInstance().getLogger().log(TAG, e.getMessage());
                }
                startPolling(cb);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(CommonError err) {
                // A null error is ignored entirely, with no report, no retry and no poll.
                if (Checks.isNotNull(err)) {
                    lastErrorCode = err.errorCode;
                    SdkContext.getInstance().getLogger().log(TAG,
                            "tcp attr error:" + err.errorCode
                                    + "," + err.networkResponse);
                    org.json.JSONObject report = AttributionReportBuilder.build(
                            "tcp", finalHost, recordId,
                            lastErrorCode == 504 ? -2L : -1L);
                    ReportLogger.report(report);
                    this.retryOrStop();
                }
            }

            private void retryOrStop() {
                // Guarded by the outer instance's lock, which the settings retries share. The
                // first and second errors resend at once, and the third turns attrEnabled off and
                // has HttpRequestManager send its pending work.
                synchronized (TcpRequestManager.this) {
                    attrRetryCount++;
                    if (attrRetryCount > 2) {
                        attrEnabled = false;
                        HttpRequestManager.getInstance().sendPending();
                    } else {
                        requestAttribution();
                    }
                }
            }
        });
    }

    /**
     * The inner catch still returns the envelope with whatever fields were already set, while the
     * outer catch returns null.
     */
    private String buildSettingRequest() {
        try {
            JSONObject obj = new JSONObject();
            try {
                String host = ApiUrls.getSettingUrl();
                if (Checks.isNotEmpty(host)) {
                    obj.put("URI", host);
                }
                obj.put("Method", "post");
                JSONObject params = this.buildBaseParams();
                String data = params.toString();
                if (Checks.isNotEmpty(data)) {
                    obj.put("Data", data);
                }
            } catch (Throwable t) {
                SdkContext.getInstance().getLogger().log(TAG, t.getMessage());
            }
            return obj.toString();
        } catch (Throwable t) {
            SdkContext.getInstance().getLogger().log(TAG, t.getMessage());
            return null;
        }
    }

    /**
     * _appkey is always put, and _distinct_id only when the device has a non-empty one.
     */
    private JSONObject buildBaseParams() {
        JSONObject params = new JSONObject();
        try {
            String appId = SdkContext.getInstance().getAppId();
            params.put("_appkey", appId);
            String uid = SdkContext.getInstance().getDeviceInfo().getDistinctId();
            if (Checks.isNotEmpty(uid)) {
                params.put("_distinct_id", uid);
            }
        } catch (JSONException e) {
            SdkContext.getInstance().getLogger().error(e);
        }
        return params;
    }

    /**
     * Data carries the parameters as a JSON string rather than a nested object and is left out
     * when empty. Header with Sig is added only for a non-empty signature.
     */
    private String buildAttributionRequest() {
        try {
            JSONObject obj = new JSONObject();
            try {
                String host = ApiUrls.getAttributionUrl();
                if (Checks.isNotEmpty(host)) {
                    obj.put("URI", host);
                }
                obj.put("Method", "post");
                Pair<JSONObject, String> pair = RequestParamsProvider.build();
                JSONObject params = pair.first;
                String data = null;
                if (Checks.isNotNull(params) && params.length() > 0) {
                    data = params.toString();
                }
                if (Checks.isNotEmpty(data)) {
                    obj.put("Data", data);
                }
                String sign = pair.second;
                if (Checks.isNotEmpty(sign)) {
                    JSONObject header = new JSONObject();
                    header.put("Sig", sign);
                    obj.put("Header", header);
                }
            } catch (Throwable t) {
                SdkContext.getInstance().getLogger().log(TAG, t.getMessage());
            }
            return obj.toString();
        } catch (Throwable t) {
            SdkContext.getInstance().getLogger().log(TAG, t.getMessage());
            return null;
        }
    }

    private void startPolling(RequestCallback cb) {
        // Because of the pre-increment, with maxPollCount 15, calls 1 to 6 poll after 2 s and
        // calls 7 to 14 after 10 s. Call 15 gives up with 1002 and reports 14 as the attempt
        // count, and without a callback it gives up silently.
        int count = ++pollCount;
        if (count >= maxPollCount) {
            if (Checks.isNotNull(cb)) {
                ReportLogger.report(
                        20009,
                        "get attribution failed,errorCode:1002",
                        null,
                        "SolarEngineSDK.GetAttributionService",
                        "startPolling()",
                        maxPollCount - 1);
                cb.onError(1002);
            }
            return;
        }
        // short interval for the first attempts, longer afterwards
        long delay = count < 7 ? 2000L : 10000L;
        try {
            if (Checks.isNotNull(timer)) {
                // Timer.schedule throws IllegalStateException once the timer is cancelled. That
                // exception, like any other here, is reported with 20005 and logged.
                timer.schedule(new AttributionPollTask(selfRef), delay);
            }
        } catch (Exception e) {
            ReportLogger.report(20005, e.toString(), null,
                    "SolarEngineSDK.TcpRequestManager", "startPolling()", 0);
            SdkContext.getInstance().getLogger().error(e);
        }
    }

    public void requestSettings() {
        final RemoteConfig config = SdkContext.getInstance().getConfig();
        String url = config.settingUrl;
        // An empty configured settingUrl falls back to SettingUrlProvider.
        String host = Checks.isNotEmpty(url) ? url : SettingUrlProvider.get();
        String body = this.buildSettingRequest();
        int timeout = config.settingTimeoutSeconds > 0 ? config.settingTimeoutSeconds * 1000 : 30 * 1000;

        TcpClient.getInstance().send(host, 80, timeout, body, false, new TcpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onResponse(TcpResponse response) {
                if (response != null && response.body != null) {
                    String respBody = response.body.toString();
                    SdkContext.getInstance().getLogger().log(TAG, "tcp setting response:" + respBody);
                    if (Checks.isNotEmpty(respBody)) {
                        // The raw response is stored and SettingsCache reloads it. The next
                        // request time is stored as an absolute time, so an interval of 3,600 s
                        // gives now plus 3,600,000 ms.
                        InstallStateRecorder.putString("setting_data", respBody.toString());
                        SettingsCache.update();
                        long next = System.currentTimeMillis()
                                + SdkContext.getInstance().getConfig().settingIntervalSeconds * 1000L;
                        InstallStateRecorder.putLong("setting_request_time", next);
                    } else {
                        this.retryOrStop();
                    }
                } else {
                    this.retryOrStop();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(CommonError err) {
                SdkContext.getInstance().getLogger().log(TAG,
                        "tcp setting error:" + err.errorCode + "," + err.networkResponse);
                this.retryOrStop();
            }

            private void retryOrStop() {
                // Follows the attribution pattern: two immediate resends, then settingEnabled goes
                // false and HttpRequestManager takes over the settings request.
                synchronized (TcpRequestManager.this) {
                    settingRetryCount++;
                    if (settingRetryCount > 2) {
                        settingEnabled = false;
                        HttpRequestManager.getInstance().requestSettings();
                    } else {
                        requestSettings();
                    }
                }
            }
        });
    }
}
