/*
 * Binds SzActivity's three annotated fields by looking up their ids in the source view.
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong type, and the quoted
 * field name appears in that error. unbind clears the fields and drops the reference to the
 * activity.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SzActivity_ViewBinding implements Unbinder {
    private SzActivity target;

    @UiThread
    public SzActivity_ViewBinding(SzActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.list = null;
        target.fl = null;
        // After unbind the binder holds no activity, so the fields cannot be reached through it
        // again.
        target = null;
    }
}
