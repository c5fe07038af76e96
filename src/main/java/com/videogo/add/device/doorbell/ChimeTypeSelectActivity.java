/*
 * Lets the user choose the chime type (1, 2, or 3 for none) and routes on according to where the
 * screen was opened from. Each of the three start methods tags the intent with a source: device
 * id, device settings (which also sets the from-settings flag), or install guide (which carries a
 * device config). For sources other than the install guide, onResume asks ChimeTypeSelectPresenter
 * for the device's chime info, and onLoadChimeInfoSuccess ticks the matching box. A tap records
 * the type and opens either the video install guide or ChimeNoInstallActivity.
 */
package com.videogo.add.device.doorbell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.add.R;
import com.videogo.add.R2;
import com.videogo.pre.http.bean.device.ChimeInfo;
import com.videogo.pre.model.device.DeviceConfigPrama;
import com.videogo.ui.BaseActivity;
import com.videogo.widget.TitleBar;

import org.parceler.Parcels;

public class ChimeTypeSelectActivity extends BaseActivity<ChimeTypeSelectContract.Presenter> implements
        ChimeTypeSelectContract.View {
    @BindView(R2.id.mTitleBar)
    TitleBar        mTitleBar;
    @BindView(R2.id.top_tip_lly)
    LinearLayout    mTopTipLly;
    @BindView(R2.id.top_tip)
    TextView        mTopTip;
    @BindView(R2.id.chime_machine_ckb)
    CheckBox        mChimeMachineCkb;
    @BindView(R2.id.chime_electronic_ckb)
    CheckBox        mChimeElectronicCkb;
    @BindView(R2.id.chime_noinstall_ckb)
    CheckBox        chimeNoinstallCkb;

    /**
     * Only startWithConfig supplies deviceConfig, and only the other two start methods supply
     * deviceId. chimeType stays 0 until the user taps an option.
     */
    private DeviceConfigPrama deviceConfig;
    private ChimeInfo chimeInfo;
    private String deviceId;
    private int chimeType;
    private boolean fromDeviceSetting;
    private int source;

    // which screen opened this activity
    private static int SOURCE_DEVICE_ID = 1;
    /**
     * SOURCE_INSTALL_GUIDE is the only source that comes with a device config instead of a device
     * id.
     */
    private static int SOURCE_DEVICE_SETTING = 2;
    private static int SOURCE_INSTALL_GUIDE = 3;

    public static void startWithDeviceId( Context c, String dId) {
        Intent i = new Intent(c, ChimeTypeSelectActivity.class);
        i.putExtra("com.intelbras.EXTRA_DEVICE_ID", dId);
        i.putExtra("com.intelbrasEXTRA_FROM_ACTIVITY", SOURCE_DEVICE_ID);
        c.startActivity(i);
    }

    public static void startFromSettings( Context c, String dId) {
        Intent i = new Intent(c, ChimeTypeSelectActivity.class);
        i.putExtra("com.intelbras.EXTRA_DEVICE_ID", dId);
        i.putExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING", true);
        i.putExtra("com.intelbrasEXTRA_FROM_ACTIVITY", SOURCE_DEVICE_SETTING);
        c.startActivity(i);
    }

    public static void startWithConfig( Context c, DeviceConfigPrama configPrama) {
        Intent i = new Intent(c, ChimeTypeSelectActivity.class);
        i.putExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap(configPrama));
        i.putExtra("com.intelbrasEXTRA_FROM_ACTIVITY", SOURCE_INSTALL_GUIDE);
        c.startActivity(i);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chime_type_select_activity);
        ButterKnife.bind(this);
        fromDeviceSetting = getIntent().getBooleanExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING", false);
        // The settings entry shows a plain "chime type" title, and the other entries ask the user
        // to select one.
        mTitleBar.setTitle(fromDeviceSetting ? R.string.chime_type : R.string.select_chime_type);
        mTitleBar.setTitleBarListener(new TitleBar.SimpleClickListener() {
            public void onLeftBackClick() {
                finish();
            }
        });
        // The config extra is absent for the two device-id sources, so deviceConfig is null there;
        // the click handler checks for that before calling setChimeType.
        deviceConfig = Parcels.unwrap(getIntent().getParcelableExtra("com.intelbras.EXTRA_DEVICECONFIGPRAMA"));
        deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        // A missing source reads as 0, which is handled like any source other than the install
        // guide: chime info is loaded and the please-select tip is shown.
        source = getIntent().getIntExtra("com.intelbrasEXTRA_FROM_ACTIVITY", 0);

        if(source == SOURCE_INSTALL_GUIDE){
            mTopTip.setText(R.string.chime_type_select2);
        }else{
            mTopTip.setText(R.string.please_select_chime_type);
        }
        setPresenter(new ChimeTypeSelectPresenter(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the sources that carry a device id have something to query. Running this in
        // onResume refreshes the ticked box each time the screen returns to the front.
        if (source != SOURCE_INSTALL_GUIDE) {
            getPresenter().loadChimeInfo(deviceId);
        }
    }

    @OnClick({R2.id.chime_machine_ckb, R2.id.chime_machine, R2.id.chime_electronic_ckb,R2.id.chime_electronic, R2.id.chime_noinstall_ckb, R2.id.chime_noinstall})
    public void onViewClicked( View view) {
        // The default is 3 (no chime), so both no-install views, whose branches set nothing, end
        // up picking 3.
        int pickedType = 3;
        int viewId = view.getId();
        if (viewId == R.id.chime_machine_ckb||viewId == R.id.chime_machine) {
            pickedType = 1;
        } else if (viewId == R.id.chime_electronic_ckb||viewId == R.id.chime_electronic) {
            pickedType = 2;
        } else if (viewId == R.id.chime_noinstall_ckb) {

        } else if (viewId == R.id.chime_noinstall) {

        }

        chimeType = pickedType;
        if(deviceConfig!=null){
            deviceConfig.setChimeType(pickedType);
        }
        // From the install guide the updated config travels on. Otherwise the device id, type,
        // duration and settings flag go to ChimeNoInstallActivity.
        if(source==SOURCE_INSTALL_GUIDE){
            ChimeInstallVideoGuidActivity.start(ChimeTypeSelectActivity.this,deviceConfig,pickedType);
        }else{
            // The loaded duration is passed on, or 0 if no info has arrived yet. For example, a
            // loaded duration of 8 flows through ChimeNoInstallActivity and on to the ring time
            // screen.
            ChimeNoInstallActivity.start(ChimeTypeSelectActivity.this,deviceId,pickedType,chimeInfo==null?0:chimeInfo.getDuration(),fromDeviceSetting);
        }
    }
    @Override
    public final void onLoadChimeInfoSuccess(ChimeInfo info) {
        chimeInfo = info;
        // If the user has already picked a type on this screen and the loaded info reports type 0,
        // the picked type is written into the info before the boxes are set. For example,
        // chimeType 2 with loaded type 0 ticks the second box.
        if (chimeType != 0 && chimeInfo != null && chimeInfo.getType() == 0) {
            chimeInfo.setType(chimeType);
        }
        // All three boxes are cleared first so at most one ends up checked. A type of 0 or any
        // value outside 1 to 3 leaves all of them unchecked.
        mChimeMachineCkb.setChecked(false);
        mChimeElectronicCkb.setChecked(false);
        chimeNoinstallCkb.setChecked(false);
        if (chimeInfo.getType() == 1) {
            mChimeMachineCkb.setChecked(true);
        } else if (chimeInfo.getType() == 2) {
            mChimeElectronicCkb.setChecked(true);
        } else if (chimeInfo.getType() == 3) {
            chimeNoinstallCkb.setChecked(true);
        }
    }

    @Override
    public final void onLoadChimeInfoFail() {
        showToast(R.string.load_fail);
    }

    /**
     * Tapping the top tip row opens ChimeIntroductionActivity.
     */
    @OnClick(R2.id.top_tip_lly)
    public void onIntroductionClicked() {
        ChimeIntroductionActivity.start(this);
    }

}
