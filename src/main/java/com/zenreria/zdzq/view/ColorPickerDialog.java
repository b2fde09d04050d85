/*
 * Lets the user pick a colour from a grid of swatches. The caller sets the starting colour and a
 * listener before the dialog is shown. onCreateView paints the current-colour box and lays out the
 * ColorAdapter swatches six to a row. A tap hands the parsed swatch colour to the listener and
 * closes the dialog.
 */
package com.zenreria.zdzq.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.adapter.ColorAdapter;

/**
 * Shows the current colour over ColorAdapter's swatches; a tap reports that swatch's colour and
 * closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment {
    private int initColor;
    private OnColorPickedListener listener;

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    /**
     * Read only in onCreateView, so it must be set before the view is built to take effect.
     */
    public void setInitColor(int color) {
        initColor = color;
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_color, container, false);
        root.findViewById(R.id.v_current).setBackgroundColor(initColor);
        RecyclerView list = root.findViewById(R.id.recycler_color);
        list.setLayoutManager(new GridLayoutManager(getContext(), 6));
        ColorAdapter adapter = new ColorAdapter();
        // Each swatch string goes through Color.parseColor, for example "#D8BFD8". The listener
        // must be set before a tap, because it is called without a null check.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            listener.onColorPicked(Color.parseColor(adapter.getItem(position)));
            dismiss();
        });
        list.setAdapter(adapter);
        return root;
    }
}
