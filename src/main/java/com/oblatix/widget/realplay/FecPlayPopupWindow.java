/*
 * A focusable popup whose buttons choose the player's fisheye correction mode and mount place.
 * Each click reads the current mode and place from the player, replaces one of them, and writes
 * both back with setFecMode. It then restyles the buttons from what the player now reports, so the
 * player holds the state and the popup only mirrors it.
 */
package com.oblatix.widget.realplay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblatix.R;
import com.oblatix.stub.player.StandInPlayer;

import butterknife.ButterKnife;

/**
 * Picks how the player corrects a fisheye picture (180 or 360 degree panorama, fisheye, four PTZ
 * views) and where the camera is mounted (ceiling or wall), and applies both to the player.
 */
public class FecPlayPopupWindow extends PopupWindow {

    /**
     * Mode and place values passed to setFecMode and read back through getFecCorrectMode and
     * getFecPlaceMode.
     */
    public static final int CORRECT_180 = 1;
    public static final int CORRECT_360 = 2;
    public static final int CORRECT_FISHEYE = 3;
    public static final int CORRECT_PTZ4 = 4;
    public static final int PLACE_CEILING = 1;
    public static final int PLACE_WALL = 2;

    ViewGroup mPanorama180Btn;
    ViewGroup mPanorama360Btn;
    ViewGroup mFisheyeBtn;
    ViewGroup mPtz4Btn;
    ViewGroup mCeilingBtn;
    ImageView mCeilingImageView;
    TextView mCeilingTextView;
    ViewGroup mWellBtn;
    ImageView mWellImageView;
    TextView mWellTextView;
    ViewGroup mFecPlayPopupLayout;
    ViewGroup mFecPlaceLayout;

    private final StandInPlayer mPlayer;

    public FecPlayPopupWindow(Context context, StandInPlayer player) {
        super(LayoutInflater.from(context).inflate(R.layout.fec_play_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPlayer = player;
        // A fully transparent background, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ButterKnife.bind(this, getContentView());
        restyle();
    }

    void onClick(View v) {
        int mode = mPlayer.getFecCorrectMode();
        // A place of 0 is taken as ceiling, so a mode change always sends a real place: with mode
        // 2 and place 0, tapping fisheye sends setFecMode(3, 1).
        int place = mPlayer.getFecPlaceMode() == 0 ? PLACE_CEILING : mPlayer.getFecPlaceMode();
        int id = v.getId();
        if (id == R.id.panorama_180_btn) {
            mode = CORRECT_180;
        } else if (id == R.id.panorama_360_btn) {
            mode = CORRECT_360;
        } else if (id == R.id.fisheye_btn) {
            mode = CORRECT_FISHEYE;
        } else if (id == R.id.ptz_4_btn) {
            mode = CORRECT_PTZ4;
        } else {
            // Any id that is not a mode button sets the place, leaving the mode as it was:
            // well_btn means wall and every other id means ceiling.
            place = id == R.id.well_btn ? PLACE_WALL : PLACE_CEILING;
        }
        mPlayer.setFecMode(mode, place);
        restyle();
    }

    private void restyle() {
        int mode = mPlayer.getFecCorrectMode();
        mPanorama180Btn.setSelected(mode == CORRECT_180);
        mPanorama360Btn.setSelected(mode == CORRECT_360);
        mFisheyeBtn.setSelected(mode == CORRECT_FISHEYE);
        mPtz4Btn.setSelected(mode == CORRECT_PTZ4);
        // Only PLACE_WALL counts as wall, so a place of 0 shows as ceiling, matching how onClick
        // reads it.
        boolean wall = mPlayer.getFecPlaceMode() == PLACE_WALL;
        int on = mCeilingTextView.getResources().getColor(R.color.playback_button_on, null);
        int off = mCeilingTextView.getResources().getColor(R.color.playback_button, null);
        mCeilingImageView.setSelected(!wall);
        // The selected place gets the on color and the other place the plain color.
        mCeilingTextView.setTextColor(wall ? off : on);
        mWellImageView.setSelected(wall);
        mWellTextView.setTextColor(wall ? on : off);
    }
}
