/*
 * Holds process-wide SDK state reached through getInstance; init fills it in and the other
 * managers read it through getters. init validates in this order: context, pre-init flag, app id,
 * custom domain. Each failure clears the engine's enabled flag and reports a code (103, 101, 102
 * or 110) to the callback. On success it builds the per-run objects, re-registers lifecycle
 * callbacks, opens the cache database, sets enabled, records the time taken and starts data
 * collation on a background thread. Several getters create a default object on first use, so their
 * callers do not get null.
 */
package analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import analytics.core.DefaultTimeRange;
import analytics.core.DeviceInfo;
import analytics.core.IdentityManager;
import analytics.core.NamedStringList;
import analytics.core.PropertyManager;
import analytics.core.RemoteConfig;

import dg.ReporterType;

import util.Checks;
import util.DataMonitor;

import common.IdGenerator;
import common.InstallStateRecorder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.NetworkInfo;

import report.ReportManager;

import storage.SeDbManager;

import config.DataStore;
import config.DomainConfig;
import uf.DataListener;

import bootstrap.Bootstrap;

import logging.ConsoleLogger;
import logging.Logger;

public final class SdkContext {
    public static final String logTag = "SolarEngineSDK.Global";
    /**
     * Appended to the app's files directory path in init to form cacheDir.
     */
    public static final String cacheDirName = "/solar_engine_cache";
    /**
     * Keeps its previous value, which is null before any init, when the files directory does not
     * exist.
     */
    public String cacheDir;
    /**
     * Both write flags start true and change only through their setters in this class.
     */
    public boolean dbWritable = true;
    /**
     * Copied from the config's encryption switch in init and passed to each ConsoleLogger built
     * here.
     */
    public boolean encrypted;
    /**
     * 全局数据监听
     */
    public DataMonitor dataMonitor;
    /**
     * sdk版本号
     */
    public int sdkVersionCode;
    public RemoteConfig config;
    public Context appContext;
    /**
     * A weak reference to the exact context passed to init, not to the application context kept in
     * appContext.
     */
    public WeakReference<Context> contextRef;
    public String deviceId;
    public PreInitManager preInitManager;
    public DataStore dataStore;
    /*侦听的接受服务器地址，
    ruleDomain，
    tcpReceiverDomain，
    tcpRuleDomain*/
    public DomainConfig domainConfig;
    public String userToken;
    /**
     * 是否采用SDK自定义域名
     */
    public boolean domainOverridden = false;
    public String appId;
    public SdkConfig userModel;
    public boolean debugDbWritable = true;
    /**
     * 上报管理器
     */
    public ReporterType scheduler;
    /**
     * 回调管理器
     */
    public DataListener reporter;
    /**
     * 回执
     */
    public DeepLinkCallback dataListener;
    public AttributionListener sessionListener;
    public Timer timer;
    public UploadTimerTask uploadTimerTask;
    /**
     * Volatile so device info created lazily in getDeviceInfo is visible to other threads once
     * assigned.
     */
    public volatile DeviceInfo deviceInfo;
    public TrackDirector trackDirector;
    /**
     * 获取shareReference
     */
    public InstallStateRecorder sharedPrefs;
    public NetworkInfo networkInfo;
    public NamedStringList sessionState;
    /**
     * 获取用户自定义数据
     */
    public IdentityManager customData;
    public DefaultTimeRange firstDayRange;
    public PropertyManager installInfo;
    public AppLifecycleCallbacks lifecycleCallbacks;
    public CacheStore cacheStore;
    /**
     * Holds the switches that the request managers read, such as tcpSwitch and domainSwitch.
     * getConfig falls back to this same object.
     */
    public RemoteConfig deviceData;
    /**
     * 自定义日志
     */
    public Logger logger;
    public InitCallback initCallback;
    /**
     * Milliseconds measured with SystemClock.elapsedRealtime across init, not counting the
     * background collation.
     */
    public long initElapsedTime;
    public SdkContext() {
    }

