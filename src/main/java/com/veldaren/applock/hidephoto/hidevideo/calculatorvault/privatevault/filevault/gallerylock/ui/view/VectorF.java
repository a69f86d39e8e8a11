package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.graphics.PointF;

/** A vector from start to end, with its length and angle. */
public class VectorF {
    public final PointF start = new PointF();
    public final PointF end = new PointF();
    public float length;
    public float angle;

    public void calculateLength() {
        // For example, start (0,0) and end (3,4) give a length of 5.
        length = (float) Math.hypot(end.x - start.x, end.y - start.y);
    }

    public void calculateAngle() {
        // The angle is in radians, between -π and π, measured from the x axis.
        angle = (float) Math.atan2(end.y - start.y, end.x - start.x);
    }

    /** Puts end at length along angle from start. */
    public void calculateEndPoint() {
        // This is the inverse of the two methods above: start (0,0), length 5 and angle atan2(4,3)
        // give end (3,4), up to float rounding.
        end.x = start.x + length * (float) Math.cos(angle);
        end.y = start.y + length * (float) Math.sin(angle);
    }
}
