/*
 * Holds a device model's add-flow capabilities and its texts and picture URLs keyed by code, and
 * fills views from them. getApMaker picks which of two codes applies, then dealTextView and
 * dealPicView look that code up. Each falls back to a default text or image when the info is null
 * or has no entry for the code.
 */
package com.videogo.pre.model.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import org.parceler.Parcel;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * The server's add-flow capabilities of a device model, with its texts and picture/voice URLs by
 * code. AP-mode devices (supportApMode 2) use the first code of a pair, others the second.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DeviceConfigInfo {
    int supportApMode;
    int supportDeviceDeviceLight;
    int supportBatteryManage;
    int supportNewSoundWave;
    int supportQrCode;
    HashMap<String, String> texts = new HashMap<>();
    HashMap<String, String> picUrls = new HashMap<>();

    public static String getApMaker(DeviceConfigInfo info, String apCode, String code) {
        // Only supportApMode 2 selects apCode; a null info or any other value, such as 0 or 1,
        // gives code.
        return info != null && info.getSupportApMode() == 2 ? apCode : code;
    }

    public static void dealTextView(DeviceConfigInfo info, TextView view, String code, String defaultText) {
        // A null info, a missing key and an empty value all end in defaultText, since
        // TextUtils.isEmpty treats null and "" alike.
        String text = info == null ? null : info.texts.get(code);
        view.setText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    /** Shows the default picture, then the code's picture once it has loaded from its URL. */
    public static void dealPicView(DeviceConfigInfo info, ImageView view, String code, int defaultRes, Context context) {
        // The default goes in first, so it stays shown when there is no URL or when the download
        // or decode fails.
        view.setImageResource(defaultRes);
        String url = info == null ? null : info.getPicUrl(code);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The download runs on a new thread because Android refuses network access on the main
        // thread; the view itself is only touched back on the main looper.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data that is not an image, and then the default
                // picture stays.
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public String getPicUrl(String code) {
        return picUrls.get(code);
    }

    public int getSupportApMode() {
        return supportApMode;
    }

    public int getSupportDeviceDeviceLight() {
        return supportDeviceDeviceLight;
    }

    public int getSupportBatteryManage() {
        return supportBatteryManage;
    }

    public boolean isSupportNewSoundWave() {
        // Only the value 1 counts as supported; 0 or any other number is false.
        return supportNewSoundWave == 1;
    }

    public int getSupportQrCode() {
        return supportQrCode;
    }
}
