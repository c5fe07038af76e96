/*
 * Holds the cloud playback controls used in both portrait and landscape: a horizontal clip list, a
 * time bar with a zoom slider, and buttons that pass their clicks to CloudPlaybackPlugin.
 * initCommonView must run after the views are bound; it records the list's center, sets up the
 * RecyclerView, and tags views with the orientation and zoom ratio. As the user scrolls, the
 * holder tracks which item, and which fraction of it, lies under the center line.
 * scrollCloudListView brings a requested item and fraction to the center, and it finishes in the
 * scroll listener when the target is not yet laid out.
 */
package com.oblatix.playback.cloud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblatix.R;
import com.oblatix.playback.widget.EZDefaultItemAnimator;
import com.oblatix.playback.widget.HistoryTimeBar;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

class CommonViewHolder {
    private CloudPlaybackPlugin mCloudPlaybackPlugin;

    @BindView(R.id.cloud_list)
    RecyclerView mCloudListView;
    /**
     * Pixel gap applied to each side of every inner item, 2dp, so neighbours sit two gaps apart.
     */
    private int mCloudItemDivider;
    /**
     * Item index and fraction of that item's width (0 to 1) under the list's center line; updated
     * only while no adjustment is pending.
     */
    protected int mScrollPosition = 0;
    protected double mScrollOffset = 0;
    /**
     * Item and fraction last requested by scrollCloudListView, which onScrolled uses to finish a
     * pending adjustment.
     */
    protected int mTargetScrollPosition = 0;
    protected double mTargetScrollOffset = 0;
    /**
     * 0 means no adjustment is pending, 1 means a smooth one is pending and 2 means an instant
     * one.
     */
    private int mNeedScrollAdjust = 0;

    @BindView(R.id.cloud_time_bar)
    HistoryTimeBar mHistoryTimeBar;
    @BindView(R.id.cloud_bar_layout)
    ViewGroup mCloudBarLayout;
    @BindView(R.id.indicator)
    View mIndicatorView;
    @BindView(R.id.forward_button)
    ImageButton mForwardButton;
    @BindView(R.id.zoom_button)
    ImageButton mZoomButton;
    @BindView(R.id.zoom_bar)
    SeekBar mZoomBar;
    /**
     * Ratio between the factors of neighbouring slider steps, chosen so that 1000 steps span the
     * range from maxFactor to minFactor.
     */
    private double mZoomBarRatio;
    @BindView(R.id.capture_button)
    ImageButton mCaptureButton;

    /**
     * Half the measured screen dimension; used as the outer padding of the first and last items so
     * that either can be scrolled to the center.
     */
    private int mCenterX;

    public CommonViewHolder(CloudPlaybackPlugin plugin, LayoutInflater inflater, ViewGroup parent) {
        mCloudPlaybackPlugin = plugin;
        mCloudItemDivider = Utils.dip2px(mCloudPlaybackPlugin.getContext(), 2f);
    }

    protected void initCommonView(View root, boolean landscape) {
        DisplayMetrics dm = mCloudPlaybackPlugin.getResources().getDisplayMetrics();
        // Uses heightPixels when landscape is true and widthPixels otherwise; for 1080 pixels the
        // center is 540.
        int width = landscape ? dm.heightPixels : dm.widthPixels;
        mCenterX = width / 2;
        // mCenterX is set before the list is set up, so the item decoration sees it from the first
        // layout.
        initRecyclerView(landscape);

        mRecordButton.setTag(R.id.tag_key_value, Boolean.FALSE);
        mHistoryTimeBar.setTag(R.id.tag_key_flag, landscape);
        mForwardButton.setTag(R.id.tag_key_forward_video, Boolean.TRUE);
        mZoomBar.setTag(R.id.tag_key_flag, landscape);
        // Example: with minFactor 1 and maxFactor 1000, the ratio is 0.001 to the power 0.001,
        // about 0.99312, so factor = maxFactor × ratio^progress gives 1000 at progress 0 and 1 at
        // progress 1000.
        mZoomBarRatio = Math.pow((double) mHistoryTimeBar.getMinFactor() / mHistoryTimeBar.getMaxFactor(), 0.001D);
        mZoomBar.setTag(R.id.tag_key_value, mZoomBarRatio);
        // The maximum of 1000 matches the 0.001 exponent above, so the full slider covers the
        // whole factor range.
        mZoomBar.setMax(1000);
    }

