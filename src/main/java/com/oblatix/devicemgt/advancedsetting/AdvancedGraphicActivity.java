/*
 * Shows a device's image settings screen: a live preview of the device's first camera, with
 * controls for inverse mode and display mode. The activity only renders state and forwards taps.
 * An AdvancedGraphicPresenter built in onCreate does the device config reads and writes and calls
 * back into the view methods below. Playback starts in onResume and stops in onPause, and a block
 * mark covers the controls while playback is starting or has failed. The presenter decides whether
 * the user may leave and can hold them on the screen with a confirm dialog.
 */
package com.oblatix.devicemgt.advancedsetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.camera.CameraInfoEx;
import com.videogo.camera.CameraManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.pre.model.device.InverseMode;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import java.util.List;

public class AdvancedGraphicActivity extends BaseActivity<AdvancedGraphicContract.Presenter>
        implements AdvancedGraphicContract.View {

    //-- UI --//
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.simple_preview_view)
    SimplePreviewView mSimplePreviewView;
    @BindView(R.id.mark_block_view)
    MarkBlockView mMarkBlockView;
    @BindView(R.id.inverse_layout_view)
    InverseLayoutView mInverseLayoutView;
    @BindView(R.id.display_mode_layout_view)
    DisplayModeLayoutView mDisplayModeLayoutView;

    //-- 预览 --//
    private PreviewControl mRealPlayControl;

    //-- 业务相关 --//
    private DeviceInfoEx mDeviceInfoEx;
    private CameraInfoEx  mCameraInfo;
    private String mDeviceId;
    private AlertDialog mInverseExitDialog;

    /**
     * Starts this screen for one device. The ID goes under the same extra key that initData reads
     * and that the presenter reads through IntentDataParser, so both work on the same device.
     */
    public static void launch(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, AdvancedGraphicActivity.class);
        intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_graphic);
        ButterKnife.bind(this);

        KVStore kvStore = SPStore.Factory.getInstance(this, "oblatix_device_config");
        DataParser dataParser = new IntentDataParser(getIntent());
        // The presenter must exist before initData runs, because initData calls getPresenter() to
        // start both config loads.
        setPresenter(new AdvancedGraphicPresenter(this, dataParser, kvStore));

        initData();
        initView();
    }

    private void initData() {
        mDeviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDeviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(mDeviceId);
        List<CameraInfoEx> cameraInfoExList = CameraManager.getInstance().getCameras(mDeviceId);
        // Only the device's first camera is previewed. With no cameras, mCameraInfo stays null, no
        // PreviewControl is made, and onResume and onPause skip playback, but the config loads
        // below still run.
        if (cameraInfoExList.size() > 0)
            mCameraInfo = cameraInfoExList.get(0);
        if (mCameraInfo != null) {
            mRealPlayControl = new PreviewControl(this, mSimplePreviewView, mDeviceInfoEx, mCameraInfo);
            // The block mark goes up when playback starts or fails and comes down only on success,
            // so the setting controls stay covered until playback succeeds.
            mRealPlayControl.setListener(new PreviewControl.PlayListener() {
                @Override
                public void onStartPlay() {
                    showOptDisable();
                }

                @Override
                public void onStartPlaySuccess() {
                    showOptEnable();
                }

                @Override
                public void onStartPlayFail() {
                    showOptDisable();
                }
            });
        }

        getPresenter().loadInverseMode();
        getPresenter().loadDisplayMode();
    }

    private void initView() {
        mTitleBar.addBackButton(v -> onBackPressed());
        mInverseLayoutView.setListener(new InverseLayoutView.Listener() {
            @Override
            public void onModeDisable() {
               getPresenter().disableInverseMode();
            }

            @Override
            public void onModeEnable() {
                // Position 0 means none was chosen, and the presenter then falls back to the
                // position it last stored for this device.
                getPresenter().enableInverseMode(0);
            }

            @Override
            public void onPositionClick(int position) {
                getPresenter().enableInverseMode(position);
            }
        });
        mDisplayModeLayoutView.setListener(mode -> getPresenter().changeDisplayMode(mode));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRealPlayControl != null)
            mRealPlayControl.startRealPlay(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRealPlayControl != null)
            mRealPlayControl.stopRealPlay(false);
    }

    @Override
    public void onBackPressed() {
        // A true result means the presenter has shown the no-position dialog instead, so the back
        // press is consumed and the screen stays open.
        if (getPresenter().handleOnExit())
            return;
        super.onBackPressed();
    }

    @Override
    public void onSelectDisplayMode(int mode) {
        mDisplayModeLayoutView.setDisplayMode(mode);
    }

    @Override
    public void showInverseMode(InverseMode mode) {
        mInverseLayoutView.setInverseMode(mode);
    }

    @Override
    public void showNoInversePositionAlert() {
        // The dialog is built once and reused on later back presses. Confirm finishes the activity
        // even while inverse mode is enabled without a position; cancel only closes the dialog.
        if (mInverseExitDialog == null)
            mInverseExitDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.graphic_dialog_no_position_desc)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {})
                    .setPositiveButton(R.string.confirm, (dialog, which) -> finish())
                    .create();
        mInverseExitDialog.show();
    }

    @Override
    public void showOptEnable() {
        mMarkBlockView.hideBlockMark();
    }

    @Override
    public void showOptDisable() {
        mMarkBlockView.showBlockMark();
    }

    @Override
    public void showChangeDisplayModeFail() {
        showToast(R.string.choose_fail_try_again);
    }

    @Override
    public void showChangeDisplayModeSuccess() {
        showToast(R.string.graphic_done);
    }

    @Override
    public void showChangeInverseModeFail() {
        showToast(R.string.choose_fail_try_again);
    }

    @Override
    public void showChangeInverseModeSuccess() {
        showToast(R.string.graphic_done);
    }
}
