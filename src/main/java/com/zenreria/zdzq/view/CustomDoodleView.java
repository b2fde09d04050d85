package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.o;

/**
 * A doodle board that tells its screen when a stroke starts and ends.
 */
public class CustomDoodleView extends DoodleView {
    private DoodleViewListener listener;

    public interface DoodleViewListener {
        /**
         * True while a stroke is under way.
         */
        void onDrawingChanged(boolean drawing);

        /**
         * True once the board holds a drawing.
         */
        void onEditStateChanged(boolean edited);

        /**
         * True when a stroke starts, false when it ends.
         */
        void onBackVisibilityChanged(boolean visible);
    }

    public CustomDoodleView(Context context, Bitmap bitmap, o listener) {
        super(context, bitmap, listener);
    }

    public void setListener(DoodleViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The board takes no touch in edit mode; then there is no stroke to report.
        boolean drawn = super.onTouchEvent(event);
        // Reports only events the board handled, and only when a listener is set.
        if (drawn && listener != null) {
            // MOVE events report nothing.
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                listener.onDrawingChanged(true);
                listener.onBackVisibilityChanged(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onDrawingChanged(false);
                // CANCEL counts like UP here, so the board counts as edited even after a cancelled
                // stroke.
                listener.onEditStateChanged(true);
                listener.onBackVisibilityChanged(false);
            }
        }
        // Super's answer is passed on, so events the board declines go to the parent views.
        return drawn;
    }
}
