/*
 * Shows a socket's switch on/off history for the last 30 days. onCreate reads the device id from
 * the intent and sets up the title bar. initView then attaches the adapter and, only when an id is
 * present, requests the log through DeviceApi with the start and end formatted as dates. The
 * request runs on the IO scheduler and delivers to the main thread. There a non-null result
 * replaces socketLogItems, and the adapter, which reads that field directly, redraws. The
 * subscription is kept in mLogLoad so onDestroy can dispose it.
 */
package com.oblatix.devicemgt.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.R;
import com.videogo.exception.BaseException;
import com.videogo.pre.http.api.v3.DeviceApi;
import com.videogo.pre.http.bean.device.SocketLogInfoResponse;
import com.videogo.pre.http.bean.device.SocketLogItem;
import com.videogo.pre.http.core.RetrofitFactory;
import com.videogo.ui.BaseActivity;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @描述 史记日志界面
 */

public class SocketLogActivity extends BaseActivity {

    private final String TAG = SocketLogActivity.class.getSimpleName();
    private String deviceId;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.socket_log_list)
    RecyclerView mRecyclerView;

    SocketLogAdapter mAdapter;

    /**
     * Only the date part of the range reaches the server, so the time of day of start and end is
     * dropped.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Thirty days in milliseconds: 60*60*24*30 is 2,592,000 seconds, still within int. Multiplying
     * by 1000L gives 2,592,000,000 as a long, which would overflow int's limit of 2,147,483,647
     * without the L.
     */
    private static final long lastLogTime = 60 * 60 * 24 * 30 * 1000L;
    /**
     * Starts empty, so the adapter reports 0 items until a response arrives. A response replaces
     * this reference rather than filling the list.
     */
    private List<SocketLogItem> socketLogItems = new ArrayList<SocketLogItem>();
    /** The running log request; disposed when the screen is destroyed. */
    private Disposable mLogLoad;

    /** 跳转函数 */
    public static void launchFromSetting(Context context, String deviceId) {
        // The extra key must match the one initData reads.
        Intent i = new Intent(context, SocketLogActivity.class);
        i.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_log);
        ButterKnife.bind(this);
        initData();
        initTitleBar();
        initView();
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.socket_log);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initView() {
        mAdapter = new SocketLogAdapter();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // With no id no request is made and the list stays empty.
        if (deviceId != null) {
            long curTime = System.currentTimeMillis();
            // The window ends now and starts lastLogTime earlier.
            getSocketLogInfo(deviceId, curTime - lastLogTime, curTime);
        }
    }

    private void getSocketLogInfo(String deviceId, long start, long end) {
        DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        mDeviceApi.getSocketLogInfo(simpleDateFormat.format(start),
                simpleDateFormat.format(end),
                deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SocketLogInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can cancel a request still running when the screen
                        // closes.
                        mLogLoad = d;
                    }

                    @Override
                    public void onNext(SocketLogInfoResponse socketLogInfoResponse) {
                        // A null response or null data leaves the current list on screen.
                        if (socketLogInfoResponse != null && socketLogInfoResponse.getData() != null) {
                            socketLogItems = socketLogInfoResponse.getData();
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a BaseException is logged and shown as a toast, with its
                        // description and error code; any other error leaves the list unchanged
                        // without a message.
                        if (e instanceof BaseException) {
                            BaseException base = (BaseException) e;
                            int errorCode = base.getErrorCode();
                            LogUtil.infoLog(TAG, "getSocketLog onError" + base.getResultDes() + "  " + errorCode);
                            showToast(base.getResultDes() + "  " + errorCode);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLogLoad != null) {
            mLogLoad.dispose();
        }
    }

    /**
     * Reads the outer socketLogItems field on every call, so replacing that field and then calling
     * notifyDataSetChanged is enough to show new data.
     */
    class SocketLogAdapter extends RecyclerView.Adapter<SocketLogAdapter.MyViewHolder> {
        /**
         * Full timestamp for each entry, unlike the date-only format used for the request range.
         */
        private final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.socket_log_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            String on = getString(R.string.switch_on);
            String off = getString(R.string.switch_off);
            SocketLogItem item = socketLogItems.get(position);
            holder.time.setText(mDateFormat.format(item.getTime()));
            // A value of 1 shows the "on" label; any other value shows "off".
            holder.description.setText(item.getValue() == 1 ? on : off);
        }

        @Override
        public int getItemCount() {
            return socketLogItems.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView time, description;

            public MyViewHolder(View view) {
                super(view);
                time = (TextView) view.findViewById(R.id.time);
                description = (TextView) view.findViewById(R.id.description);
            }
        }
    }
}
