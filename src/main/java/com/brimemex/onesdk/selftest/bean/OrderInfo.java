/*
 * Carries the order values that a pay report sends to the self-test server. Each field has Gson's
 * @Expose, so a Gson built to skip fields without that annotation still writes all of them. There
 * are no getters, so the values are read only by reflection, as Gson's serializer does. Its
 * setters match by name the OneSDKOrderParams setters that gameOrder in the example fills.
 */
package com.brimemex.onesdk.selftest.bean;

import com.google.gson.annotations.Expose;

/**
 * 支付上报给自测服务器的订单参数
 */
public class OrderInfo {
    @Expose
    private String appName;
    @Expose
    private String balance;
    /**
     * exchangeRate, price, productCount and serverId are int, so Gson writes an unset one as 0,
     * while an unset String field is left out of the output by default.
     */
    @Expose
    private int exchangeRate;
    @Expose
    private String lv;
    @Expose
    private String orderNum;
    @Expose
    private String partyName;
    @Expose
    private int price;
    @Expose
    private String productDesc;
    @Expose
    private String productId;
    @Expose
    private int productCount;
    @Expose
    private String productName;
    @Expose
    private String roleId;
    @Expose
    private String roleName;
    @Expose
    private int serverId;
    @Expose
    private String serverName;
    @Expose
    private String vip;
    @Expose
    private String company;
    @Expose
    private String currencyName;
    @Expose
    private String ext;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
