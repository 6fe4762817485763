/*
 * Holds an ad click together with caller-supplied JSON properties, built on
 * `AttributedEventModel`. The full constructor assigns the four ad fields and then hands the
 * properties to the inherited `setAttributes`. The no-argument constructor leaves the strings null
 * and `adType` at 0 for the setters to fill.
 */
package analytics.core;

import org.json.JSONObject;

public class AdClickEventModel extends AttributedEventModel{
    public String adPlatform;
    public String mediationPlatform;
    public int adType;
    public String adNetworkAdid;

    public AdClickEventModel() {
    }

    public String getAdNetworkAdid() {
        return this.adNetworkAdid;
    }

    public String getAdPlatform() {
        return this.adPlatform;
    }

    public int getAdType() {
        return this.adType;
    }

    public String getMediationPlatform() {
        return this.mediationPlatform;
    }

    public void setAdNetworkAdid(String adNetworkAdid) {
        this.adNetworkAdid = adNetworkAdid;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setMediationPlatform(String mediationPlatform) {
        this.mediationPlatform = mediationPlatform;
    }

    public String toString() {
        // Each field is concatenated as is, so an unset string shows as the text null inside
        // quotes. For example, a model with only `adType` 2 prints `adPlatform='null'` and
        // `adType=2`.
        return "SEAdClickEventModel{adPlatform='" + this.adPlatform + '\'' + ", mediationPlatform='" + this.mediationPlatform + '\'' + ", adType=" + this.adType + ", adNetworkADID='" + this.adNetworkAdid + '\'' + '}';
    }

    public AdClickEventModel(String adPlatform, String mediationPlatform, int adType, String adNetworkAdid, JSONObject properties) {
        this.adPlatform = adPlatform;
        this.mediationPlatform = mediationPlatform;
        this.adType = adType;
        this.adNetworkAdid = adNetworkAdid;
        // The `JSONObject` goes to the inherited `setAttributes` as given; what that does with
        // null or empty input depends on the base class.
        setAttributes(properties);
    }
}
