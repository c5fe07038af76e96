/*
 * Drives one video tile for a door device: the constructor picks the display surface and fec mode,
 * startPlay and stopPlay control the player, and the player's callbacks switch the overlay through
 * show. At most one of the overlays loading, failure, play and decrypt is visible, with the cover
 * under it, and only onPlaySuccess leaves the bare picture. A click on decrypt asks for a password
 * and then restarts play; any other click restarts play directly.
 */
package com.oblatix.play.doorvideo.item;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.stub.player.StandInPlayer;
import com.oblatix.widget.realplay.FecPlayPopupWindow;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceModel;
import com.videogo.util.Utils;
import com.videogo.widget.loading.RealPlayLoadingTextView;

import butterknife.ButterKnife;

/**
 * The video tile of a door call: the door's live picture through the player, on the plain texture
 * or, for the door viewer's fisheye lens, on the corrected one; loading, failure with retry, play,
 * and decrypt, which asks for the video password when the device refused the one given.
 */
public class DoorVideoItemViewHolder implements StandInPlayer.Callback {

    /**
     * Error code the player reports for a rejected video password; onPlayFailed compares against
     * it to pick the decrypt overlay and the password message.
     */
    private static final int PASSWORD_ERROR = 20010;

    ImageView surfaceCover;
    ImageView decrypt;
    ImageView play;
    RealPlayLoadingTextView loading;
    TextureView textureView;
    TextureView fecTextureView;
    LinearLayout failure;
    TextView retry;

    private final Context mContext;
    private final StandInPlayer mPlayer;

    public DoorVideoItemViewHolder(View itemView, DeviceInfoEx device, int channelNo) {
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        // Only the DH1 model is treated as fisheye: it gets CORRECT_180 with PLACE_WALL and
        // renders on fecTextureView, while every other model uses textureView.
        boolean fisheye = device.getEnumModel() == DeviceModel.DH1;
        mPlayer = new StandInPlayer(device.getDeviceID(), channelNo);
        mPlayer.setCallback(this);
        if (fisheye) {
            mPlayer.setFecMode(FecPlayPopupWindow.CORRECT_180, FecPlayPopupWindow.PLACE_WALL);
        }
        textureView.setVisibility(fisheye ? View.GONE : View.VISIBLE);
        fecTextureView.setVisibility(fisheye ? View.VISIBLE : View.GONE);
        mPlayer.setDisplay(fisheye ? fecTextureView : textureView);
        // Until startPlay runs, the tile shows the play overlay over the cover.
        show(play);
    }

    public void startPlay() {
        show(loading);
        // The percentage is reset to 0 on every start, retries included.
        loading.setPercent(0);
        mPlayer.startRealPlay();
    }

    public void stopPlay() {
        mPlayer.stop();
        show(play);
    }

    /** Shows one of the overlays over the cover, or the picture alone (null). */
    private void show(View overlay) {
        // Passing null hides all four overlays and the cover; show(failure), for example, makes
        // failure visible and hides loading, play and decrypt.
        for (View view : new View[] {loading, failure, play, decrypt}) {
            view.setVisibility(view == overlay ? View.VISIBLE : View.GONE);
        }
        surfaceCover.setVisibility(overlay == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPlaySuccess() {
        show(null);
    }

    @Override
    public void onPlayFailed(int errorCode) {
        show(errorCode == PASSWORD_ERROR ? decrypt : failure);
        Utils.showErrorToast(mContext, errorCode, errorCode == PASSWORD_ERROR ? R.string.realplay_reason_password : R.string.realplay_failed);
    }

    void onClick(View v) {
        if (v.getId() == R.id.decrypt) {
            final EditText password = new EditText(mContext);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new AlertDialog.Builder(mContext).setTitle(R.string.door_video_password).setView(password)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // The typed password goes to the player before the restart, so the new
                        // attempt uses it; cancel leaves the tile on decrypt.
                        mPlayer.setPassword(password.getText().toString());
                        startPlay();
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        } else {
            startPlay();
        }
    }
}
