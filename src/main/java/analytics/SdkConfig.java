/*
 * Holds the SDK settings, which the nested Builder collects and build copies field by field into a
 * new config. Most fields are final once built, but sslEnabled, offlineCacheEnabled and the
 * reporter callback can still change through setters, and every public non-final field can be
 * written directly. Builder.setTrackEvents also switches page view and click tracking on in
 * AutoTrackManager as soon as it is called, before build runs.
 */
package analytics;

import config.DomainConfig;

import dg.ReporterType;

import util.Checks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import sf.AutoTrackEvent;
import sf.AutoTrackManager;

import uf.DataListener;
import uf.NetworkConfig;
import uf.Processor;

public final class SdkConfig {
    public final boolean autoTrackEnabled;
    public final ReporterType reporterType;
    /**
     * The same map object as the builder's, so putProcessor calls on that builder after build also
     * show up here.
     */
    public final Map<String, Processor> processors;
    public final NetworkConfig networkConfig;
    public final DataListener dataListener;
    public final X509TrustManager trustManager;
    public final HostnameVerifier hostnameVerifier;
    /**
     * The builder value is only the starting point; setSslEnabled can change it after build.
     */
    public boolean sslEnabled;
    public final List<AutoTrackEvent> trackEvents;

    public boolean logEnabled = false;
    public boolean offlineCacheEnabled = false;
    public boolean encryptEnabled = false;
    public String appKey;
    public boolean crashEnabled = false;
    /**
     * Null means the setter was never called, which differs from an explicit false; the getters
     * return the Boolean as is, so unboxing a null value throws NullPointerException.
     */
    public Boolean appStartTrack = null;
    public Boolean appEndTrack = null;
    public boolean debugMode = false;
    public final DomainConfig customDomain;

    /**
     * The builder never sets it; only setReporter fills it, and isAttributionEnabled depends on it
     * being non-null.
     */
    public RequestCallback reporter = null;

    /**
     * Takes each of the builder's eighteen fields by assignment, so the list and the map are
     * shared rather than copied; reporter stays null until setReporter.
     */
    public SdkConfig(Builder builder) {
        this.processors = builder.processors;
        this.autoTrackEnabled = builder.autoTrackEnabled;
        this.trustManager = builder.trustManager;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.reporterType = builder.reporterType;
        this.dataListener = builder.dataListener;
        this.networkConfig = builder.networkConfig;
        this.sslEnabled = builder.sslEnabled;
        this.logEnabled = builder.logEnabled;

        this.trackEvents = builder.trackEvents;
        this.offlineCacheEnabled = builder.offlineCacheEnabled;
        this.encryptEnabled = builder.encryptEnabled;
        this.crashEnabled = builder.crashEnabled;
        this.appStartTrack = builder.appStartTrack;
        this.appEndTrack = builder.appEndTrack;
        this.appKey = builder.appKey;
        this.debugMode = builder.debugMode;
        this.customDomain = builder.customDomain;
    }

    public DomainConfig getCustomDomain() {
        return customDomain;
    }

    /**
     * Attribution is wanted when the app gave a callback for its result.
     */
    public boolean isAttributionEnabled() {
        return Checks.isNotNull(reporter);
    }

    /**
     * Debug mode keeps its events in the debug table, so the install report is sent only outside
     * it.
     */
    public boolean isInstallReportable() {
        return !debugMode;
    }

    public Boolean getAppStartTrack() {
        return appStartTrack;
    }

    public Boolean getAppEndTrack() {
        return appEndTrack;
    }

    public RequestCallback getRequestCallback() {
        return reporter;
    }

    public List<AutoTrackEvent> getTrackEvents() {
        return trackEvents;
    }

