package config;

/**
 * A custom domain: the hosts ("host" or "host:port") the SDK talks to instead of its defaults.
 * The receiver domain takes events and attribution over HTTP, the rule domain serves settings;
 * the TCP domains take attribution, settings and the event gateway over TCP. An empty TCP domain
 * keeps that part on HTTP.
 */
public class DomainConfig {
    private final boolean enabled;
    private final String receiverDomain;
    private final String ruleDomain;
    private final String tcpReceiverDomain;
    private final String tcpRuleDomain;
    private final String tcpGatewayDomain;

    public DomainConfig(boolean enabled, String receiverDomain, String ruleDomain, String tcpReceiverDomain,
                        String tcpRuleDomain, String tcpGatewayDomain) {
        this.enabled = enabled;
        this.receiverDomain = receiverDomain;
        this.ruleDomain = ruleDomain;
        this.tcpReceiverDomain = tcpReceiverDomain;
        this.tcpRuleDomain = tcpRuleDomain;
        this.tcpGatewayDomain = tcpGatewayDomain;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getReceiverDomain() {
        return receiverDomain;
    }

    public String getRuleDomain() {
        return ruleDomain;
    }

    public String getTcpReceiverDomain() {
        return tcpReceiverDomain;
    }

    public String getTcpRuleDomain() {
        return tcpRuleDomain;
    }

    public String getTcpGatewayDomain() {
        return tcpGatewayDomain;
    }
}
