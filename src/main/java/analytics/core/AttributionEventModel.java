/*
 * Carries ad attribution data for reporting: an ID and a name for each level of an ad, from
 * account down to creative, plus the ad network, sub-channel and attribution platform, all as
 * plain strings. Callers either use the no-arg constructor and setters or pass every value at once
 * to the full constructor. No field is validated or normalised, and attributes come from the
 * parent class rather than from this one.
 */
package analytics.core;

import org.json.JSONObject;

/**
 * <p>广告归因数据上报事件模型</p>
 */
public class AttributionEventModel extends AttributedEventModel {

    // 广告平台
    public String adNetwork;
    // 渠道
    public String subChannel;
    // 广告账户 id
    public String adAccountId;
    // 广告账户名
    public String adAccountName;
    // 广告系列 id
    public String adCampaignId;
    // 广告系列名
    public String adCampaignName;
    // 广告组 id
    public String adOfferId;
    // 广告组名
    public String adOfferName;
    // 广告素材 id
    public String adCreativeId;
    // 广告素材名
    public String adCreativeName;
    // 归因平台
    public String attributionPlatform;

    /**
     * The getters and setters below are plain field accessors with no checks; the fields are
     * public too, so both routes reach the same value.
     */
    public String getAdAccountId() {
        return adAccountId;
    }

    public String getAdAccountName() {
        return adAccountName;
    }

    public String getAdCampaignId() {
        return adCampaignId;
    }

    public String getAdCampaignName() {
        return adCampaignName;
    }

    public String getAdCreativeId() {
        return adCreativeId;
    }

    public String getAdCreativeName() {
        return adCreativeName;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdOfferId() {
        return adOfferId;
    }

    public String getAdOfferName() {
        return adOfferName;
    }

    public String getAttributionPlatform() {
        return attributionPlatform;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setAdAccountId(String adAccountId) {
        this.adAccountId = adAccountId;
    }

    public void setAdAccountName(String adAccountName) {
        this.adAccountName = adAccountName;
    }

    public void setAdCampaignId(String adCampaignId) {
        this.adCampaignId = adCampaignId;
    }

    public void setAdCampaignName(String adCampaignName) {
        this.adCampaignName = adCampaignName;
    }

    public void setAdCreativeId(String adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public void setAdCreativeName(String adCreativeName) {
        this.adCreativeName = adCreativeName;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdOfferId(String adOfferId) {
        this.adOfferId = adOfferId;
    }

    public void setAdOfferName(String adOfferName) {
        this.adOfferName = adOfferName;
    }

    public void setAttributionPlatform(String attributionPlatform) {
        this.attributionPlatform = attributionPlatform;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    @Override
    public String toString() {
        // Prints every field except attributes and wraps each string in quotes, so a null value
        // shows as 'null'.
        return "SEAttrEventModel{" +
                "adNetwork='" + adNetwork + '\'' +
                ", subChannel='" + subChannel + '\'' +
                ", adAccountId='" + adAccountId + '\'' +
                ", adAccountName='" + adAccountName + '\'' +
                ", adCampaignId='" + adCampaignId + '\'' +
                ", adCampaignName='" + adCampaignName + '\'' +
                ", adOfferId='" + adOfferId + '\'' +
                ", adOfferName='" + adOfferName + '\'' +
                ", adCreativeId='" + adCreativeId + '\'' +
                ", adCreativeName='" + adCreativeName + '\'' +
                ", attributionPlatform='" + attributionPlatform + '\'' +
                '}';
    }

    /**
     * Leaves every field null, to be filled later through setters or direct field writes.
     */
    public AttributionEventModel() {
    }

    /**
     * Parameters follow the field order, and all but the last are Strings, so two swapped
     * arguments still compile and land in the wrong fields.
     */
    public AttributionEventModel(String adNetwork, String subChannel, String adAccountId, String adAccountName, String adCampaignId, String adCampaignName, String adOfferId, String adOfferName, String adCreativeId, String adCreativeName, String attributionPlatform, JSONObject attributes) {
        this.adNetwork = adNetwork;
        this.subChannel = subChannel;
        this.adAccountId = adAccountId;
        this.adAccountName = adAccountName;
        this.adCampaignId = adCampaignId;
        this.adCampaignName = adCampaignName;
        this.adOfferId = adOfferId;
        this.adOfferName = adOfferName;
        this.adCreativeId = adCreativeId;
        this.adCreativeName = adCreativeName;
        this.attributionPlatform = attributionPlatform;

        // attributes goes through the inherited setter, so a subclass that overrides setAttributes
        // also changes what this constructor does.
        this.setAttributes(attributes);
    }
}
