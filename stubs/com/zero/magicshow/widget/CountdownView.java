/* Stand-in for the camera library com.zero.magicshow, which no registry serves: the shot countdown. */
package com.zero.magicshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {
    private c listener;

    /** Told when a countdown reaches zero. */
    public interface c {
        void onFinish();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecond(String second) {
        setText(second);
    }

    public void setListener(c listener) {
        this.listener = listener;
    }

    /** Counts down from seconds, showing each once a second, and tells the listener at zero. */
    public void l(int seconds) {
        if (seconds <= 0) {
            setText("");
            listener.onFinish();
            return;
        }
        setSecond(String.valueOf(seconds));
        postDelayed(() -> l(seconds - 1), 1000);
    }
}
