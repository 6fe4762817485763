/*
 * Purchase event model: order and payment details, the product bought and how many, a payment
 * status code and a failure reason, plus the inherited attributes. Values are stored exactly as
 * given with no checks between them, so a failure reason may be present whatever payStatus holds.
 * Callers either use the no-arg constructor and setters or pass all ten values at once. Unlike the
 * order model, status is an int here.
 */
package analytics.core;

import org.json.JSONObject;

/**
 * <p>结算事件</p>
 */
public class PurchaseEventModel extends AttributedEventModel {


    // 订单 ID
    public String orderId;
    // 支付金额
    public double payAmount;
    // 币种
    public String currencyType;
    // 支付类型
    public String payType;
    // 购买商品 ID
    public String productId;
    // 购买商品名
    public String productName;
    // 购买商品数
    public int productNum;
    // 购买状态
    public int payStatus;
    // 失败原因
    public String failReason;

    /**
     * Accessors below read and write the public fields directly with no validation.
     */
    public String getCurrencyType() {
        return currencyType;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    @Override
    public String toString() {
        // Prints all nine fields except attributes; strings are quoted, while numbers are not, so
        // productNum 3 shows as productNum=3.
        return "SEPurchaseEventModel{" +
                "orderId='" + orderId + '\'' +
                ", payAmount=" + payAmount +
                ", currencyType='" + currencyType + '\'' +
                ", payType='" + payType + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productNum=" + productNum +
                ", payStatus=" + payStatus +
                ", failReason='" + failReason + '\'' +
                '}';
    }

    /**
     * Leaves strings and attributes null, payAmount at 0.0 and both int fields at 0.
     */
    public PurchaseEventModel() {
    }

    /**
     * Parameters follow the field order; productNum and payStatus are adjacent ints, so swapping
     * them compiles and stores each in the other field.
     */
    public PurchaseEventModel(String orderId, double payAmount, String currencyType, String payType, String productId, String productName, int productNum, int payStatus, String failReason, JSONObject attributes) {
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.currencyType = currencyType;
        this.payType = payType;
        this.productId = productId;
        this.productName = productName;
        this.productNum = productNum;
        this.payStatus = payStatus;
        this.failReason = failReason;

        this.setAttributes(attributes);
    }
}