    public static SdkContext getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The settings and the switches are one object: until the settings cache sets it, this is
     * getDeviceData(), so readers never see null.
     */
    public RemoteConfig getConfig() {
        if (Checks.isNull(config)) {
            config = getDeviceData();
        }
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public RemoteConfig getDeviceData() {
        // Created once and kept, so switches set on it, for example by applyCustomDomain, persist
        // for later getDeviceData calls.
        if (Checks.isNull(deviceData)) {
            deviceData = new RemoteConfig();
        }
        return deviceData;
    }

    public InstallStateRecorder getSharedPrefs() {
        return sharedPrefs;
    }

    public AppLifecycleCallbacks getLifecycleCallbacks() {
        // When no callbacks object is set, each call returns a new instance that is neither stored
        // nor registered, so any state set on it is lost.
        return Checks.isNotNull(lifecycleCallbacks) ? lifecycleCallbacks : new AppLifecycleCallbacks();
    }

    public DefaultTimeRange getFirstDayRange() {
        if (Checks.isNull(firstDayRange)) {
            firstDayRange = new DefaultTimeRange();
        }
        return firstDayRange;
    }

    public IdentityManager getCustomData() {
        if (Checks.isNull(customData)) {
            customData = new IdentityManager();
        }
        return customData;
    }

    /**
     * 初始化配置
     */
    public void init(Context context, String appID, String accountId, SdkConfig userConfig, InitCallback initCallback) {
        // Taken before validation, so the recorded time covers the checks as well as the setup.
        // Failed runs return before any time is recorded.
        long startTime = SystemClock.elapsedRealtime();
        // A null argument leaves the callback from an earlier init in place. The errors below are
        // sent to the argument, though, so a null argument means no error is reported.
        if (Checks.isNotNull(initCallback)){
            this.initCallback = initCallback;
        }
        // ---------------1.环境配置和检测---------------
        //sdk初始化需要传入context
        if (Checks.isNull(context)) {
            Log.e(logTag, "context can not be null");
            SolarEngine.getInstance().enabled = false;
            notifyError(initCallback, 103);
            return;
        }

        // ---------------2.sdk配置参数初始化校验-------------
        if (Checks.isNull(sharedPrefs)) {
            sharedPrefs = InstallStateRecorder.getInstance(context);
        }
        if (!InstallStateRecorder.getBoolean("is_pre_init", false)) {
            Log.e(logTag, "please preInit first !");
            SolarEngine.getInstance().enabled = false;
            notifyError(initCallback, 101);
            return;
        }

        if (Checks.isEmpty(appID)) {
            Log.e(logTag, "advertiserID appID userId or token can not be empty");
            SolarEngine.getInstance().enabled = false;
            notifyError(initCallback, 102);
            return;
        }

        // ---------------3.数据参数校验---------------
        appId = appID;
        userToken = accountId;
        userModel = userConfig;
        // userConfig is dereferenced from here on, so it must be non-null. The logger is built
        // before applyCustomDomain, which logs through getLogger.
        encrypted = userModel.isEncryptEnabled();
        logger = new ConsoleLogger(encrypted);

        // ---------------4.自定义域名---------------
        //自定义域名处理
        if (!applyCustomDomain(userModel.getCustomDomain())) {
            Log.e(logTag, "Customdoamin with receiverDomain not found");
            SolarEngine.getInstance().enabled = false;
            notifyError(initCallback, 110);
            return;
        }

        // ---------------5.异步上报---------------
        reporter = userConfig.getDataListener();


        // ---------------6. 数据的处理、组装、发送---------------
        appContext = context;
        deviceId = IdGenerator.getDeviceId();
        networkInfo = new NetworkInfo();

        // appContext ends up as the Application itself or the context's application context, so an
        // Activity passed in is kept by this object only through contextRef's weak reference.
        if (!(context instanceof Application)) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }

        File cf = context.getFilesDir();
        if (Checks.isNotNull(cf)) {
            if (cf.exists()) {
                cacheDir = context.getFilesDir().getAbsolutePath() + cacheDirName;
            }
        }

        Bootstrap.init();

        dataStore = new DataStore(userModel.getProcessors());
        dataMonitor = new DataMonitor();

        scheduler = userConfig.getReporterType();
        deviceInfo = new DeviceInfo();
        sessionState = new NamedStringList();

        // These four objects survive a repeated init. The device info, session state and track
        // director are replaced on every call.
        if (Checks.isNull(customData)) {
            customData = new IdentityManager();
        }
        if (Checks.isNull(firstDayRange)) {
            firstDayRange = new DefaultTimeRange();
        }
        if (Checks.isNull(cacheStore)) {
            cacheStore = new CacheStore();
        }
        if (Checks.isNull(deviceData)) {
            deviceData = new RemoteConfig();
        }
        trackDirector = new TrackDirector();

        contextRef = new WeakReference<>(context);
        // Registering on the Application makes the callbacks receive lifecycle events from every
        // activity of the app.
        Application app = (Application) context.getApplicationContext();
        if (Checks.isNotNull(app)) {
            // A repeated init replaces the earlier init's listener and ends its quit countdown and
            // its refresh loop; the app-end data that the loop saved is left for this init's
            // listener to report.
            if (Checks.isNotNull(lifecycleCallbacks)) {
                app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                if (Checks.isNotNull(lifecycleCallbacks.exitTimer)) {
                    lifecycleCallbacks.exitTimer.stopTimer();
                }
                if (Checks.isNotNull(lifecycleCallbacks.handler)) {
                    lifecycleCallbacks.handler.getLooper().quitSafely();
                }
            }
            lifecycleCallbacks = new AppLifecycleCallbacks();
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // 5. 初始化cache数据库
        SeDbManager.getInstance().init(context);

        SolarEngine.getInstance().enabled = true;

        long endTime = SystemClock.elapsedRealtime();
        setInitElapsedTime(endTime - startTime);

        // A new single-thread executor is created for each init. Calling shutdown right after
        // submit lets the queued collation finish and then ends the thread, without blocking the
        // caller of init.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // 数据归集
                DataCollationManager.getInstance().init();
            }
        });
        executor.shutdown();
    }

    public boolean isDbWritable() {
        return dbWritable;
    }

    public boolean isDebugDbWritable() {
        return debugDbWritable;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isDomainOverridden() {
        return domainOverridden;
    }

    public void setUserModel(SdkConfig userModel) {
        this.userModel = userModel;
    }

    public void setDbWritable(boolean dbWritable) {
        this.dbWritable = dbWritable;
    }

    public void setDebugDbWritable(boolean debugDbWritable) {
        this.debugDbWritable = debugDbWritable;
    }

    public void setDataListener(DeepLinkCallback dataListener) {
        this.dataListener = dataListener;
    }

    public void setSessionListener(AttributionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public void setUploadTimerTask(UploadTimerTask uploadTimerTask) {
        this.uploadTimerTask = uploadTimerTask;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Does nothing when the callback is null.
     */
    public final void notifyError(InitCallback initCallback, int errorCode){
        if (Checks.isNotNull(initCallback)){
            initCallback.onError(errorCode);
        }
    }

    public void setInitElapsedTime(long initElapsedTime) {
        this.initElapsedTime = initElapsedTime;
    }

    public void setConfig(RemoteConfig config) {
        this.config = config;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 是否采用sdk自定义域名
     */
    public void setDomainOverridden(boolean domainOverridden) {
        this.domainOverridden = domainOverridden;
    }

    /**
     * domainConfig
     */
    public Boolean applyCustomDomain(DomainConfig customDomainModel) {
        // For a null or disabled config this returns true without touching domainConfig or the
        // switches, so the domain settings from an earlier init stay in place.
        boolean bln = true;
        if (Checks.isNull(customDomainModel)) {
            return bln;
        }

        //logger日志
        if (!customDomainModel.isEnabled()) {
            SdkContext.getInstance().getLogger().warn(logTag,
                    "SolarEngineSDK Version:1.2.9.3,customDomain getEnable is false");
            return bln;
        }

        if (Checks.isEmpty(customDomainModel.getReceiverDomain())) {
            SdkContext.getInstance().getLogger().error(logTag,
                    "SolarEngineSDK Version:1.2.9.3,receiverDomain not found !");
            bln = false;
            return bln;
        }

        // Only enabled configs that have a receiver domain are stored here, and domainSwitch is
        // set to 0 whenever one is stored.
        this.domainConfig = customDomainModel;
        getDeviceData().domainSwitch = 0;
        // tcp
        if (Checks.isEmpty(customDomainModel.getTcpReceiverDomain()) && Checks.isEmpty(customDomainModel.getTcpRuleDomain()) && Checks.isEmpty(customDomainModel.getTcpGatewayDomain())) {
            getDeviceData().tcpSwitch = 0;
        } else {
            // Example: an empty receiver with a gateway set turns off TCP attribution, and falls
            // back to HTTP only if attribution is enabled in the user config. A missing gateway
            // falls back to HTTP regardless of that setting.
            if (Checks.isEmpty(customDomainModel.getTcpReceiverDomain())) {
                // 若未设置渠道归因TCP域名则渠道归因仍旧以HTTP方式请求
                TcpRequestManager.getInstance().attrEnabled = false;
                if (SdkContext.getInstance().getUserModel().isAttributionEnabled()) {
                    ReportManager.getInstance().fallbackToHttp();
                }
            }
            if (Checks.isEmpty(customDomainModel.getTcpGatewayDomain())) {
                ReportManager.getInstance().fallbackToHttp();
            }

            Checks.isEmpty(customDomainModel.getTcpRuleDomain());
        }

        // Logs every domain, empty ones included, as a single multi-line message.
        StringBuilder domainSb = new StringBuilder();
        domainSb.append("\nreceiverDomain: ").append(customDomainModel.getReceiverDomain());
        domainSb.append("\nruleDomain: ").append(customDomainModel.getRuleDomain());
        domainSb.append("\ntcpReceiverDomain: ").append(customDomainModel.getTcpReceiverDomain());
        domainSb.append("\ntcpRuleDomain: ").append(customDomainModel.getTcpRuleDomain());
        domainSb.append("\ntcpGatewayDomain: ").append(customDomainModel.getTcpGatewayDomain());
        SdkContext.getInstance().getLogger().info(logTag, "SolarEngineSDK Version:1.2.9.3,CustomDomain: " + domainSb.toString());

        return bln;
    }

    public boolean isCustomDomainEnabled() {
        // Within this class, domainConfig is assigned only after the enabled check in
        // applyCustomDomain. Returns false when no config was stored.
        if (Checks.isNull(domainConfig)) {
            return false;
        }
        return domainConfig.isEnabled();
    }

    public String getAppId() {
        return appId;
    }

    public SdkConfig getUserModel() {
        return userModel;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public Context getAppContext() {
        return appContext;
    }

    public WeakReference<Context> getContextRef() {
        return contextRef;
    }

    public DomainConfig getDomainConfig() {
        return domainConfig;
    }

    public DeepLinkCallback getDataListener() {
        return dataListener;
    }

    public AttributionListener getSessionListener() {
        return sessionListener;
    }

    public DeviceInfo getDeviceInfo() {
        // Normally already set by init; created here if it is read first.
        if (Checks.isNull(deviceInfo)) {
            deviceInfo = new DeviceInfo();
        }
        return deviceInfo;
    }

    public TrackDirector getTrackDirector() {
        return trackDirector;
    }

    public DataMonitor getDataMonitor() {
        return dataMonitor;
    }

    public Timer getTimer() {
        return timer;
    }

    public UploadTimerTask getUploadTimerTask() {
        return uploadTimerTask;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public Logger getLogger() {
        // Built on demand with the current encrypted flag. Logging before init therefore gets a
        // logger with encryption off, since the field defaults to false.
        if (Checks.isNull(logger)) {
            logger = new ConsoleLogger(encrypted);
        }
        return logger;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    /**
     * 获取PropertyManager
     *
     * @param context
     */
    public PropertyManager getInstallInfo(Context context) {
        // Created once from the first non-null context. When nothing is cached and the context is
        // null, this returns null.
        if (Checks.isNull(installInfo)) {
            if (Checks.isNotNull(context)) {
                installInfo = new PropertyManager(context);
            }
        }
        return installInfo;
    }

    public DataListener getReporter() {
        return reporter;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public ReporterType getScheduler() {
        return scheduler;
    }

    public long getInitElapsedTime() {
        return initElapsedTime;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    /**
     * Holder idiom: the instance is created when the holder class is first loaded, which the JVM
     * does once and in a thread-safe way.
     */
    public static final class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final SdkContext instance = new SdkContext();

        public static SdkContext getInstance() {
            return instance;
        }
    }
}
