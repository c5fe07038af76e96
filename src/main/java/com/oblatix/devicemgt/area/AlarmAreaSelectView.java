/*
 * A touch-editable grid of 22 by 18 cells drawn over a cover picture. The cells live in one
 * boolean array in row order. Touches set or clear them, and onDraw paints the set ones. getArea
 * and setArea turn the array into and out of a string with one '0' or '1' per cell.
 */
package com.oblatix.devicemgt.area;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the alarm detection area as a grid of cells over the camera's cover picture. Touching
 * marks cells; in rubber mode touching clears them. The area reads and writes as a string of
 * '0'/'1', row by row.
 */
public class AlarmAreaSelectView extends View {
    public static final int COLUMNS = 22;
    public static final int ROWS = 18;

    /**
     * Holds 396 cells; the cell at (row, column) is at index row * 22 + column.
     */
    private final boolean[] mCells = new boolean[COLUMNS * ROWS];
    private final Paint mPaint = new Paint();
    private Bitmap mCover;
    private boolean mRubber;

    public AlarmAreaSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCover(Bitmap cover) {
        mCover = cover;
        invalidate();
    }

    public void setRubber(boolean rubber) {
        mRubber = rubber;
    }

    public boolean isRubber() {
        return mRubber;
    }

    public void clean() {
        java.util.Arrays.fill(mCells, false);
        invalidate();
    }

    public String getArea() {
        StringBuilder area = new StringBuilder();
        for (boolean cell : mCells) {
            area.append(cell ? '1' : '0');
        }
        return area.toString();
    }

    public void setArea(String area) {
        for (int i = 0; i < mCells.length; i++) {
            // A missing character, a null string or any character other than '1' leaves a cell
            // clear, and characters past 396 are ignored.
            mCells[i] = area != null && i < area.length() && area.charAt(i) == '1';
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Maps the touch to a cell, e.g. x = 100 on a view 440 pixels wide gives 100 * 22 / 440 =
        // 5; the cast truncates toward zero.
        int column = (int) (event.getX() * COLUMNS / getWidth());
        int row = (int) (event.getY() * ROWS / getHeight());
        if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS) {
            // Every event, the down and each move, sets the cell under the finger, so dragging
            // paints a trail; rubber mode clears cells instead.
            mCells[row * COLUMNS + column] = !mRubber;
            invalidate();
        }
        // Returning true keeps the move events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCover != null) {
            canvas.drawBitmap(mCover, null, new Rect(0, 0, getWidth(), getHeight()), null);
        } else {
            canvas.drawColor(Color.DKGRAY);
        }
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        mPaint.setColor(0x80FF0000);
        for (int i = 0; i < mCells.length; i++) {
            if (mCells[i]) {
                float left = (i % COLUMNS) * cellWidth;
                float top = (i / COLUMNS) * cellHeight;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, mPaint);
            }
        }
    }
}
