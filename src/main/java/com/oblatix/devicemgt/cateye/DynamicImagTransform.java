/*
 * Glide bitmap transformation that crops the loaded image to a face region and can widen the crop
 * toward a target aspect ratio. transform turns the fractional FaceRect into pixel bounds,
 * stretches them along one axis while keeping them inside the image, then copies that region into
 * a new ARGB_8888 bitmap. updateDiskCacheKey mixes in the url, face rect and ratio, so different
 * crops of one image are cached apart.
 */
package com.oblatix.devicemgt.cateye;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.videogo.alarm.FaceRect;
import com.videogo.util.LogUtil;

import java.security.MessageDigest;

/**
 * 变形
 */
public class DynamicImagTransform extends BitmapTransformation {

    private FaceRect faceRect;
    private String url;
    /**
     * Target width over height; 0, as the three-argument constructor leaves it, skips the aspect
     * step.
     */
    private float ratio;
    private Thread mUIThread;

    public DynamicImagTransform(Context context, FaceRect faceRect, String url) {
        this.faceRect = faceRect;
        this.url = url;
        mUIThread = Thread.currentThread();
    }

    public DynamicImagTransform(Context context, FaceRect faceRect, String url, float ratio) {
        this.faceRect = faceRect;
        this.url = url;
        mUIThread = Thread.currentThread();
        this.ratio = ratio;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        LogUtil.debugLog("dw", "transform");
        long before = System.currentTimeMillis();
        if (toTransform == null || faceRect == null) {
            return toTransform;
        }
        Rect rect = new Rect();
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // FaceRect values are fractions of the image size: a 1000x800 image with x 0.2, y 0.25, w
        // 0.1, h 0.25 gives x 200, y 200, w 100, h 200.
        double w = faceRect.getWidth() * width;
        double h = faceRect.getHeight() * height;
        double x = faceRect.getX() * width;
        double y = faceRect.getY() * height;
        double right = x + w;
        double bottom = y + h;
        rect.set((int) x, (int) y, (int) right, (int) bottom);
        if (ratio != 0) {
            // A face narrower than ratio is widened; with ratio 1 the example needs bigW 200, so
            // extra is 100 and temp is 50.
            if (w / h < ratio) {
                double bigW = h * ratio;
                // When the needed width reaches the image width, the crop spans the full width and
                // keeps the face height.
                if (bigW >= width) {
                    rect.set(0, (int) y, width, (int) bottom);
                } else {
                    double extra = bigW - w;
                    double temp = extra / 2;
                    double left = x - temp;
                    if (left > 0) {
                        // olw is how far the widened right edge would pass the image; the rect
                        // shifts left by it. In the example it comes out negative, so the rect is
                        // 150,200 to 350,400.
                        double olw = x + (bigW + w) / 2 - width;
                        if (olw <= 0) {
                            olw = 0;
                        }
                        int off = (int) olw;
                        rect.set((int) x - (int) extra / 2 - off, (int) y, (int) right + (int) extra / 2 - off, (int) bottom);
                    } else {
                        // When the widened left edge would fall below 0, the crop starts at 0 and
                        // temp - x is added on the right.
                        int off = (int) (temp - x);
                        rect.set(0, (int) y, (int) (right + temp + off), (int) bottom);
                    }
                }
            } else {
                // Otherwise the height grows to w / ratio, with the same edge handling on the
                // vertical axis.
                double bigH = w / ratio;
                if (bigH >= height) {
                    rect.set((int) x, 0, (int) right, height);
                } else {
                    double extraH = bigH - h;
                    double temp = extraH / 2;
                    double top = y - temp;
                    if (top > 0) {
                        // oh is the overflow past the bottom edge, and the rect moves up by it.
                        double oh = bottom + (temp) - height;
                        if (oh <= 0) {
                            oh = 0;
                        }
                        int off = (int) oh;

                        rect.set((int) x, (int) ((int) y - temp) - off, (int) right, (int) ((int) bottom + temp - off));

                    } else {
                        int off = (int) (temp - y);
                        rect.set((int) x, 0, (int) right, (int) ((int) bottom + temp + off));
                    }
                }
            }

        }
        // The output is exactly the crop size, so drawBitmap copies the region without scaling.
        Bitmap target = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();

        canvas.drawBitmap(toTransform, rect, new Rect(0, 0, rect.width(), rect.height()), paint);
        long after = System.currentTimeMillis();
        LogUtil.debugLog("dw", "cost time " + String.valueOf(after - before));
        return target;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("DynamicImagTransform_" + url + (faceRect == null ? "" : faceRect.getX() + "," + faceRect.getY() + "," + faceRect.getWidth() + "," + faceRect.getHeight()) + "_" + ratio).getBytes());
    }
}
