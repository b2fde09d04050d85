/*
 * Stand-in for the doodle-board library cn.hzw.doodle, which no registry serves: a view that shows
 * a picture scaled to fit and draws the user's free-hand strokes over it, on a layer of their own.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class DoodleView extends View implements cn.hzw.doodle.p.a {
    private final Bitmap picture;
    private final Bitmap strokes;
    private final Canvas strokeCanvas;
    private final o listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private final float[] point = new float[2];
    private float lastX;
    private float lastY;
    private float size = 10f;
    private boolean editMode;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, o listener) {
        super(context);
        this.picture = bitmap;
        this.listener = listener;
        strokes = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokes);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** BRUSH draws in the pen colour; ERASER rubs strokes away and leaves the picture. */
    public void setPen(i pen) {
        paint.setXfermode(pen == i.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Free hand is the only shape. */
    public void setShape(l shape) {
    }

    /** The stroke width in view pixels. */
    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(c color) {
        paint.setColor(color.color);
    }

    /** In edit mode touches draw nothing. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Renders picture and strokes into a new bitmap and hands it to the listener. */
    public void c() {
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokes, 0, 0, null);
        listener.a(this, result, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float scale = Math.min((float) w / picture.getWidth(), (float) h / picture.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((w - picture.getWidth() * scale) / 2, (h - picture.getHeight() * scale) / 2);
        toView.invert(toPicture);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.b(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(picture, toView, null);
        canvas.drawBitmap(strokes, toView, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editMode) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        toPicture.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        paint.setStrokeWidth(toPicture.mapRadius(size));
        strokeCanvas.drawLine(lastX, lastY, point[0], point[1], paint);
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }
}
