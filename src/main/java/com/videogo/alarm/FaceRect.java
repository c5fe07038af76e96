package com.videogo.alarm;

import org.parceler.Parcel;

/**
 * Where a face sits in a picture, as fractions (0..1) of the picture's width and height.
 */
@Parcel(Parcel.Serialization.FIELD)
public class FaceRect {

    float x;
    float y;
    float width;
    float height;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
