/*
 * Holds at most one MediaPlayer, which prepares a voice URL in the background and starts playing
 * once prepared.
 */
package com.videogo.add.device;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.videogo.util.LogUtil;

/** Plays a voice prompt from a URL while a Wi-Fi config step is on screen. */
public class WificonfigMediaManager {
    private MediaPlayer player;

    public void playVoice(String url) {
        // An empty or null URL returns before stopVoice, so a voice already playing keeps going.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        stopVoice();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.debugLog("WificonfigMediaManager", "playVoice failed: " + e);
            // A failed setup releases the new player, leaving no player behind.
            stopVoice();
        }
    }

    public void stopVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
