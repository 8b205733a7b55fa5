/*
 * Describes one membership plan as parsed from JSON: id, name, real and original amounts, a
 * per-day price, a description and an int default marker.
 */
package com.bridario.lib_common.bean;

/**
 * 会员套餐
 */
public class VIPAndDiamondInfo {
    private int id;
    private String name;
    /**
     * Amounts are strings, so they display exactly as sent and must be parsed before any
     * arithmetic.
     */
    private String realAmount;
    private String originAmount;
    private String pricePerDay;
    private String descri;
    /**
     * An int rather than a boolean, so callers compare it against a number.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(String pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public String getDescri() {
        return descri;
    }

    public void setDescri(String descri) {
        this.descri = descri;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
