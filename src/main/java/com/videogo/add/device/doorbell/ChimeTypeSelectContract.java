package com.videogo.add.device.doorbell;

import com.videogo.pre.http.bean.device.ChimeInfo;
import com.videogo.ui.BaseContract;

/** Pairs the chime type page with its presenter, which reads the door bell's chime from the server. */
public class ChimeTypeSelectContract {
    public interface View extends BaseContract.View<Presenter> {
        void onLoadChimeInfoSuccess(ChimeInfo info);

        void onLoadChimeInfoFail();
    }

    public interface Presenter extends BaseContract.Presenter {
        void loadChimeInfo(String deviceId);
    }
}
