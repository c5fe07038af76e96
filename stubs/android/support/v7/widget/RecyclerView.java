package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Google's RecyclerView (recyclerview-v7, not on Maven Central), with only the
 * members the app calls: the adapter makes and binds one view per item, the items are laid out
 * in a row or a column (the LinearLayoutManager's orientation) with the decorations' offsets, and
 * only the items in sight are attached as children, first visible first. Scrolling (by code or
 * by dragging) moves the items at once and tells the scroll listeners.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        abstract boolean isVertical();

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
        }
    }

    public static class State {
        RecyclerView mRecyclerView;

        public int getItemCount() {
            return mRecyclerView.mHolders.size();
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /** How items appear and go; this stand-in moves them at once. */
    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private final Rect mOffsets = new Rect();
    private final int mTouchSlop;
    private int mScroll;
    private int mContentLength;
    private float mLastTouch;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mState.mRecyclerView = this;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        layout.mRecyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.mRecyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViewsInLayout();
        mHolders.clear();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
        }
        requestLayout();
        invalidate();
    }

    private boolean vertical() {
        return mLayout != null && mLayout.isVertical();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    int findFirstVisibleItemPosition() {
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(0));
    }

    private void offsetsOf(View view) {
        Rect total = new Rect();
        for (ItemDecoration decoration : mDecorations) {
            decoration.getItemOffsets(mOffsets, view, this, mState);
            total.left += mOffsets.left;
            total.top += mOffsets.top;
            total.right += mOffsets.right;
            total.bottom += mOffsets.bottom;
        }
        mOffsets.set(total);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0;
        int across = 0;
        for (ViewHolder holder : mHolders) {
            View item = holder.itemView;
            LayoutParams lp = item.getLayoutParams() != null ? item.getLayoutParams() : generateDefaultLayoutParams();
            item.setLayoutParams(lp);
            offsetsOf(item);
            if (vertical) {
                item.measure(getChildMeasureSpec(widthSpec, mOffsets.left + mOffsets.right, lp.width), getChildMeasureSpec(free, 0, lp.height));
                length += item.getMeasuredHeight() + mOffsets.top + mOffsets.bottom;
                across = Math.max(across, item.getMeasuredWidth() + mOffsets.left + mOffsets.right);
            } else {
                item.measure(getChildMeasureSpec(free, 0, lp.width), getChildMeasureSpec(heightSpec, mOffsets.top + mOffsets.bottom, lp.height));
                length += item.getMeasuredWidth() + mOffsets.left + mOffsets.right;
                across = Math.max(across, item.getMeasuredHeight() + mOffsets.top + mOffsets.bottom);
            }
        }
        mContentLength = length;
        setMeasuredDimension(resolveSize(vertical ? across : length, widthSpec), resolveSize(vertical ? length : across, heightSpec));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    private int size() {
        return vertical() ? getHeight() : getWidth();
    }

    private void layoutItems() {
        boolean vertical = vertical();
        mScroll = Math.max(0, Math.min(mScroll, mContentLength - size()));
        removeAllViewsInLayout();
        int pos = -mScroll;
        for (ViewHolder holder : mHolders) {
            View item = holder.itemView;
            offsetsOf(item);
            int start = pos + (vertical ? mOffsets.top : mOffsets.left);
            int end = start + (vertical ? item.getMeasuredHeight() : item.getMeasuredWidth());
            pos = end + (vertical ? mOffsets.bottom : mOffsets.right);
            if (end > 0 && start < size()) {
                addViewInLayout(item, -1, item.getLayoutParams(), true);
                if (vertical) {
                    item.layout(mOffsets.left, start, mOffsets.left + item.getMeasuredWidth(), end);
                } else {
                    item.layout(start, mOffsets.top, end, mOffsets.top + item.getMeasuredHeight());
                }
            }
        }
        invalidate();
    }

    @Override
    public void scrollBy(int x, int y) {
        int old = mScroll;
        mScroll += vertical() ? y : x;
        layoutItems();
        int moved = mScroll - old;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, vertical() ? 0 : moved, vertical() ? moved : 0);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    /** Brings the item to the start of the list. */
    public void scrollToPosition(int position) {
        int start = 0;
        for (int i = 0; i < position && i < mHolders.size(); i++) {
            View item = mHolders.get(i).itemView;
            offsetsOf(item);
            start += vertical() ? item.getMeasuredHeight() + mOffsets.top + mOffsets.bottom
                    : item.getMeasuredWidth() + mOffsets.left + mOffsets.right;
        }
        scrollBy(start - mScroll, start - mScroll);
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(canvas, this, mState);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDrawOver(canvas, this, mState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return onTouchEvent(e) && mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float at = vertical() ? e.getY() : e.getX();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDragging = false;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            mDragging |= Math.abs(at - mLastTouch) > mTouchSlop;
            if (!mDragging) {
                return true;
            }
            int delta = Math.round(mLastTouch - at);
            scrollBy(delta, delta);
        }
        mLastTouch = at;
        return true;
    }
}
