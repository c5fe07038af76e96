package com.videogo.pre.http.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.oblatix.testing.StandIn;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LocalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void serverCodesReachCallersAsExceptionsAndSuccessCarriesHttpCode() throws Exception {
        DeviceApi api = RetrofitFactory.createV3().create(DeviceApi.class);
        BaseRespV3 ok = api.setDevConfig("BAT000001", 1, "display_mode", "{\"mode\":2}").blockingFirst();
        assertEquals(200, ok.httpCode);
        assertEquals("{\"mode\":2}", api.getDevConfig("BAT000001", 1, "display_mode").blockingFirst().valueInfo);

        LocalInfo.getInstance().setSessionId("expired");
        try {
            api.stopWhistle("A1S000001").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(99997, ((VideoGoNetSDKException) e.getCause()).getErrorCode());
        }
        try {
            VideoGoNetSDK.getInstance().getDeviceStatus("A1S000001");
            fail();
        } catch (VideoGoNetSDKException e) {
            assertEquals(99997, e.getErrorCode());
        }
    }
}
