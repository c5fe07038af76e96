package com.videogo.add.device.doorbell;

import com.videogo.ui.BaseContract;

/** Pairs the chime pages with their presenter, which saves the chime type and ring duration. */
public class ChimeNoInstallContract {
    public interface View extends BaseContract.View<Presenter> {
        void onSaveChimeSuccess(int duringValue);

        void onSaveChimeFail();
    }

    public interface Presenter extends BaseContract.Presenter {
        void saveChimeSetting(String deviceId, int chimeType, int during);
    }
}
