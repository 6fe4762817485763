/*
 * Order event model: order ID, pay amount, currency, pay type and status, plus the inherited
 * attributes. payAmount is a double that is neither scaled nor rounded, so it holds whatever
 * amount and unit the caller passes.
 */
package analytics.core;

import org.json.JSONObject;

/**
 * <p>下单事件</p>
 */
public class OrderEventModel extends AttributedEventModel {

    // 订单 ID
    public String orderId;
    // 订单支付金额
    public double payAmount;
    // 币种
    public String currencyType;
    // 支付类型
    public String payType;
    /**
     * status is a String here, while the purchase model uses an int payStatus.
     */
    public String status;


    public String getCurrencyType() {
        return currencyType;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The double is added as text, so 9.9 prints as 9.9 and a whole 10 as 10.0; attributes are
        // left out.
        return "SEOrderEventModel{" +
                "orderId='" + orderId + '\'' +
                ", payAmount=" + payAmount +
                ", currencyType='" + currencyType + '\'' +
                ", payType='" + payType + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Parameters follow the field order, with attributes last and stored through setAttributes.
     */
    public OrderEventModel(String orderId, double payAmount, String currencyType, String payType, String status, JSONObject attributes) {
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.currencyType = currencyType;
        this.payType = payType;
        this.status = status;

        this.setAttributes(attributes);
    }

    /**
     * Leaves the strings and attributes null and payAmount at 0.0.
     */
    public OrderEventModel() {

    }
}
