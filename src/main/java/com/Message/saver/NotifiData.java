/*
 * Holds one saved notification record, with every value, including the icon and event time, kept
 * as a String. Each field has one setter and one getter, nothing is validated, and unset fields
 * read as null.
 */
package com.Message.saver;

public class NotifiData {

    /**
     * Unlike the other fields, this one is package-private, so classes in this package can read it
     * directly as well as through getIcon.
     */
    String icon;

    private String app_name;
    private String event_id;
private String group_id;

    private String event_msg;
    private String event_time;
    private String packageName;

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_msg(String event_msg) {
        this.event_msg = event_msg;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }






    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }



    public void seticon(String icon) {
        this.icon = icon;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_msg() {
        return event_msg;
    }

    public String getEvent_time() {
        return event_time;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getApp_name() {
        return app_name;
    }
}
