/*
 * Builds a white, vertical card showing a device's icon and name above a collapsible detail
 * section. Clicking anywhere on the card toggles that section between VISIBLE and GONE and swaps
 * the arrow drawable to match. setUpData fills every child from the resource ids in a DeviceInfo,
 * colours the quoted part of the second, third and fourth texts, and hides the bottom divider for
 * the last item. initView must inflate the layout before the findViewById lookups, because the
 * looked-up children only exist once inflation has added them.
 */
package com.oblatix.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.R;

public class DeviceIntroduceItemView extends LinearLayout {

    private ImageView mDeviceIcon;
    private TextView mDeviceName;
    private ImageView mDetailArrow;
    private LinearLayout mDetailInfo;
    private TextView mFirstText;
    private TextView mSecondText;
    private TextView mThirdText;
    private TextView mForthText;
    private TextView mFifthText;
    private ImageView mDetailPic;
    private View mDivider;
    public DeviceIntroduceItemView(Context context) {
        this(context,null);
    }

    public DeviceIntroduceItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DeviceIntroduceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        // attachToRoot is true, so the inflated children are added directly to this LinearLayout
        // and can be found by the findViewById calls below.
        LayoutInflater.from(getContext())
                .inflate(R.layout.device_introduce_item, this, true);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mDeviceIcon = findViewById(R.id.device_icon);
        mDeviceName = findViewById(R.id.device_name);
        mDetailArrow = findViewById(R.id.detail_arrow);
        mDetailInfo = findViewById(R.id.detail_info);
        mFirstText = findViewById(R.id.first_text);
        mSecondText = findViewById(R.id.second_text);
        mThirdText = findViewById(R.id.third_text);
        mForthText = findViewById(R.id.forth_text);
        mFifthText = findViewById(R.id.fifth_text);
        mDetailPic  = findViewById(R.id.detail_pic);
        mDivider = findViewById(R.id.divider);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starting state comes from the layout, and every click flips it, with the
                // down arrow shown while the details are hidden.
                if (mDetailInfo.getVisibility() == VISIBLE){
                    mDetailInfo.setVisibility(GONE);
                    mDetailArrow.setBackgroundResource(R.drawable.down_arrow_normal2x);
                }else {
                    mDetailInfo.setVisibility(VISIBLE);
                    mDetailArrow.setBackgroundResource(R.drawable.up_arrow_normal2x);
                }
            }
        });
    }
    public void setUpData(DeviceInfo info){
        // The ids are resolved to real strings here because spans need the text itself to find the
        // quote position.
        String secondStr= getContext().getString(info.secondTextRrc);
        String thirdStr = getContext().getString(info.thirdTextRrc);
        String propStr = getContext().getString(info.forthTextRrc);
        String []strs;
        strs = new String[]{secondStr,thirdStr,propStr};
        TextView[] tv = new TextView[]{mSecondText,mThirdText,mForthText};
        for (int i=0;i<3;i++){
            // Colour the text from the opening quote up to the last character
            SpannableString spannableString = new SpannableString(strs[i]);
            // parseColor reads this as #AARRGGBB, which gives a blue with alpha 0x44.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#440000ff"));
            // The end index is exclusive, so the final character stays uncoloured. For example, in
            // "ab“cd”" (length 6) the quote is at 2 and the end is 5, so only "“cd" is coloured.
            // Each of these strings must contain “, because indexOf returns -1 otherwise and
            // setSpan rejects a negative start.
            spannableString.setSpan(span,strs[i].indexOf("“"),strs[i].length() - 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv[i].setText(spannableString);
        }
        mDeviceIcon.setBackgroundResource(info.deviceIconRrc);
        // These int overloads treat the value as a string or drawable resource id.
        mDeviceName.setText(info.deviceNameRrc);
        mFirstText.setText(info.firstTextRrc);
        mFifthText.setText(info.fifthTextRrc);
        mDetailPic.setBackgroundResource(info.detailPicRrc);
        // Hiding the divider on the last item means no line is drawn below the final card.
        mDivider.setVisibility(info.isLast?GONE:VISIBLE);
    }

    /**
     * Holds only resource ids plus the isLast flag. The constructors take the detail picture id
     * before the text ids, and the shorter one leaves isLast false.
     */
    public static class DeviceInfo{
        boolean isLast = false;
        int deviceIconRrc,deviceNameRrc,firstTextRrc,detailPicRrc,secondTextRrc,thirdTextRrc,forthTextRrc,fifthTextRrc;
        public DeviceInfo(int deviceIconRrc,int deviceNameRrc,int detailPicRrc
                ,int firstTextRrc,int secondTextRrc,int thirdTextRrc,int forthTextRrc,int fifthTextRrc){
            this.deviceIconRrc = deviceIconRrc;
            this.deviceNameRrc = deviceNameRrc;
            this.detailPicRrc = detailPicRrc;
            this.firstTextRrc = firstTextRrc;
            this.secondTextRrc = secondTextRrc;
            this.thirdTextRrc = thirdTextRrc;
            this.forthTextRrc = forthTextRrc;
            this.fifthTextRrc = fifthTextRrc;
        }
        public DeviceInfo(int deviceIconRrc,int deviceNameRrc,int detailPicRrc
                ,int firstTextRrc,int secondTextRrc,int thirdTextRrc,int forthTextRrc,int fifthTextRrc,boolean isLast){
            this.deviceIconRrc = deviceIconRrc;
            this.deviceNameRrc = deviceNameRrc;
            this.detailPicRrc = detailPicRrc;
            this.firstTextRrc = firstTextRrc;
            this.secondTextRrc = secondTextRrc;
            this.thirdTextRrc = thirdTextRrc;
            this.forthTextRrc = forthTextRrc;
            this.fifthTextRrc = fifthTextRrc;
            this.isLast = isLast;
        }
    }
}
