package com.oblatix.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblatix.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The day strip of playback: the day, with arrows to the previous and the next day; a tap on the
 * day opens a date picker. Each change is told to the listener.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateChangeListener {
        void onDateChanged(Calendar day);
    }

    ImageView mPlayBackTimeLeftIv;
    ImageView mPlayBackTimeRightIv;
    TextView mTimeTextView;

    private final Calendar mDay = Calendar.getInstance();
    private OnDateChangeListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.calendar_view, this);
        ButterKnife.bind(this);
        setDate(mDay);
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        mListener = listener;
    }

    /** The chosen day, at its start. */
    public Calendar getDate() {
        return (Calendar) mDay.clone();
    }

    public void setDate(Calendar day) {
        mDay.clear();
        mDay.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        mTimeTextView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDay.getTime()));
    }

    private void changeDate(Calendar day) {
        setDate(day);
        if (mListener != null) {
            mListener.onDateChanged(getDate());
        }
    }

    public void onClick(View view) {
        Calendar day = getDate();
        int id = view.getId();
        if (id == R.id.playback_time_left_iv || id == R.id.playback_time_right_iv) {
            day.add(Calendar.DAY_OF_MONTH, id == R.id.playback_time_left_iv ? -1 : 1);
            changeDate(day);
        } else if (id == R.id.time_text) {
            new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    Calendar picked = Calendar.getInstance();
                    picked.set(year, month, dayOfMonth);
                    changeDate(picked);
                }
            }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
