/*
 * Opens the call page for one device and channel taken from the launching intent, builds the video
 * tile and the call controls for that same device, and starts the picture at once. The activity
 * owns both holders: onCreate creates them only after the device lookup succeeds, and onDestroy
 * stops play and releases the ring and talk.
 */
package com.oblatix.play.doorvideo;

import android.os.Bundle;

import com.oblatix.R;
import com.oblatix.play.doorvideo.item.DoorVideoItemViewHolder;
import com.oblatix.play.doorvideo.operation.DoorVideoOperationViewHolder;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.RootActivity;

/**
 * The door call page (route /playerPage/DoorVideoService), opened for a door bell's incoming call:
 * the door's live picture (DoorVideoItemViewHolder) over the call's controls
 * (DoorVideoOperationViewHolder).
 */
public class DoorVideoService extends RootActivity {

    DoorVideoItemViewHolder mItemHolder;
    DoorVideoOperationViewHolder mOperationHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unknown or missing device id yields null here, and the page closes before any view is
        // set.
        DeviceInfoEx device = DeviceManager.getInstance().getDeviceInfoExById(getIntent().getStringExtra("com.intelbras.EXTRA_DEVICE_ID"));
        if (device == null) {
            finish();
            return;
        }
        // Channel 1 is used when the intent carries no channel number.
        int channelNo = getIntent().getIntExtra("com.intelbras.EXTRA_CHANNEL_NO", 1);
        setContentView(R.layout.door_video_service);
        mItemHolder = new DoorVideoItemViewHolder(findViewById(R.id.door_video_item), device, channelNo);
        mOperationHolder = new DoorVideoOperationViewHolder(this, findViewById(R.id.door_video_operation), device, channelNo);
        mItemHolder.startPlay();
    }

    @Override
    protected void onDestroy() {
        // Both holders are null when onCreate returned early for a missing device, so this check
        // guards both calls; mOperationHolder is set whenever mItemHolder is.
        if (mItemHolder != null) {
            mItemHolder.stopPlay();
            mOperationHolder.release();
        }
        super.onDestroy();
    }
}
