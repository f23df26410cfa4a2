/*
 * Carries the role values that the role reports send to the self-test server, with setters and
 * Gson's @Expose on each field as in the order bean. It has no field for OneSDKUserInfo's extended
 * map, so that part of a role is not carried here.
 */
package com.brimemex.onesdk.selftest.bean;

import com.google.gson.annotations.Expose;

/**
 * 角色上报给自测服务器的参数
 */
public class RoleInfo {
    @Expose
    private String roleId;
    @Expose
    private String balance;
    @Expose
    private String lv;
    @Expose
    private String partyName;
    /**
     * roleCreateTime and zoneId are primitives, so Gson writes them as 0 when unset, while an
     * unset String field is omitted.
     */
    @Expose
    private long roleCreateTime;
    @Expose
    private String roleName;
    @Expose
    private String vip;
    @Expose
    private int zoneId;
    @Expose
    private String zoneName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
