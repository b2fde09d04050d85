/*
 * Builds the start screen as a plain list of the labels in R.array.launcher_entries and turns a
 * tapped position into a screen. Positions 0 to 3 go to ActivityMore, 4 to 11 go to MoreActivity
 * with the position shifted down by 4, and 12 onwards go to the SCREENS entries.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lamdqud.fwupxyl.izjvdem.R;

/**
 * The start: one labelled entry a screen (R.array.launcher_entries), each opened through the
 * screen's own call.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * Indexed by position minus 12, so the label array must list these four screens last and in
     * this order; a position of 16 or more would throw ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {
            SzActivity.class, CameraActivity.class, PsGraffitiActivity.class, Doodle2Activity.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.launcher_entries)));
        list.setOnItemClickListener((parent, view, position, id) -> open(position));
        setContentView(list);
    }

    private void open(int position) {
        // Example: position 6 passes 2 to MoreActivity, and position 13 opens CameraActivity.
        if (position < 4) {
            ActivityMore.Companion.start(this, position);
        } else if (position < 12) {
            MoreActivity.companion.launch(this, position - 4);
        } else {
            startActivity(new Intent(this, SCREENS[position - 12]));
        }
    }
}
