/*
 * Gives a fragment a presenter slot and a loading / retry layer. The layer is built once, on the
 * first show call that finds an attached activity. Later show calls only switch which of its two
 * centred children is visible, and dismiss only hides the layer. Without an activity the show
 * calls do nothing.
 */
package com.videogo.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblatix.R;

/**
 * A fragment with a presenter and a loading / retry layer. The layer lies over the activity's
 * content and lets touches through except on its retry text.
 */
public class BaseFragment<P> extends RootFragment {

    private P mPresenter;
    private FrameLayout mStateLayer;
    private ProgressBar mLoadingView;
    private TextView mRetryView;

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void showLoadingView() {
        if (stateLayer()) {
            mRetryView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mStateLayer.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the retry text; a tap on it runs onRetry. */
    public void showRetryView(View.OnClickListener onRetry) {
        if (stateLayer()) {
            mLoadingView.setVisibility(View.GONE);
            mRetryView.setOnClickListener(onRetry);
            mRetryView.setVisibility(View.VISIBLE);
            mStateLayer.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoadingRetryView() {
        // Checks the field and not the activity, so dismissing before any show call does nothing.
        if (mStateLayer != null) {
            mStateLayer.setVisibility(View.GONE);
        }
    }

    private boolean stateLayer() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (mStateLayer == null) {
            mStateLayer = new FrameLayout(activity);
            FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mLoadingView = new ProgressBar(activity);
            mStateLayer.addView(mLoadingView, center);
            mRetryView = new TextView(activity);
            mRetryView.setText(R.string.frame_retry);
            // The retry text gets a copy of the centred params, so each child has its own params
            // object with the same centre gravity.
            mStateLayer.addView(mRetryView, new FrameLayout.LayoutParams(center));
            // MATCH_PARENT in both directions makes the centred loading bar and retry text sit in
            // the middle of the activity's content.
            activity.addContentView(mStateLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return true;
    }
}
