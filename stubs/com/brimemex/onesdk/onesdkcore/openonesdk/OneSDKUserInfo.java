/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.openonesdk;

import java.util.HashMap;

/** The role that the game reports; extended fields are kept by channel id. */
public class OneSDKUserInfo {
    private final HashMap<Integer, HashMap<String, String>> mExtendedField = new HashMap<Integer, HashMap<String, String>>();
    private String mRoleId;
    private String mRoleName;
    private long mRoleCreateTime;
    private String mLv;
    private String mVip;
    private String mBalance;
    private String mPartyName;
    private int mZoneId;
    private String mZoneName;

    public String getRoleId() {
        return mRoleId;
    }

    public void setRoleId(String roleId) {
        mRoleId = roleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public long getRoleCreateTime() {
        return mRoleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        mRoleCreateTime = roleCreateTime;
    }

    public String getLv() {
        return mLv;
    }

    public void setLv(String lv) {
        mLv = lv;
    }

    public String getVip() {
        return mVip;
    }

    public void setVip(String vip) {
        mVip = vip;
    }

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
    }

    public String getPartyName() {
        return mPartyName;
    }

    public void setPartyName(String partyName) {
        mPartyName = partyName;
    }

    public int getZoneId() {
        return mZoneId;
    }

    public void setZoneId(int zoneId) {
        mZoneId = zoneId;
    }

    public String getZoneName() {
        return mZoneName;
    }

    public void setZoneName(String zoneName) {
        mZoneName = zoneName;
    }

    public HashMap<Integer, HashMap<String, String>> getExtendedField() {
        return mExtendedField;
    }
}
