/*
 * Checks that the battery page shows the remaining charge from the device's extended status. In
 * one test the page is opened through its launch helper with 30% set in the cloud. In the other
 * the cached device has no extended status, so the page has to fetch it.
 */
package com.oblatix.devicemgt.cateye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblatix.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CateBatteryManagerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheBatteryStatusFromTheServer() throws Exception {
        standIn.fillCaches();
        // powerRemaining 30 must appear as "Battery left: 30%".
        standIn.cloud.device("DH1000001").getAsJsonObject("deviceExtStatus").addProperty("powerRemaining", 30);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is started by launch on a plain activity, and the intent it started is
        // reopened.
        CateBatteryManagerActivity.launch(caller, "DH1000001");
        CateBatteryManagerActivity page = standIn.open(CateBatteryManagerActivity.class,
                shadowOf(caller).getNextStartedActivity());
        StandIn.await(() -> "Battery left: 30%".contentEquals(page.mBatteryTv.getText()));
        assertEquals("How to charge", page.mBatteryTvTitle.getText().toString());
    }

    @Test
    public void opensWithoutACachedStatusAndShowsTheFetchedOne() throws Exception {
        JsonObject device = standIn.cloud.device("DH1000001");
        // Removing the status before fillCaches and restoring it afterwards leaves the cache
        // without it, while the cloud still answers 45%.
        JsonElement status = device.remove("deviceExtStatus");
        standIn.fillCaches();
        device.add("deviceExtStatus", status);
        CateBatteryManagerActivity page = standIn.openDevicePage(CateBatteryManagerActivity.class, "DH1000001");
        StandIn.await(() -> "Battery left: 45%".contentEquals(page.mBatteryTv.getText()));
    }
}