    protected void initRecyclerView(final boolean landscape) {
        mCloudListView.setTag(R.id.tag_key_view, mIndicatorView);
        mCloudListView.setTag(R.id.tag_key_play_drag, Boolean.FALSE);
        mCloudListView.setTag(R.id.tag_key_flag, landscape);
        // mLayoutManager is assigned here, and both onScrolled and scrollCloudListView depend on
        // it, so this method must run before any scroll request.
        mCloudListView.setLayoutManager(mLayoutManager = new LinearLayoutManager(mCloudPlaybackPlugin.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCloudListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With mCenterX 540, the first item gets 540px on its left and the last gets 540px
                // on its right; a single item gets 540 on both sides, and every other edge gets
                // the 2dp divider.
                int pos = parent.getChildAdapterPosition(view);
                outRect.set(pos == 0 ? mCenterX : mCloudItemDivider, 0,
                        pos == state.getItemCount() - 1 ? mCenterX : mCloudItemDivider, 0);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Fills the list background with black in landscape and leaves it transparent in
                // portrait.
                c.drawColor(landscape ? Color.BLACK : Color.TRANSPARENT);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

            }
        });
        mCloudListView.setItemAnimator(new EZDefaultItemAnimator());
        mCloudListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Child index n is taken to be adapter position position + n, counting from the
                // first visible item.
                int position = mLayoutManager.findFirstVisibleItemPosition();
                // Skipped while an adjustment is pending, so positions passed during a
                // programmatic scroll are not recorded as the current one.
                if (mNeedScrollAdjust == 0) {
                    //没有需要调整的滚动状态，那么更新当前滚动坐标
                    int left = recyclerView.getWidth() / 2;
                    // Scanning from the right, the first child whose left edge is at or before the
                    // center lies under it. Example: with a center of 540, a child at left 400 and
                    // width 280 gives an offset of (540 − 400) / 280 = 0.5.
                    for (int n = recyclerView.getChildCount() - 1; n >= 0; --n) {
                        View child = recyclerView.getChildAt(n);
                        if (child.getLeft() <= left) {
                            mScrollPosition = position + n;
                            mScrollOffset = (double) (left - child.getLeft()) / child.getWidth();
                            break;
                        }
                    }
                }
                if (mNeedScrollAdjust != 0) {
                    int option = mNeedScrollAdjust;
                    // getChildAt returns null when the index lies outside the laid-out children,
                    // for example when the target is still off screen.
                    View child = mCloudListView.getChildAt(mTargetScrollPosition - position);
                    if (child != null) {
                        // Cleared first so the onScrolled call caused by this adjustment does not
                        // repeat it. While the target is not laid out yet, the adjustment waits.
                        mNeedScrollAdjust = 0;
                        if (option == 1) {
                            // The delta moves the target point to the center. Example: left 1200,
                            // width 300, offset 0.5 and half-width 540 give 1200 + 150 − 540 =
                            // 810px to the right.
                            recyclerView.smoothScrollBy(child.getLeft() + (int) (child.getWidth() * mTargetScrollOffset) - mLayoutManager.getWidth() / 2, 0);
                        } else {
                            recyclerView.scrollBy(child.getLeft() + (int) (child.getWidth() * mTargetScrollOffset) - mLayoutManager.getWidth() / 2, 0);
                        }
                    }
                }
            }
        });
    }

    public void setZoomMode(boolean zoom) {
        // The zoom button is made INVISIBLE rather than GONE, so it keeps its space in the layout
        // while the slider shows.
        mZoomBar.setVisibility(zoom ? View.VISIBLE : View.GONE);
        mZoomButton.setVisibility(zoom ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R.id.forward_button, R.id.zoom_button, R.id.capture_button, R.id.record_button})
    public void onCommonClick(View v) {
        if (v.getId() == R.id.zoom_button) {
            // progress is log(factor / maxFactor) in base mZoomBarRatio
            mZoomBar.setProgress((int) Math.round(Math.log((double) mHistoryTimeBar.getFactor() / mHistoryTimeBar.getMaxFactor()) / (Math.log(mZoomBarRatio))));
            setZoomMode(true);
        } else {
            // The forward, capture and record buttons are handled by the plugin.
            mCloudPlaybackPlugin.onClick(v);
        }
    }

    public void scrollCloudListView(int position, double offset, boolean smooth) {
        // Defaults to an immediate scroll, which clamps the offset to the target item.
        scrollCloudListView(position, offset, smooth, true);
    }

    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.record_button)
    ImageButton mRecordButton;

    public void scrollToLastView(boolean force) {
    }

    public void scrollCloudListView(int position, double offset, boolean smooth, boolean immediate) {
        // A negative position is ignored, and no target is stored.
        if (position < 0) return;
        // An immediate scroll clamps the offset, so 1.3 becomes 1.0; otherwise the offset is used
        // as given and may point outside the item.
        double target = immediate ? Math.min(Math.max(offset, 0.0), 1.0) : offset;
        mTargetScrollPosition = position;
        mTargetScrollOffset = target;
        // A non-immediate scroll goes 1dp past the target point.
        int gapViewSize = immediate ? 0 : Utils.dip2px(mCloudPlaybackPlugin.getContext(), 1f);
        View child = mCloudListView.getChildAt(mTargetScrollPosition - mLayoutManager.findFirstVisibleItemPosition());
        if (child != null) {
            // Clears any earlier pending adjustment, so onScrolled will not then scroll to an
            // older target on top of this direct scroll.
            mNeedScrollAdjust = 0;
            LogUtil.verboseLog("scrollCloudListView1111", child.getLeft() + "  " + child.getWidth() + "  " + mTargetScrollOffset + "  " + mLayoutManager.getWidth() / 2 + "  " + gapViewSize);
            if (smooth) {
                mCloudListView.smoothScrollBy(child.getLeft() + (int) (child.getWidth() * mTargetScrollOffset) - mLayoutManager.getWidth() / 2 + gapViewSize, 0);
            } else {
                mCloudListView.scrollBy(child.getLeft() + (int) (child.getWidth() * mTargetScrollOffset) - mLayoutManager.getWidth() / 2 + gapViewSize, 0);
            }
        } else {
            // target not laid out yet: scroll to it and finish the adjustment in onScrolled
            mNeedScrollAdjust = smooth ? 1 : 2;
            if (smooth) {
                mCloudListView.smoothScrollToPosition(mTargetScrollPosition);
            } else {
                mCloudListView.scrollToPosition(mTargetScrollPosition);
            }
        }
    }

}
