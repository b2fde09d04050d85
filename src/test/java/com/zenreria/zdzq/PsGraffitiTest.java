/*
 * Drives the two-canvas graffiti screen opened by launcher entry 14. It picks a colour from the
 * bar, then draws, erases and draws again on the first canvas and draws once on the second. A save
 * into a blocked image folder must show the failure toast and keep the screen open. With the
 * folder open, both pictures must be written and the screen must close.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.activty.PsGraffitiActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsGraffitiTest {
    @Test
    public void colourBarPenAndEraserDrawAndSaveWritesBothPicturesOrSaysItCannot() {
        PsGraffitiActivity ps = Ui.openEntry(14);
        View bar = ps.findViewById(R.id.color_picker1);
        Ui.stroke(bar, 0, 5, 0, 5);
        View canvas = ps.findViewById(R.id.graffiti1);
        int x = canvas.getWidth() / 2;
        int third = canvas.getHeight() / 3;
        // This stroke at one third of the height is rubbed out by the eraser pass along the same
        // line, so that spot should show the canvas background afterwards.
        line(canvas, x, third);
        ps.findViewById(R.id.qib_eraser1).performClick();
        line(canvas, x, third);
        ps.findViewById(R.id.qib_pen1).performClick();
        line(canvas, x, 2 * third);
        View canvas2 = ps.findViewById(R.id.graffiti2);
        line(canvas2, x, third);

        // Replacing the folder with a plain file makes writing there fail.
        Ui.blockFolder(Ui.app().getImagePath(), true);
        ps.findViewById(R.id.qib_save).performClick();
        Ui.waitFor(() -> "保存失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ps.isFinishing());
        Ui.blockFolder(Ui.app().getImagePath(), false);
        ps.findViewById(R.id.qib_save).performClick();
        // Saving finishes in the background, so the test polls until two files exist and the
        // screen is finishing.
        Ui.waitFor(() -> Ui.files(Ui.app().getImagePath()).length == 2 && ps.isFinishing());
        int first = 0;
        int second = 0;
        for (File saved : Ui.files(Ui.app().getImagePath())) {
            Bitmap picture = Ui.picture(saved);
            // The files come back in no set order, so each picture is sorted by its pixels: black
            // at two thirds marks one canvas, cyan at one third the other.
            if (picture.getPixel(x, 2 * third) == Color.BLACK) {
                first++;
                assertEquals(Color.parseColor("#FFF8F0"), picture.getPixel(x, third));
            } else if (picture.getPixel(x, third) == Color.rgb(0, 255, 255)) {
                second++;
            }
        }
        // One match of each kind shows that both canvases were written, and not the same one
        // twice.
        assertEquals(1, first);
        assertEquals(1, second);
    }

    private static void line(View canvas, int x, int y) {
        Ui.stroke(canvas, x - 40, y, x + 40, y);
    }
}
