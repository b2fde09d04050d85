/*
 * Stand-in for the camera library com.zero.magicshow, which no registry serves. A plain stand-in
 * for its camera preview: a SurfaceView that shows nothing and hands on to the engine stand-in.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.view.SurfaceView;

import com.zero.magicshow.a.a.c;
import com.zero.magicshow.b.a.a;

public class MagicCameraView2 extends SurfaceView {
    private final a engine = new a(this);
    private float ratio;
    private c takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
    }

    /** The preview's height over its width. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    /** Which camera to use; there is none here, so nothing changes. */
    public void setIsBackCamera(boolean backCamera) {
    }

    /** Calls listener.a() once the view is ready. */
    public void setInitFilterListener(com.zero.magicshow.a.a.a listener) {
        post(listener::a);
    }

    public void setTakePhotoListener(c listener) {
        takePhotoListener = listener;
    }

    public c getTakePhotoListener() {
        return takePhotoListener;
    }

    public a getCameraEngine2() {
        return engine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratio));
        }
    }
}
