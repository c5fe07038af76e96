package com.oblatix.devicemgt.advancedsetting;

import com.videogo.pre.model.device.InverseMode;
import com.videogo.ui.BaseContract;

/**
 * Pairs the image settings view with its presenter, which loads and saves the device's inverse
 * mode and display mode.
 */
public class AdvancedGraphicContract {
    public interface View extends BaseContract.View<Presenter> {
        void onSelectDisplayMode(int mode);

        void showInverseMode(InverseMode mode);

        void showNoInversePositionAlert();

        void showOptEnable();

        void showOptDisable();

        void showChangeDisplayModeFail();

        void showChangeDisplayModeSuccess();

        void showChangeInverseModeFail();

        void showChangeInverseModeSuccess();
    }

    public interface Presenter extends BaseContract.Presenter {
        void enableInverseMode(int position);

        void disableInverseMode();

        void changeDisplayMode(int mode);

        void loadInverseMode();

        void loadDisplayMode();

        boolean handleOnExit();
    }
}
