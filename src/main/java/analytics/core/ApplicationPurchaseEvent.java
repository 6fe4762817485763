/*
 * Carries a purchase as a tracked event tagged `TRACK_EVENT_TYPE_APPLICATION_PURCHASE` at
 * construction. It records currency, product and order ids, product name, amount, payment method,
 * transaction id, and two int fields, `payType` and `quantity`. Setters assign as given without
 * validation. Until set, strings stay null and the numbers stay 0.
 */
package analytics.core;

import event.EventType;

public class ApplicationPurchaseEvent extends TrackEventBase {
    public String currencyType;
    public String productName;
    public String orderId;
    /**
     * Double with no range check; 0.0 until set.
     */
    public double amount;
    /**
     * Int code passed through unchanged; it is separate from the `paymentMethod` string.
     */
    public int payType;
    public String productId;
    public String paymentMethod;
    public String transactionId;
    /**
     * Defaults to 0 rather than 1, so callers must set it explicitly.
     */
    public int quantity;

    public ApplicationPurchaseEvent() {
        super.setEventType(EventType.TRACK_EVENT_TYPE_APPLICATION_PURCHASE.getValue());
    }

    public String getCurrencyType() {
        return this.currencyType;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public double getAmount() {
        return this.amount;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
