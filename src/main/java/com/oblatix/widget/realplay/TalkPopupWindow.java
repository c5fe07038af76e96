/*
 * Shows a bottom popup for hold-to-talk voice over a live view, sized to fill the screen below a
 * given parent height. The constructor inflates the layout, wires the close button, back key and
 * talk button, and computes the height. openTalkPopupWindow shows the popup and starts the ring
 * animation thread once the button is laid out. Press and release of the talk button toggle the
 * ring and call the VoiceTalkManager. The close button, the back key and any dismissal all lead to
 * closeTalkPopupWindow, which drops the window and asks RealplayerOpControl to stop voice talk.
 */
package com.oblatix.widget.realplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.oblatix.R;
import com.oblatix.realplay.RealplayerOpControl;
import com.videogo.device.DeviceInfoEx;
import com.videogo.util.Utils;
import com.videogo.voicetalk.VoiceTalkManager;
import com.videogo.widget.RingView;

public class TalkPopupWindow{
    // 语音广播 popwindow
    private final RelativeLayout parent;
    private PopupWindow mTalkPopupWindow;
    private Context mContext;
    private RealplayerOpControl mControl;
    private RingView mTalkRingView;
    private Button mTalkBackControlBtn;
    private VoiceTalkManager mVoiceTalkManager;
    

