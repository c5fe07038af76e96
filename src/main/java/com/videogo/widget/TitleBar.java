package com.videogo.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatix.R;
import com.videogo.util.Utils;

/**
 * The bar at the top of a screen: a back button on the left (hidden until a back action is
 * given), the title in the middle, and a row of views on the right.
 */
public class TitleBar extends RelativeLayout {

    /** Callbacks of the bar; override those needed. */
    public static class SimpleClickListener {
        public void onLeftBackClick() {
        }
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    private final TextView mBackButton;
    private final TextView mTitle;
    private final LinearLayout mRightLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(Utils.dip2px(context, 48));
        setBackgroundResource(R.color.frame_title_bar_bg);
        int padding = Utils.dip2px(context, 12);

        mBackButton = new TextView(context);
        mBackButton.setText(R.string.frame_back);
        mBackButton.setGravity(Gravity.CENTER);
        mBackButton.setPadding(padding, 0, padding, 0);
        mBackButton.setVisibility(GONE);
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(mBackButton, backParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /** Shows the back button; a tap runs listener. */
    public void addBackButton(View.OnClickListener listener) {
        mBackButton.setOnClickListener(listener);
        mBackButton.setVisibility(VISIBLE);
    }

    /** Shows the back button; a tap acts as the system back key of the screen. */
    public void addBackButton() {
        addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setTitleBarListener(final SimpleClickListener listener) {
        addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftBackClick();
            }
        });
    }

    public void setOnBackClickListener(final OnBackClickListener listener) {
        addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
    }

    /** Adds a button on the right: a word for a string resource, else the drawable. */
    public void addRightButton(int resId, View.OnClickListener listener) {
        View button;
        if ("string".equals(getResources().getResourceTypeName(resId))) {
            TextView text = new TextView(getContext());
            text.setText(resId);
            text.setGravity(Gravity.CENTER);
            button = text;
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(resId);
            button = image;
        }
        int padding = Utils.dip2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(listener);
        addRightView(button);
    }

    /** Adds view to the right-hand row, keeping its LinearLayout.LayoutParams if it has them. */
    public void addRightView(View view) {
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            mRightLayout.addView(view);
        } else {
            mRightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** A wrap_content bar is one bar high (48dp), not as high as its back button's MATCH_PARENT. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Utils.dip2px(getContext(), 48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
