/*
 * Carries an order as a tracked event tagged `TRACK_EVENT_TYPE_APPLICATION_ORDER` at construction.
 * It holds the amount, currency, order id, product id and product name. The strings stay null and
 * the amount stays 0.0 until set.
 */
package analytics.core;

import event.EventType;

public class ApplicationOrderEvent extends TrackEventBase {
    /**
     * Double taken as given, with no check for negative, NaN or infinite values.
     */
    public double amount;
    public String currencyType;
    public String orderId;
    public String productId;
    public String productName;

    public ApplicationOrderEvent() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_APPLICATION_ORDER.getValue());
    }

    public String getCurrencyType() {
        return this.currencyType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
