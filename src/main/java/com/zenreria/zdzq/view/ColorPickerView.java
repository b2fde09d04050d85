/*
 * Draws a horizontal gradient through a list of colours and reports the colour under the finger.
 * The gradient shader is built lazily in onDraw from the current width, and it is dropped whenever
 * the colours or the size change. Each touch event maps its x position onto the colour list and
 * notifies the listener, bracketed by start and stop tracking calls.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A colour bar through the colours given by setColors; a touch or drag picks the colour under the
 * finger.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    /**
     * Black to white until setColors is called.
     */
    private int[] colors = {0xFF000000, 0xFFFFFFFF};
    private OnColorPickerChangeListener listener;

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView colorPickerView, int color);

        void onStartTrackingTouch(ColorPickerView colorPickerView);

        void onStopTrackingTouch(ColorPickerView colorPickerView);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int... colors) {
        this.colors = colors;
        // Clearing the shader makes the next onDraw rebuild the gradient with the new colours.
        paint.setShader(null);
        invalidate();
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint.getShader() == null) {
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient spans 0 to the width, so a new width needs a new shader.
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The listener must be set before the first touch. Every event, including the down and the
        // up, also reports a colour.
        if (action == MotionEvent.ACTION_DOWN) {
            listener.onStartTrackingTouch(this);
        }
        listener.onColorChanged(this, colorAt(event.getX()));
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }

    /**
     * The bar's colour at x, blended between the two nearest given colours.
     */
    private int colorAt(float x) {
        // x is clamped to the bar, then scaled to a fractional index into colors. Example: with
        // three colours on a 300-pixel bar, x = 225 gives 0.75 × 2 = 1.5, so index is 1, next is
        // 2, and the result is an even blend of colors[1] and colors[2]. At the right edge, next
        // is clamped to the last index.
        float position = Math.max(0f, Math.min(1f, x / getWidth())) * (colors.length - 1);
        int index = (int) position;
        int next = Math.min(index + 1, colors.length - 1);
        return ColorUtils.blendARGB(colors[index], colors[next], position - index);
    }
}
