/*
 * Builder collects an activity and optional image and text resources. build() makes the view,
 * adding an image only when one was set and always a text view with id empty_view_desc.
 */
package com.videogo.widget.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.R;

/**
 * The picture and line of text shown where a list has nothing to show. The caller adds it over the
 * activity content (or into the builder's container) and marks it showing; hide() takes it away.
 */
public class EZEmptyView extends LinearLayout {

    public boolean showing;
    public Builder builder;

    private EZEmptyView(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 0 means no image was set, so no ImageView is added.
        if (builder.image != 0) {
            ImageView image = new ImageView(builder.activity);
            image.setImageResource(builder.image);
            addView(image);
        }
        TextView text = new TextView(builder.activity);
        text.setId(R.id.empty_view_desc);
        // 0 falls back to the default description.
        text.setText(builder.description != 0 ? builder.description : R.string.empty_view_default_desc);
        addView(text);
    }

    public void hide() {
        // hide() does nothing unless showing is true, so repeated calls have no further effect;
        // callers must set showing themselves when they add the view.
        if (showing) {
            showing = false;
            // Without a parent, only the flag is cleared.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup container;
        private int image;
        private int description;

        public Builder(Context context) {
            // The context must be an Activity; any other context makes this cast throw
            // ClassCastException.
            activity = (Activity) context;
        }

        public Builder setImage(int resId) {
            image = resId;
            return this;
        }

        public Builder setDescription(int resId) {
            description = resId;
            return this;
        }

        public EZEmptyView build() {
            return new EZEmptyView(this);
        }

        /**
         * Static accessors let outside code read the builder's private activity and container.
         */
        public static Activity getActivity(Builder builder) {
            return builder.activity;
        }

        public static ViewGroup getContainer(Builder builder) {
            return builder.container;
        }
    }
}
