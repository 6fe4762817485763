/*
 * Carries ad impression fields as a tracked event tagged `TRACK_EVENT_TYPE_APPLICATION_IMPRESSION`
 * at construction. It records the network and mediation platforms, an int ad type, the network app
 * and ad ids, currency, eCPM and a render flag. It holds no JSON attributes, so any extra data
 * must travel through the base class. Until set, the fields stay null, 0 or false.
 */
package analytics.core;

import event.EventType;

public class AppImpressionEvent extends TrackEventBase {
    public String adNetworkPlatform;
    public String mediationPlatform;
    public int adType;
    public String adNetworkAppId;
    public String adNetworkAdid;
    public String currencyType;
    /**
     * Double stored as given, with no rounding; it pairs with `currencyType`.
     */
    public double ecpm;
    /**
     * Defaults to false until `setRenderSuccess` is called.
     */
    public boolean renderSuccess;

    public AppImpressionEvent() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_APPLICATION_IMPRESSION.getValue());
    }

    public String getAdNetworkAdid() {
        return this.adNetworkAdid;
    }

    public String getMediationPlatform() {
        return this.mediationPlatform;
    }

    public String getAdNetworkPlatform() {
        return this.adNetworkPlatform;
    }

    public int getAdType() {
        return this.adType;
    }

    public String getCurrencyType() {
        return this.currencyType;
    }

    public double getEcpm() {
        return this.ecpm;
    }

    public String getAdNetworkAppId() {
        return this.adNetworkAppId;
    }

    public boolean isRenderSuccess() {
        return this.renderSuccess;
    }

    public void setAdNetworkAdid(String adNetworkAdid) {
        this.adNetworkAdid = adNetworkAdid;
    }

    public void setMediationPlatform(String mediationPlatform) {
        this.mediationPlatform = mediationPlatform;
    }

    public void setAdNetworkPlatform(String adNetworkPlatform) {
        this.adNetworkPlatform = adNetworkPlatform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdNetworkAppId(String adNetworkAppId) {
        this.adNetworkAppId = adNetworkAppId;
    }

    public void setRenderSuccess(boolean renderSuccess) {
        this.renderSuccess = renderSuccess;
    }
}
