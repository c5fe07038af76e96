/*
 * Lists a device's bell call records in a pull-to-refresh RecyclerView, fetching them page by page
 * through CallRecordPresenter, which reports back through getBellCallRecordInfosSuccess and
 * getBellCallRecordInfosFail. onCreateView builds the list view and the presenter, then runs
 * initData (device serial), initView (empty view, adapter and first request) and initListener (tap
 * to open the detail screen) in that order. Paging is driven by mLeastTime: an empty value marks a
 * first-page request whose success replaces the list. Otherwise it holds the calling time of the
 * last record received, so the next request continues from there. Pull modes follow the data: BOTH
 * while records exist, PULL_FROM_START when there are none, and the footer is switched off once a
 * short page arrives.
 */
package com.oblatix.devicemgt.cateye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.R;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.device.DeviceModel;
import com.videogo.main.BaseFragment;
import com.videogo.restful.bean.resp.BellCallRecordInfo;
import com.videogo.util.Utils;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.PullToRefreshHeader;
import com.videogo.widget.common.EZEmptyView;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;
import com.videogo.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CallRecordFragment extends BaseFragment<CallRecordContract.Presenter> implements CallRecordContract.BellCallRecordView {

    private Activity                      mContext;
    private PullToRefreshRecyclerView     mPullToRefreshRecyclerView;
    private RecyclerView                  mRecyclerView;
    private BellCallRecordAdapter         mAdapter;
    private DeviceManager                 mDeviceManager;
    private DeviceInfoEx                  mDevice;
    private EZEmptyView                   mEmptyView;
    /**
     * Paging cursor. An empty string means the first page; after each non-empty page it holds the
     * calling time of that page's last record.
     */
    private String                        mLeastTime = "";
    /**
     * The status filter and the page size are never changed in this class, so every request sends
     * -1 and 30.
     */
    private int                           mMsgStatus = -1;
    private int                           mPageSize = 30;
    private String                        mDeviceSerial;
    private CallRecordPresenter           mPresenter;
    /**
     * Records accumulated across pages. The adapter gets this list, and it is also parceled whole
     * for the detail screen.
     */
    private List<BellCallRecordInfo> mBellCallRecordInfos = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mPullToRefreshRecyclerView = new PullToRefreshRecyclerView(mContext);
        mPullToRefreshRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.common_bg));
        // The presenter must be set before initData, which reads it back through getPresenter.
        setPresenter(new CallRecordPresenter(mContext, this));
        // The order matters: initData sets the serial and the DeviceManager that initView uses,
        // and initView creates mAdapter, which initListener needs.
        initData();
        initView();
        initListener();
        return mPullToRefreshRecyclerView;
    }

    private void initData(){
        mPresenter = (CallRecordPresenter) getPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeviceSerial = bundle.getString("com.intelbras.EXTRA_DEVICE_ID");
        } else {
            // finish only closes the host activity; this method and the rest of onCreateView keep
            // running.
            mContext.finish();
        }
        if (TextUtils.isEmpty(mDeviceSerial)) {
            mContext.finish();
        }
        mDeviceManager = DeviceManager.getInstance();
    }

    private void initView(){
        mDevice = mDeviceManager.getDeviceInfoExById(mDeviceSerial);
        // Picks the empty-state artwork by model: the three doorbell models share one image and
        // text, DH1 gets another, and an unknown device or any other model gets a bare empty view.
        if (mDevice != null && (mDevice.getEnumModel() == DeviceModel.DOORBELL
                || mDevice.getEnumModel() == DeviceModel.DOORBELL_BATTERY
                || mDevice.getEnumModel() == DeviceModel.DOORBELL_HIK)) {
            mEmptyView = new EZEmptyView.Builder(mContext)
                    .setImage(R.drawable.iamge_ring_the_doorbell)
                    .setDescription(R.string.door_bell_record_empty_desc).build();
        } else if (mDevice != null && mDevice.getEnumModel() == DeviceModel.DH1) {
            mEmptyView = new EZEmptyView.Builder(mContext)
                    .setImage(R.drawable.iamge_ring_the_bell)
                    .setDescription(R.string.bell_call_record_empty_desc).build();
        } else {
            mEmptyView = new EZEmptyView.Builder(mContext).build();
        }
        // The 44dp top padding pushes the empty view's content down inside its container.
        mEmptyView.setPadding(0, Utils.dip2px(mContext, 44f), 0, 0);

        initPullToRefreshRecyclerView();
        showLoadingView();
        // First request: mLeastTime is still empty, so a successful result replaces the list.
        mPresenter.getBellCallRecordInfos(mDeviceSerial, mLeastTime, mMsgStatus, mPageSize);
    }

    private void initPullToRefreshRecyclerView() {
        mPullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // The header shows pull-to-refresh without a time label; the footer is the
                // load-more indicator.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME);
                } else {
                    return new PullToRefreshFooter(context);
                }
            }
        });
        mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        mPullToRefreshRecyclerView.onRefreshListener = new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isHeaderRefresh) {
                // A header pull resets the cursor so the response is treated as a first page and
                // clears the list. A footer pull keeps the cursor and appends the next page.
                if (isHeaderRefresh) {
                    mEmptyView.hide();
                    mLeastTime = "";
                }
                mPresenter.getBellCallRecordInfos(mDeviceSerial, mLeastTime, mMsgStatus, mPageSize);
            }
        };
        mRecyclerView = mPullToRefreshRecyclerView.refreshableView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BellCallRecordAdapter(mContext, mDeviceSerial);
        mRecyclerView.setAdapter(mAdapter);

        // supportResolution is read as "min-max" split on '-'. If either end equals 3, the adapter
        // gets true. For example, "1-3" gives true and "1-2" gives false. A value without '-' has
        // one part, so the adapter is left unchanged.
        if (mDevice != null) {
            String supportResolution = mDevice.getSupportResolution();
            if (!TextUtils.isEmpty(supportResolution)) {
                String[] resolution = supportResolution.split("-");
                if (resolution != null && resolution.length > 1) {
                    int minResolution = Integer.parseInt(resolution[0]);
                    int maxResolution = Integer.parseInt(resolution[1]);
                    if (minResolution == 3 || maxResolution == 3) {
                        mAdapter.setResolution(true);
                    } else {
                        mAdapter.setResolution(false);
                    }
                }
            }
        }
    }

    private void initListener(){
        mAdapter.setOnItemClickListener(new BellCallRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BellCallRecordInfo bellCallRecordInfo) {
                Intent intent = new Intent(mContext, BellCallDetailActivity.class);
                // Passes the entire accumulated list plus the tapped record's position in it.
                // indexOf compares with equals and gives -1 if the record is not found.
                intent.putExtra("com.intelbrasEXTRA_BELLCALL_INFOS", Parcels.wrap(mBellCallRecordInfos));
                intent.putExtra("com.intelbrasEXTRA_BELLCALL_POS", mBellCallRecordInfos.indexOf(bellCallRecordInfo));
                intent.putExtra("com.intelbras.EXTRA_DEVICE_ID", mDeviceSerial);
                mContext.startActivity(intent);
            }
        });
    }
    @Override
    public void getBellCallRecordInfosSuccess(List<BellCallRecordInfo> bellCallRecordInfoList) {
        // Runs on every successful fetch, before the list is updated, whatever the page contains.
        mPresenter.updateAllMsgStatus(mDeviceSerial);
        mPullToRefreshRecyclerView.onRefreshComplete();
        dismissLoadingRetryView();

        // Checked before mLeastTime is advanced below, so only a first-page response clears the
        // previously shown records.
        if (TextUtils.isEmpty(mLeastTime)) {
            mBellCallRecordInfos.clear();
        }
        if (bellCallRecordInfoList != null && bellCallRecordInfoList.size() > 0) {
            mEmptyView.hide();
            // Advances the cursor to the last record of this page, so the next footer pull fetches
            // what follows it.
            mLeastTime = bellCallRecordInfoList.get(bellCallRecordInfoList.size() - 1).getCallingTime();
            mBellCallRecordInfos.addAll(bellCallRecordInfoList);
            mAdapter.setList(mBellCallRecordInfos);
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
            // A page shorter than the page size ends paging. For example, 12 records against 30
            // disables the footer. A full page of 30 leaves it on, so the next pull may return
            // nothing.
            if (bellCallRecordInfoList.size() < mPageSize) {
                mPullToRefreshRecyclerView.setFooterRefreshEnabled(false);
            }

        }
        // No records at all, either after a first-page reload or after an empty first page: the
        // empty view is shown and only pull-from-start stays available.
        if (mBellCallRecordInfos.size() == 0) {
            // show the empty view once, either over the activity content or inside the builder's container
            if (!mEmptyView.showing && mEmptyView.builder != null
                    && !EZEmptyView.Builder.getActivity(mEmptyView.builder).isFinishing()) {
                // showing is set before the view is added, so repeated empty results don't attach
                // it twice. The check above also skips adding it to an activity that is finishing.
                mEmptyView.showing = true;
                if (EZEmptyView.Builder.getContainer(mEmptyView.builder) == null) {
                    EZEmptyView.Builder.getActivity(mEmptyView.builder).addContentView(mEmptyView,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    EZEmptyView.Builder.getContainer(mEmptyView.builder).addView(mEmptyView,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        }
        // Runs for every response, including an empty one, so the adapter reflects any clearing
        // done above.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBellCallRecordInfosFail(Throwable e) {
        mPullToRefreshRecyclerView.onRefreshComplete();
        dismissLoadingRetryView();
        // Keeps records already on screen. The full retry view appears only when nothing has been
        // loaded, and otherwise a toast reports the failure.
        if (mBellCallRecordInfos.size() == 0) {
            showRetryView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    // Retry always starts again from the first page, whatever the cursor held when
                    // the request failed.
                    mLeastTime = "";
                    mPresenter.getBellCallRecordInfos(mDeviceSerial, mLeastTime, mMsgStatus, mPageSize);
                }
            });
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        } else {
            showToast(R.string.refresh_fail);
            mPullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        }

    }
}
