package analytics.core;

/**
 * The settings the other jobs read: transport switches, hosts, timeouts, intervals and
 * thresholds. The switches start on (1); the settings from the server or a custom domain turn
 * them off. A zero number means "use the reader's default".
 */
public class RemoteConfig {
    public int tcpSwitch = 1;
    public int domainSwitch = 1;
    public String attributionUrl;
    public String settingUrl;
    public int attrTimeoutSeconds;
    public int settingTimeoutSeconds;
    public long settingIntervalSeconds;
    public int attrMaxPollCount;
    public int attrExpireDays;
    public int uploadIntervalSeconds;
    public int maxReportCount;
}
