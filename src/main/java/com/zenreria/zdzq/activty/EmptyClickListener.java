/*
 * Click listener that ignores clicks, shared through its single INSTANCE.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
    }

    EmptyClickListener() {
    }
}
