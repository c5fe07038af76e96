/*
 * Defence plan screen for one device: it looks the device up by the id in the intent, finishes
 * when it is missing, and otherwise shows a non-swipeable two-page pager holding
 * DeviceDefenceModeFragment and DeviceSafeModePlanFragment, both given the device id.
 */
package com.oblatix.devicemgt.safemode;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;
import com.videogo.widget.CustomViewPager;
import com.videogo.widget.TitleBar;
import com.videogo.widget.sdk.FragmentPagerAdapter;

/**
 * 设防方案页面
 */
public class DeviceDefenceSettingActivity extends RootActivity implements View.OnClickListener{
    private TitleBar            mTitleBar;

    private CustomViewPager     mViewPager;

    private ViewGroup           mSwitchLayout;

    /**
     * Null triggers finish in initData; initViews and the pager adapter constructor read its id,
     * so both rely on it being set.
     */
    private DeviceInfoEx                mDevice;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.defence_setting_page);

        findViews();
        initData();
        initViews();
        initTitleBar();
    }

    /**
     * 查找子控件
     */
    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mViewPager = (CustomViewPager) findViewById(R.id.view_pager);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        mDevice = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        if (mDevice == null) {
            // finish does not end onCreate, so initViews and initTitleBar still run afterwards;
            // initViews checks mDevice for that reason.
            this.finish();
            return;
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        mTitleBar.setTitle(R.string.defence_plan_title);
        mTitleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DeviceDefenceSettingActivity.this.onBackPressed();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        if (mDevice != null) {
            mViewPager.scrollEnabled = false;
            mViewPager.setAdapter(new ViewPagerAdapter(this.getFragmentManager()));
            // The screen opens on page 1, the safe-mode plan fragment, not page 0.
            mViewPager.setCurrentItem(1);
        }
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] mFragments;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

            // One Bundle carrying only the device id is shared by both fragments as their
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putString("com.intelbras.EXTRA_DEVICE_ID", mDevice.getDeviceID());
            mFragments = new Fragment[2];
            mFragments[0] = new DeviceDefenceModeFragment();
            mFragments[0].setArguments(bundle);
            mFragments[1] = new DeviceSafeModePlanFragment();
            mFragments[1].setArguments(bundle);
        }

        /* (non-Javadoc)
         * @see com.videogo.widget.sdk.FragmentPagerAdapter#getItem(int)
         */
        @Override
        public Fragment getItem(int position) {
            // Both pages are created once in the constructor, so getItem hands back the same
            // instances each time.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

    }

    @Override
    public void onClick(View v) {
        
    }
}
