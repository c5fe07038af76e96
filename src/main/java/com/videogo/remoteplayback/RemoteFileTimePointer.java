/*
 * Draws a red marker for a position on the playback timeline: a filled, downward-pointing triangle
 * at the top centre of the view, with a vertical line running from the top to the bottom edge.
 */
package com.videogo.remoteplayback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.videogo.util.Utils;

/**
 * 开始时间.结束时间指示标记
 */
public class RemoteFileTimePointer extends View {

    private Context context;

    public RemoteFileTimePointer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The marker is centred horizontally, and its tip and line both start at the top edge.
        int px = getMeasuredWidth() / 2;
        int py = 0;
        Paint p = new Paint();
        p.setColor(Color.RED);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);

        int width = Utils.dip2px(context, 10f);
        Path path = new Path();
        path.moveTo(px - width / 2, py);
        // The tip sits at half the width times √3, which makes the triangle equilateral. For
        // example, if dip2px returns 20, the half-width is 10 and the tip is about 17.32 px down.
        // The halving is integer division before the multiply.
        path.lineTo(px, (float) (width / 2 * Math.sqrt(3)));
        path.lineTo(px + width / 2, py);
        path.close();
        canvas.drawPath(path, p);

        // The same fill paint is reused, and only the stroke width is changed for the line.
        p.setStrokeWidth(Utils.dip2px(context, 2f));
        canvas.drawLine(px, py, px, getMeasuredHeight(), p);
    }
}