    public Map<String, Processor> getProcessors() {
        return processors;
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public String getAppKey() {
        return appKey;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public DataListener getDataListener() {
        return dataListener;
    }

    public ReporterType getReporterType() {
        return reporterType;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isOfflineCacheEnabled() {
        return this.offlineCacheEnabled;
    }

    public boolean isCrashEnabled() {
        return this.crashEnabled;
    }

    public void setSslEnabled(boolean ssl) {
        this.sslEnabled = ssl;
    }

    public void setOfflineCacheEnabled(boolean offline) {
        this.offlineCacheEnabled = offline;
    }

    public void setReporter(RequestCallback callback) {
        reporter = callback;
    }

    public static final class Builder {
        /**
         * Defaults leave every switch off and the reporter type at REPORTER_TYPE_DEFAULT; network,
         * listener, TLS objects, app key, events and domain stay null until set.
         */
        public boolean autoTrackEnabled = false;
        public final Map<String, Processor> processors = new HashMap<>();
        public ReporterType reporterType = ReporterType.REPORTER_TYPE_DEFAULT;
        public NetworkConfig networkConfig;
        public DataListener dataListener;
        public boolean encryptEnabled = false;
        public X509TrustManager trustManager;
        public HostnameVerifier hostnameVerifier;
        public boolean sslEnabled = false;
        public boolean logEnabled = false;
        public List<AutoTrackEvent> trackEvents;
        public boolean offlineCacheEnabled = false;
        public boolean crashEnabled = false;
        /**
         * Both stay null unless setAppStartTrack or setAppEndTrack is called, which lets build
         * pass on a value that was never set.
         */
        public Boolean appStartTrack = null;
        public Boolean appEndTrack = null;
        public String appKey;
        public boolean debugMode = false;
        public DomainConfig customDomain;

        public Builder() {
        }

        public Builder setAppKey(String key) {
            appKey = key;
            return this;
        }

        public Builder setEncryptEnabled(boolean enable) {
            encryptEnabled = enable;
            return this;
        }

        public Builder setCrashEnabled(boolean enable) {
            crashEnabled = enable;
            return this;
        }

        /**
         * There is no off switch; once called, auto-tracking stays on for this builder.
         */
        public Builder setAutoTrackEnabled() {
            this.autoTrackEnabled = true;
            return this;
        }

        /**
         * A later put with the same key replaces the earlier processor.
         */
        public Builder putProcessor(String key, Processor processor) {
            this.processors.put(key, processor);
            return this;
        }

        public Builder setNetworkConfig(NetworkConfig config) {
            this.networkConfig = config;
            return this;
        }

        public Builder setDataListener(DataListener listener) {
            this.dataListener = listener;
            return this;
        }

        public Builder setReporterType(ReporterType type) {
            this.reporterType = type;
            return this;
        }

        public Builder setTrustManager(X509TrustManager manager) {
            this.trustManager = manager;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier verifier) {
            this.hostnameVerifier = verifier;
            return this;
        }

        public Builder setSslEnabled(boolean ssl) {
            this.sslEnabled = ssl;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Its effect on AutoTrackManager happens at call time and can only enable: a list without
         * the screen-view entry does not turn off page views already on. A null or empty list is
         * stored and changes nothing else.
         */
        public Builder setTrackEvents(List<AutoTrackEvent> events) {
            this.trackEvents = events;
            if (Checks.nonNull(events) && events.size() > 0) {
                if (events.contains(AutoTrackEvent.AutoTrackAppViewScreen)) {
                    AutoTrackManager.getInstance().setAppViewScreenEnabled(true);
                }
                if (events.contains(AutoTrackEvent.AutotrackAppClick)) {
                    AutoTrackManager.getInstance().setAppClickEnabled(true);
                }
            }
            return this;
        }

        public Builder setOfflineCacheEnabled(boolean offlineCacheEnabled) {
            this.offlineCacheEnabled = offlineCacheEnabled;
            return this;
        }

        /**
         * The primitive is boxed into the Boolean field, so after this call the field is never
         * null.
         */
        public Builder setAppStartTrack(boolean appStartTrack) {
            this.appStartTrack = appStartTrack;
            return this;
        }

        public Builder setAppEndTrack(boolean appEndTrack) {
            this.appEndTrack = appEndTrack;
            return this;
        }

        public Builder setCustomDomain(DomainConfig customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        /**
         * Each call returns a new config over the same builder state, so configs built from one
         * builder share its processors map.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
