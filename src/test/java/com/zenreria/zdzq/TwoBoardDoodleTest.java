package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.activty.Doodle2Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoBoardDoodleTest {
    @Test
    public void aStrokeOnOneBoardThenSaveWritesBothBoards() {
        Doodle2Activity doodle = Ui.openEntry(15);
        View board = ((ViewGroup) doodle.findViewById(R.id.fl_container1)).getChildAt(0);
        Ui.waitFor(() -> board.getWidth() > 0);
        doodle.findViewById(R.id.qib_save).performClick();
        assertEquals("您还未开始绘制！", ShadowToast.getTextOfLatestToast());

        ImageView eraser = doodle.findViewById(R.id.qib1);
        Drawable plain = eraser.getDrawable().getCurrent();
        eraser.performClick();
        assertTrue(eraser.isSelected());
        assertNotSame(plain, eraser.getDrawable().getCurrent());
        eraser.performClick();
        assertFalse(eraser.isSelected());

        float x = board.getWidth() / 2f;
        float y = board.getHeight() / 2f;
        Ui.stroke(board, x - 60, y, x + 60, y);
        doodle.findViewById(R.id.qib_save).performClick();
        Ui.waitFor(() -> Ui.files(Ui.app().getSavePath()).length == 2 && doodle.isFinishing());
        int withStroke = 0;
        for (File saved : Ui.files(Ui.app().getSavePath())) {
            Bitmap picture = Ui.picture(saved);
            if (picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) == Color.parseColor("#FFC0CB")) {
                withStroke++;
            }
        }
        assertEquals(1, withStroke);
    }
}
