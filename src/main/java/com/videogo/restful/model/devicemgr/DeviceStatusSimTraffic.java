/*
 * Holds the SIM data-usage reminder settings inside DeviceStatus. Its snake_case field names are
 * the JSON keys Gson matches, so renaming a field changes which key fills it.
 */
package com.videogo.restful.model.devicemgr;

/**
 * The SIM card's data-usage reminder settings.
 */
public class DeviceStatusSimTraffic implements java.io.Serializable {

    private int remind;
    private int data_reminder;
    private String data_unit;
    /**
     * Read as an int, so a non-numeric JSON value makes Gson throw and fail the whole parse.
     */
    private int start_date_for_data_usage_stats;

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getData_reminder() {
        return data_reminder;
    }

    public void setData_reminder(int data_reminder) {
        this.data_reminder = data_reminder;
    }

    public String getData_unit() {
        return data_unit;
    }

    public void setData_unit(String data_unit) {
        this.data_unit = data_unit;
    }

    public int getStart_date_for_data_usage_stats() {
        return start_date_for_data_usage_stats;
    }

    public void setStart_date_for_data_usage_stats(int start_date_for_data_usage_stats) {
        this.start_date_for_data_usage_stats = start_date_for_data_usage_stats;
    }
}
