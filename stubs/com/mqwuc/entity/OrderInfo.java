// Stand-in for the channel SDK's order entity (the SDK is not rebuilt here): holds what its setters get.
package com.mqwuc.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    /** Each value set, under its setter's name without "set", in the order set. */
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void setCpOrderID(String cpOrderID) {
        values.put("CpOrderID", cpOrderID);
    }

    public void setGoodsName(String goodsName) {
        values.put("GoodsName", goodsName);
    }

    public void setCount(int count) {
        values.put("Count", count);
    }

    public void setAmount(double amount) {
        values.put("Amount", amount);
    }

    public void setGoodsID(String goodsID) {
        values.put("GoodsID", goodsID);
    }

    public void setExtrasParams(String extrasParams) {
        values.put("ExtrasParams", extrasParams);
    }
}
