/*
 * Explains device association with three description panels and then opens the association list
 * for one device. The device is looked up by the ID in the launching intent. An unknown ID
 * finishes the activity before any view is set up. W2D and WLB hosts get their own panel images,
 * and other models keep the ones from the layout.
 */
package com.oblatix.devicemgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.oblatix.widget.DashedLineViewRelativeLayout;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

public class AssociationDescribeActivity extends RootActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.layout1)
    DashedLineViewRelativeLayout mLayout1;
    @BindView(R.id.layout2)
    DashedLineViewRelativeLayout mLayout2;
    @BindView(R.id.layout3)
    DashedLineViewRelativeLayout mLayout3;
    @BindView(R.id.ok_btn)
    Button mOKBtn;

    /**
     * Set once by initData; onCreate returns early while it is null, so the click handler and
     * model checks below never see null.
     */
    private DeviceInfoEx mDevice;
    private DeviceManager mDeviceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_describe_layout);
        ButterKnife.bind(this);

        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initData();
        // initData already finished the activity when the device is unknown
        if (mDevice == null) {
            return;
        }
        mOKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(AssociationDescribeActivity.this, AssociationDeviceListActivity.class);
                it.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
                // Copies all extras of the launching intent after the ID is put, so an extra with
                // the same key in that intent overwrites the value put above.
                it.putExtras(getIntent());
                AssociationDescribeActivity.this.startActivity(it);
            }
        });
        // Only W2D and WLB replace the three images; any other model keeps the layout's defaults.
        if (mDevice.getEnumModel() == DeviceModel.W2D) {
            mLayout1.setmDescriptionImgRes(R.drawable.relate_img1);
            mLayout2.setmDescriptionImgRes(R.drawable.relate_img2);
            mLayout3.setmDescriptionImgRes(R.drawable.relate_img3);
        } else if (mDevice.getEnumModel() == DeviceModel.WLB) {
            mLayout1.setmDescriptionImgRes(R.drawable.relate_wlb_img1);
            mLayout2.setmDescriptionImgRes(R.drawable.relate_wlb_img2);
            mLayout3.setmDescriptionImgRes(R.drawable.relate_wlb_img3);
        }
    }


    /**
     * Looks up the device passed by ID. An unknown ID shows a toast, returns RESULT_OK and finishes.
     */
    private void initData() {
        String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDeviceManager = DeviceManager.getInstance();
        mDevice = mDeviceManager.getDeviceInfoExById(deviceId);
        if (mDevice == null) {
            showToast(R.string.device_have_not_added);
            setResult(RESULT_OK);
            finish();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK, the same result as the unknown-device exit.
        setResult(RESULT_OK);
        finish();
    }
}
