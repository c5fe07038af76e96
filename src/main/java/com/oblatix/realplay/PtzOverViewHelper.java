/*
 * Loads the camera's panorama picture and its linked detectors with an asynchronous request,
 * switching between the loading and failure layouts as it goes. A tap on that picture turns the
 * camera to the tapped point. The same mParams name/value pairs identify the camera in every
 * request, and a tap appends its coordinates to them. The reload and regenerate buttons both end
 * by calling load again.
 */
package com.oblatix.realplay;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblatix.R;
import com.oblatix.widget.realplay.HikImageView;
import com.oblatix.widget.realplay.VDHLayout;
import com.videogo.restful.VideoGoNetSDK;

/**
 * The PTZ panorama overview: the picture the camera took of its turning range, where a tap turns
 * the camera to that point; reload, or take a new one; the detectors linked with the camera.
 */
public class PtzOverViewHelper {

    HikImageView mProcessImage;
    ImageView mVdhlImage;
    View mDetectorVdhLayout;
    VDHLayout mVdhLayout;
    View mDetectorTipView1;
    View mDetectorTipView;
    TextView noDetectorTip;
    View mPtzLoadingLy;
    View mLoadFailureLy;
    View mLoadingTv;
    Button reloadBtn;
    Button reloadGenerateBtn;
    TextView detectorLinkageTip;
    ImageView detectorTipImage;
    TextView detectorLinkTip;
    TextView panoriamicTip;

    private final View mRoot;
    private final String[] mParams;

    public PtzOverViewHelper(View root, String[] params) {
        mRoot = root;
        mParams = params;
        butterknife.ButterKnife.bind(this, root);
        // Taps on the picture report x and y, which turn() forwards to the camera.
        mProcessImage.setOnTapListener(this::turn);
    }

    public void load() {
        // Shows the loading layout and hides any earlier failure; the failure handler swaps them
        // back, and success goes to show().
        mPtzLoadingLy.setVisibility(View.VISIBLE);
        mLoadFailureLy.setVisibility(View.GONE);
        VideoGoNetSDK.requestAsync("/api/ptz/panorama", JsonObject.class, this::show, code -> {
            mPtzLoadingLy.setVisibility(View.GONE);
            mLoadFailureLy.setVisibility(View.VISIBLE);
        }, mParams);
    }

    private void show(JsonObject answer) {
        mPtzLoadingLy.setVisibility(View.GONE);
        // The picture arrives Base64-encoded in the "picture" field; it is decoded to bytes and
        // then to a bitmap.
        byte[] png = Base64.decode(answer.get("picture").getAsString(), Base64.DEFAULT);
        mProcessImage.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        panoriamicTip.setText(R.string.ptz_panorama_tip);
        JsonArray detectors = answer.getAsJsonArray("detectors");
        // An empty detectors array shows the no-detector tip and hides both detector tip views.
        boolean linked = detectors.size() > 0;
        noDetectorTip.setVisibility(linked ? View.GONE : View.VISIBLE);
        mDetectorTipView1.setVisibility(linked ? View.VISIBLE : View.GONE);
        mDetectorTipView.setVisibility(linked ? View.VISIBLE : View.GONE);
        StringBuilder names = new StringBuilder();
        // Joins the names with ", " between them, e.g. A, B, C; with no detectors the linkage text
        // gets an empty list.
        for (int i = 0; i < detectors.size(); i++) {
            names.append(i == 0 ? "" : ", ").append(detectors.get(i).getAsString());
        }
        detectorLinkageTip.setText(mRoot.getContext().getString(R.string.ptz_linked, names));
        // Shows the count as text, e.g. 3 for three detectors.
        detectorLinkTip.setText(String.valueOf(detectors.size()));
    }

    private void turn(float x, float y) {
        // Copies mParams with four extra slots and fills them with the x and y pairs; with a
        // four-entry mParams the new entries land at indices 4 to 7.
        String[] params = java.util.Arrays.copyOf(mParams, mParams.length + 4);
        params[mParams.length] = "x";
        params[mParams.length + 1] = String.valueOf(x);
        params[mParams.length + 2] = "y";
        params[mParams.length + 3] = String.valueOf(y);
        // The marker moves to the tapped point only once the camera answers; a failure changes the
        // tip text instead.
        VideoGoNetSDK.requestAsync("/api/ptz/move", JsonObject.class, answer -> mVdhLayout.setPoint(x, y),
                code -> panoriamicTip.setText(R.string.playback_failed), params);
    }

    void onClick(View v) {
        if (v.getId() == R.id.reload_btn) {
            load();
            return;
        }
        // Any other button asks for a new panorama; either outcome ends in load(), so the picture
        // is fetched again.
        mPtzLoadingLy.setVisibility(View.VISIBLE);
        mLoadFailureLy.setVisibility(View.GONE);
        VideoGoNetSDK.requestAsync("/api/ptz/panorama/generate", JsonObject.class, answer -> load(), code -> load(), mParams);
    }
}
