/*
 * Carries the fields of an ad click as a tracked event. The constructor stamps the event type
 * `TRACK_EVENT_TYPE_AD_CLICK` through the base class, so every instance is tagged before any field
 * is set. The public fields can be filled through the setters or assigned directly.
 */
package analytics.core;

import event.EventType;

public class AdClickEvent extends TrackEventBase {
    public String mediationPlatform;
    public String adPlatform;
    /**
     * Int code passed through unchanged; it stays 0 when never set.
     */
    public int adType;
    public String adNetworkAdid;

    public AdClickEvent() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_AD_CLICK.getValue());
    }

    public String getMediationPlatform() {
        return this.mediationPlatform;
    }

    public String getAdPlatform() {
        return this.adPlatform;
    }

    public int getAdType() {
        return this.adType;
    }

    public String getAdNetworkAdid() {
        return this.adNetworkAdid;
    }

    public void setMediationPlatform(String mediationPlatform) {
        this.mediationPlatform = mediationPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdNetworkAdid(String adNetworkAdid) {
        this.adNetworkAdid = adNetworkAdid;
    }
}
