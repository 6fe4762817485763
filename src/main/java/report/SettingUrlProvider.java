package report;

import config.DomainConfig;

/**
 * The TCP settings host ("host" or "host:port"): the custom domain's TCP rule domain, or the
 * placeholder default.
 */
public final class SettingUrlProvider {
    private SettingUrlProvider() {
    }

    public static String get() {
        DomainConfig domain = ApiUrls.customDomain();
        return domain == null ? ApiUrls.TCP_RULE_HOST : domain.getTcpRuleDomain();
    }
}
