/*
 * Each construction overwrites the static bean, so getBean returns the most recently built order,
 * or null before any has been built. The setters change that shared object in place.
 */
package com.zero.base;

/**
 * The order Unity fills; the one created last is the one getBean() returns.
 */
public class PayBeans {

    /**
     * Nothing here clears it; the test sets it back to null by reflection so that each test starts
     * with no order.
     */
    private static PayBeans bean;

    private String orderId;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Stored as a double; the test expects 6.0 to appear as both amount and price in the payment
     * call.
     */
    private double price;

    public PayBeans() {
        bean = this;
    }

    public static PayBeans getBean() {
        return bean;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
