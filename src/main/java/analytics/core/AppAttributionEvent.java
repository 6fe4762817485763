/*
 * Carries attribution details as a tracked event. There are eleven string fields, all null until
 * set, and the constructor tags the instance with `TRACK_EVENT_TYPE_APP_ATTR` through the base
 * class. Getters and setters read and write the public fields directly, with no validation or
 * trimming. Because the fields are public, callers can also assign them without going through the
 * setters.
 */
package analytics.core;

import event.EventType;

public class AppAttributionEvent extends TrackEventBase {
    public String mediaSource;
    public String channel;
    public String keyword;
    public String adGroup;
    public String campaign;
    public String creative;
    public String userAgent;
    public String adNetworkId;
    public String clickId;
    public String attributionType;
    public String ipAddress;

    /**
     * The type is fixed at construction; changing it later means calling the base setter again,
     * which this class never does.
     */
    public AppAttributionEvent() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_APP_ATTR.getValue());
    }

    /**
     * Stores the value as given, including null or empty.
     */
    public void setAttributionType(String attributionType) {
        this.attributionType = attributionType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCampaign() {
        return this.campaign;
    }

    public String getAdGroup() {
        return this.adGroup;
    }

    public String getCreative() {
        return this.creative;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getMediaSource() {
        return this.mediaSource;
    }

    public String getAdNetworkId() {
        return this.adNetworkId;
    }

    public String getClickId() {
        return this.clickId;
    }

    public String getAttributionType() {
        return this.attributionType;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setAdGroup(String adGroup) {
        this.adGroup = adGroup;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }
}
