/*
 * Checks several add-flow pieces that run outside any page. DeviceAddReport must append a JSON
 * event line to the OblatixLog store file. DeviceConfigPrama must survive both a Parcel round trip
 * and its own Intent form field for field. The pre-connect report beans must serialise their
 * fields under the expected names, and RemoteFileTimePointer must draw a red marker. The StandIn
 * rule wraps each test, and fillCaches is called only where the client values it fills are
 * compared.
 */
package com.videogo.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oblatix.ezvizlog.OblatixLog;
import com.oblatix.testing.StandIn;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.pre.model.device.DeviceConfigInfo;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.remoteplayback.RemoteFileTimePointer;
import com.videogo.report.DirectPreConnectInfo;
import com.videogo.report.P2PPreConnectInfo;
import com.videogo.util.LocalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddLogsAndModelsTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void deviceAddReportIsWrittenToTheLogStore() throws Exception {
        DeviceAddReport report = DeviceAddReport.getInstance();
        // The report is a singleton, so reset clears fields an earlier test may have set before
        // this test fills them in.
        report.reset();
        report.setDeviceInfo("DB0000001", "DOORBELL", "V1.0", 1, 0);
        // A password with a space is expected to show up as specialChar 1 in the event. Only that
        // flag is read back, not the password itself.
        report.password = "pass word";
        report.apLoginStatus = 1;
        report.reportEvent();
        // The store file may hold lines from earlier events, so only the last line, the newest
        // event, is parsed.
        List<String> lines = Files.readAllLines(new File(LocalInfo.getInstance().context.getFilesDir(), OblatixLog.STORE).toPath());
        JsonObject event = new Gson().fromJson(lines.get(lines.size() - 1), JsonObject.class);
        assertEquals("app_device_add", event.get("itemId").getAsString());
        assertEquals("DB0000001", event.get("devSeries").getAsString());
        assertEquals(1, event.get("apLoginStatus").getAsInt());
        assertEquals(1, event.get("specialChar").getAsInt());
        assertEquals(61, event.get("clientType").getAsInt());
        assertEquals(AddOblatixSceneLog.getBid(), event.get("bid").getAsString());
    }

    @Test
    public void deviceConfigPramaTravelsFieldForField() {
        DeviceConfigPrama config = ResetAndWifiConfigTest.config("Home", "{supportApMode:2,supportBatteryManage:1}");
        config.setFromDeviceSetting(true);
        config.setChimeType(2);
        Parcel parcel = Parcel.obtain();
        // Putting the wrapped config in an Intent, writing the whole Intent to a Parcel and
        // reading it back from position 0 forces real marshalling. Reading the extra from an
        // unparcelled Bundle would just return the same object.
        new Intent().putExtra("k", Parcels.wrap(config)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // Sets the class loader used to unmarshal the extras, which hold the Parceler wrapper of
        // the config.
        back.setExtrasClassLoader(getClass().getClassLoader());
        DeviceConfigPrama copy = Parcels.unwrap(back.getParcelableExtra("k"));
        assertEquals(2, copy.getChimeType());
        assertEquals(1, copy.getDeviceConfigration().getSupportBatteryManage());
        assertEquals("secret123", copy.getWifiPassword());

        // Clears the captured log so the first DeviceConfigPrama entry read below comes from
        // toIntent or the Intent constructor.
        ShadowLog.clear();
        DeviceConfigPrama fromIntent = new DeviceConfigPrama(config.toIntent(new Intent()));
        assertEquals("Home", fromIntent.getWiwiSSid());
        assertEquals("abcdef", fromIntent.getVerifycode());
        assertTrue(fromIntent.isFromDeviceSetting());
        assertTrue(fromIntent.isSupportAp());
        assertTrue(ShadowLog.getLogsForTag("DeviceConfigPrama").get(0).msg.contains("isFromDeviceSetting = true,"));
    }

    @Test
    public void reportBeansSerialiseUnderTheirNames() throws Exception {
        // Filled before the beans are built, because the assertions compare their fields with
        // LocalInfo's client id and client version.
        standIn.fillCaches();
        JsonObject p2p = new Gson().fromJson(new P2PPreConnectInfo("DB0000001").toString(), JsonObject.class);
        assertEquals(61, p2p.get("clientType").getAsInt());
        assertEquals(LocalInfo.getInstance().getClientId(), p2p.get("clnid").getAsString());
        assertTrue(p2p.has("dnt0") && p2p.has("cnt") && p2p.has("net") && p2p.has("operatorsType") && p2p.has("sysver"));
        // A serial other than the one the other bean was built with, here "nope", is expected to
        // give dnt0 -1.
        assertEquals(-1, new Gson().fromJson(new P2PPreConnectInfo("nope").toString(), JsonObject.class).get("dnt0").getAsInt());
        assertEquals(LocalInfo.getInstance().clientVersion,
                new Gson().fromJson(new DirectPreConnectInfo().toString(), JsonObject.class).get("clnver").getAsString());
    }

    /**
     * Native graphics mode makes draw paint real pixels into the Bitmap, so getPixel below reads
     * what the view drew.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timePointerDrawsARedMarker() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteFileTimePointer pointer = new RemoteFileTimePointer(app, null);
        pointer.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pointer.layout(0, 0, 40, 100);
        Bitmap bitmap = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888);
        pointer.draw(new Canvas(bitmap));
        // On the 40 by 100 view, x 20 is the middle column. Red near the top (y 2) and near the
        // bottom (y 90), but transparent 0 at x 2, means the marker runs down the middle without
        // filling the width.
        assertEquals(Color.RED, bitmap.getPixel(20, 2));
        assertEquals(Color.RED, bitmap.getPixel(20, 90));
        assertEquals(0, bitmap.getPixel(2, 90));
    }
}
