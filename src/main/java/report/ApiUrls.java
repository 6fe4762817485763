package report;

import analytics.SdkConfig;
import analytics.SdkContext;

import config.DomainConfig;

import util.Checks;

/**
 * Where the SDK's requests go. With a custom domain its receiver and rule domains are used;
 * otherwise neutral placeholder hosts, which a custom domain or the settings replace.
 */
public final class ApiUrls {
    public static final String RECEIVER_HOST = "receiver.example.invalid";
    public static final String RULE_HOST = "rule.example.invalid";
    public static final String TCP_RECEIVER_HOST = "tcp-receiver.example.invalid";
    public static final String TCP_RULE_HOST = "tcp-rule.example.invalid";

    private ApiUrls() {
    }

    static DomainConfig customDomain() {
        SdkContext context = SdkContext.getInstance();
        return context.isCustomDomainEnabled() ? context.getDomainConfig() : null;
    }

    private static String receiverHost() {
        DomainConfig domain = customDomain();
        return domain == null ? RECEIVER_HOST : domain.getReceiverDomain();
    }

    private static String url(String host, String path) {
        SdkConfig model = SdkContext.getInstance().getUserModel();
        boolean ssl = Checks.isNotNull(model) && model.isSslEnabled();
        return (ssl ? "https://" : "http://") + host + path;
    }

    public static String getEventUrl() {
        return url(receiverHost(), "/events");
    }

    public static String getAttributionUrl() {
        return url(receiverHost(), "/attribution");
    }

    /** The rule domain, or the receiver domain when the custom domain gives no rule domain. */
    public static String getSettingUrl() {
        DomainConfig domain = customDomain();
        if (domain == null) {
            return url(RULE_HOST, "/settings");
        }
        return url(Checks.isNotEmpty(domain.getRuleDomain()) ? domain.getRuleDomain() : domain.getReceiverDomain(),
                "/settings");
    }

    /** The TCP attribution host ("host" or "host:port"). */
    public static String getDefaultAttributionUrl() {
        DomainConfig domain = customDomain();
        return domain == null ? TCP_RECEIVER_HOST : domain.getTcpReceiverDomain();
    }
}
