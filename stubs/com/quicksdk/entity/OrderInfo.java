// Stand-in for the QuickSDK channel SDK's order (not rebuilt): keeps the values set on it.
package com.quicksdk.entity;

/**
 * Setters only store each value in the inherited map, without any checks.
 */
public class OrderInfo extends Values {

    public void setCpOrderID(String cpOrderId) {
        values.put("cpOrderID", cpOrderId);
    }

    public void setGoodsName(String goodsName) {
        values.put("goodsName", goodsName);
    }

    public void setAmount(double amount) {
        values.put("amount", amount);
    }

    public void setGoodsID(String goodsId) {
        values.put("goodsID", goodsId);
    }

    public void setGoodsDesc(String goodsDesc) {
        values.put("goodsDesc", goodsDesc);
    }

    public void setPrice(double price) {
        values.put("price", price);
    }

    public void setExtrasParams(String extrasParams) {
        values.put("extrasParams", extrasParams);
    }
}
