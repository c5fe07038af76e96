package com.oblatix.devicemgt;

import com.videogo.pre.http.bean.BaseRespV3;
import com.videogo.ui.BaseContract;

/**
 * Pairs the brightness screen with its presenter, which sets a device's light brightness.
 */
public class BrightAdjustActivityContract {
    public interface View extends BaseContract.View<Presenter> {
        void configBrightSuccess(BaseRespV3 resultBean, int successLuminance);

        void configBrightFail(Throwable e);
    }

    public interface Presenter extends BaseContract.Presenter {
        void configBright(String deviceId, String channelNo, int luminance);
    }
}
