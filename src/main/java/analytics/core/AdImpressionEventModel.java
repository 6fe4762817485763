/*
 * Holds an ad impression together with caller-supplied JSON properties, built on
 * `AttributedEventModel`. It records the network and mediation platforms, an int ad type, the
 * network app and ad ids, an eCPM value with its currency and a render-success flag. The full
 * constructor assigns all eight fields and then passes the properties to the inherited
 * `setAttributes`. The no-argument constructor leaves the strings null, the numbers 0 and the flag
 * false.
 */
package analytics.core;

import org.json.JSONObject;

public class AdImpressionEventModel extends AttributedEventModel{
    public String adNetworkPlatform;
    public String mediationPlatform;
    public int adType;
    public String adNetworkAppId;
    public String adNetworkAdid;
    /**
     * Plain double kept alongside `currencyType`; no rounding or range check is applied here.
     */
    public double ecpm;
    public String currencyType;
    /**
     * Defaults to false, so a model built without the full constructor or the setter reads as not
     * rendered.
     */
    public boolean renderSuccess;

    public AdImpressionEventModel() {
    }

    public String getAdNetworkAdid() {
        return this.adNetworkAdid;
    }

    public String getAdNetworkAppId() {
        return this.adNetworkAppId;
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

    public String getMediationPlatform() {
        return this.mediationPlatform;
    }

    public boolean isRenderSuccess() {
        return this.renderSuccess;
    }

    public void setAdNetworkAdid(String adNetworkAdid) {
        this.adNetworkAdid = adNetworkAdid;
    }

    public void setAdNetworkAppId(String adNetworkAppId) {
        this.adNetworkAppId = adNetworkAppId;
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

    public void setMediationPlatform(String mediationPlatform) {
        this.mediationPlatform = mediationPlatform;
    }

    public void setRenderSuccess(boolean renderSuccess) {
        this.renderSuccess = renderSuccess;
    }

    public String toString() {
        // Unset strings print as 'null' inside the quotes; the flag prints under the key
        // `isRenderSuccess`, not the field name.
        return "SEAdImpEventModel{adNetworkPlatform='" + this.adNetworkPlatform + '\'' + ", mediationPlatform='" + this.mediationPlatform + '\'' + ", adType=" + this.adType + ", adNetworkAppID='" + this.adNetworkAppId + '\'' + ", adNetworkADID='" + this.adNetworkAdid + '\'' + ", ecpm=" + this.ecpm + ", currencyType='" + this.currencyType + '\'' + ", isRenderSuccess=" + this.renderSuccess + '}';
    }

    /**
     * Parameters `ecpmValue` and `isRenderSuccess` feed the fields `ecpm` and `renderSuccess`.
     * Argument order matters because several adjacent parameters are Strings and a swap would
     * compile silently.
     */
    public AdImpressionEventModel(String adNetworkPlatform, String mediationPlatform, int adType, String adNetworkAppId, String adNetworkAdid, double ecpmValue, String currencyType, boolean isRenderSuccess, JSONObject properties) {
        this.adNetworkPlatform = adNetworkPlatform;
        this.mediationPlatform = mediationPlatform;
        this.adType = adType;
        this.adNetworkAppId = adNetworkAppId;
        this.adNetworkAdid = adNetworkAdid;
        this.ecpm = ecpmValue;
        this.currencyType = currencyType;
        this.renderSuccess = isRenderSuccess;
        setAttributes(properties);
    }
}
