/*
 * Holds one followed person as parsed from JSON: uid, phone, remark name, avatar, online time,
 * position text with its description, and places with entry and exit alerts. The nested
 * InOutLocationsBean describes one such place by key name, description and an on/off flag. The
 * place list starts empty, and its setter replaces null with a new empty list.
 */
package com.bridario.lib_common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关心的人，geo 为 "纬度,经度"
 */
public class PersonListInfo {
    private int uid;
    private String phone;
    private String remarkName;
    private String avatar;
    private String onlineTime;
    /**
     * Split it on the comma to get the two numbers, latitude first.
     */
    private String geo;
    private String geoDesc;
    private List<InOutLocationsBean> inOutLocations = new ArrayList<>();

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getGeoDesc() {
        return geoDesc;
    }

    public void setGeoDesc(String geoDesc) {
        this.geoDesc = geoDesc;
    }

    public List<InOutLocationsBean> getInOutLocations() {
        return inOutLocations;
    }

    public void setInOutLocations(List<InOutLocationsBean> inOutLocations) {
        // For example, a null argument leaves an empty list, so later loops over getInOutLocations
        // need no null check.
        this.inOutLocations = inOutLocations == null ? new ArrayList<InOutLocationsBean>() : inOutLocations;
    }

    /**
     * 进出提醒的地点
     */
    public static class InOutLocationsBean {
        /**
         * Key name of the place, kept as text alongside its geoDesc.
         */
        private String keyName;
        private String geoDesc;
        private boolean effect;

        public String getKeyName() {
            return keyName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public String getGeoDesc() {
            return geoDesc;
        }

        public void setGeoDesc(String geoDesc) {
            this.geoDesc = geoDesc;
        }

        public boolean isEffect() {
            return effect;
        }

        public void setEffect(boolean effect) {
            this.effect = effect;
        }
    }
}