    /**
     * context must be an Activity, because it is cast to Activity for the display frame and
     * metrics, and deviceInfoEx must be non-null.
     */
    public TalkPopupWindow(Context context, RelativeLayout parent, int parentHeight, RealplayerOpControl mControl, VoiceTalkManager voiceTalkManager, DeviceInfoEx deviceInfoEx) {
        mContext = context;
        mVoiceTalkManager = voiceTalkManager;
        this.mControl = mControl;
        this.parent = parent;
        this.parentHeight = parentHeight;
        //初始化
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup mRealPlayTalkBackWndLayout = (ViewGroup) inflater.inflate(R.layout.realplay_talkback_wnd, null, true);
        
        mRealPlayTalkBackWndLayout.setFocusable(true);
        mRealPlayTalkBackWndLayout.setFocusableInTouchMode(true);
        mRealPlayTalkBackWndLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeTalkPopupWindow();
                }
                // Returning false leaves the back key unconsumed, so it still reaches other
                // handlers after the popup closes.
                return false;
            }
        });

        ImageButton mTalkBackCloseBtn = mRealPlayTalkBackWndLayout.findViewById(R.id.talkback_close_btn);
        mTalkBackCloseBtn.setOnClickListener(new OnPopWndClickListener());

        mTalkRingView = mRealPlayTalkBackWndLayout.findViewById(R.id.talkback_rv);
        mTalkBackControlBtn = mRealPlayTalkBackWndLayout.findViewById(R.id.talkback_control_btn);
        mTalkBackControlBtn.setOnTouchListener(new OnPopWndTouchListener());
        
        //如果是对讲设备 显示对讲动画
        if (deviceInfoEx.getSupportTalk() == 1) {
            mTalkRingView.setVisibility(View.VISIBLE);//mTalk_RingView 通话中动画显示
            mTalkBackControlBtn.setEnabled(false);
            mTalkBackControlBtn.setText(R.string.talking);
        }
        
         Rect r = new Rect();
        Activity a = (Activity) mContext;
        a.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;
        //窗口的高度
        DisplayMetrics dm = new DisplayMetrics();
         a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height is the screen height minus the parent height and the status bar, which is taken
        // from the top of the visible frame. A 1920-pixel screen, a 600-pixel parent and a
        // 72-pixel status bar give 1248.
        height = dm.heightPixels-parentHeight-statusBarHeight;
        mTalkPopupWindow = new PopupWindow(mRealPlayTalkBackWndLayout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);

        mTalkPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTalkPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        // The focusable true passed to the constructor is overridden here, so the popup does not
        // take focus when shown.
        mTalkPopupWindow.setFocusable(false);
        mTalkPopupWindow.setOutsideTouchable(false);
        // Any dismissal, including one made by the system, goes through closeTalkPopupWindow, so
        // voice talk is stopped however the popup goes away.
        mTalkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closeTalkPopupWindow();
                }
        });
        applyCustomRequirements();
    }

    public void applyCustomRequirements(){

        if(mTalkBackControlBtn != null) {
            mTalkBackControlBtn.setText("");
        }

    }
    //打开语音对讲
    public void openTalkPopupWindow() {
        // Without a window token the parent is not attached yet and showing the popup would fail,
        // so the call does nothing.
        if (parent.getWindowToken() == null) {
            return;
        }
        // Below Android 7.0 the popup is placed at the bottom of the parent's window. From 7.0 on
        // it drops down under the parent, where the computed height fills the rest of the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //兼容7.0以下的机型
            mTalkPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }else{
            mTalkPopupWindow.showAsDropDown(parent);
        }
        mTalkPopupWindow.update();
        // Posting to the ring view runs this after layout, when the button height is known. Before
        // layout getHeight returns 0 and the inner radius would be zero.
        mTalkRingView.post(new Runnable() {
            @Override
            public void run() {
                if(mTalkRingView != null) {
                    //设置圆环尺寸并启动动画线程
                    // The inner radius is half the button height. For example, a 120-pixel button
                    // gives 60.
                    float radius = mTalkBackControlBtn.getHeight() / 2f;
                    int ringWidth = Utils.dip2px(mContext, 22f);
                    mTalkRingView.innerRadius = radius;
                    // If dip2px returns 66 for the 22-dip width, a 60-pixel inner radius gives an
                    // outer radius of 126.
                    mTalkRingView.outerRadius = mTalkRingView.innerRadius + ringWidth;
                    mTalkRingView.ringWidth = ringWidth;
                    new Thread(mTalkRingView).start();
                }
            }
        });
    }

    /**
     * [返回mTalkPupWindow 对象]
     * @return PopupWindow 返回mTalkPupWindow 对象
     */
    public PopupWindow getmTalkPopupWindow() {
        return mTalkPopupWindow;
    }

    /**
     * [升级窗口高度]
     */
    public void updateTalkWindow() {
        // After closeTalkPopupWindow the field is null, so the update is skipped.
        if (mTalkPopupWindow == null) {
            return;
        }
        Rect r = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;
        //窗口的高度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the same height rule as the constructor, recomputed from the current visible frame;
        // parentHeight is still the value given at construction.
        height = dm.heightPixels-parentHeight-statusBarHeight;
        mTalkPopupWindow.update(ViewGroup.LayoutParams.MATCH_PARENT,height);
    }

    private void dismissPopWindow(PopupWindow pw) {
        // Dismissal is skipped while the activity is finishing, and any exception from dismiss is
        // swallowed.
        if (pw != null && !((Activity) mContext).isFinishing()) {
            try {
                pw.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void closeTalkPopupWindow() {
        if (mTalkPopupWindow != null) {
            dismissPopWindow(mTalkPopupWindow);
            mTalkPopupWindow = null;
        }
        // Dropping the ring reference makes the posted sizing task in openTalkPopupWindow skip its
        // work if it runs after closing.
        mTalkRingView = null;
        mControl.stopVoiceTalk();
    }
    //是否正在显示
    public boolean isShow(){
        if (mTalkPopupWindow!=null){
            return mTalkPopupWindow.isShowing();
        }return false;
    }
    class OnPopWndClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (v.getId() == R.id.talkback_close_btn) {
                closeTalkPopupWindow();
            }
        }
    }

    class OnPopWndTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Press shows the ring and passes true to the manager, release or a cancelled press
            // hides it and passes false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (v.getId() == R.id.talkback_control_btn) {
                        mTalkRingView.setVisibility(View.VISIBLE);
                        if (mVoiceTalkManager != null) {
                            mVoiceTalkManager.a(true);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (v.getId() == R.id.talkback_control_btn) {
                        mTalkRingView.setVisibility(View.GONE);
                        if (mVoiceTalkManager != null) {
                            mVoiceTalkManager.a(false);
                        }
                    }
                    break;
                }
            }
            // Returning false leaves the touch unconsumed, so the button still gets its normal
            // pressed-state handling.
            return false;
        }
    }

    private int parentHeight;

    private int height;
}
