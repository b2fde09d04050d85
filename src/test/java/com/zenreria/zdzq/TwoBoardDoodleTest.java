/*
 * Follows the two-board doodle screen opened by launcher entry 15. Saving with nothing drawn is
 * refused, and the eraser button toggles both its selected state and its image. A stroke half
 * rubbed out on the first board must turn up in one of the two saved pictures. A blocked save
 * folder must give the failure toast and keep the screen open; once unblocked, both boards are
 * written and the screen closes.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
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
    public void aStrokePartlyRubbedOutOnOneBoardThenSaveWritesBothBoardsOrSaysItCannot() {
        Doodle2Activity doodle = Ui.openEntry(15);
        View board = ((ViewGroup) doodle.findViewById(R.id.fl_container1)).getChildAt(0);
        // The board's size is known only after layout, and the stroke positions below depend on
        // it.
        Ui.waitFor(() -> board.getWidth() > 0);
        doodle.findViewById(R.id.qib_save).performClick();
        assertEquals("您还未开始绘制！", ShadowToast.getTextOfLatestToast());

        ImageView eraser = doodle.findViewById(R.id.qib1);
        // getCurrent() returns the drawable for the present state, so a different object after the
        // click shows the selected image is in use.
        Drawable plain = eraser.getDrawable().getCurrent();
        eraser.performClick();
        assertTrue(eraser.isSelected());
        assertNotSame(plain, eraser.getDrawable().getCurrent());
        eraser.performClick();
        assertFalse(eraser.isSelected());

        float x = board.getWidth() / 2f;
        float y = board.getHeight() / 2f;
        Ui.stroke(board, x - 60, y, x + 60, y);
        eraser.performClick();
        // The eraser pass starts at the centre and runs right, so only the right half of the
        // 120-wide brush stroke is removed.
        Ui.stroke(board, x, y, x + 80, y);
        Ui.blockFolder(Ui.app().getSavePath(), true);
        // The test counts toasts rather than reading only the latest one; the blocked save is
        // expected to raise exactly two before its text is checked.
        int toasts = ShadowToast.shownToastCount();
        doodle.findViewById(R.id.qib_save).performClick();
        Ui.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(doodle.isFinishing());

        Ui.blockFolder(Ui.app().getSavePath(), false);
        doodle.findViewById(R.id.qib_save).performClick();
        Ui.waitFor(() -> Ui.files(Ui.app().getSavePath()).length == 2 && doodle.isFinishing());
        // The pause gives any late toast time to arrive, so the count below would catch an extra
        // one.
        SystemClock.sleep(300);
        Ui.idle();
        // one message and one close, once both boards are written
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        File[] saved = Ui.files(Ui.app().getSavePath());
        Bitmap first = Ui.picture(saved[0]);
        Bitmap second = Ui.picture(saved[1]);
        int pink = Color.parseColor("#FFC0CB");
        int cx = first.getWidth() / 2;
        int cy = first.getHeight() / 2;
        // d is 30 board pixels expressed in picture pixels. For example, a board 720 wide over a
        // 480-wide picture, with height no smaller in ratio, gives a scale of 1.5 and a d of 20.
        int d = Math.round(30 / Math.min(board.getWidth() / (float) first.getWidth(), board.getHeight() / (float) first.getHeight()));
        // The saved files come in no set order, so the drawn one is the picture that is pink left
        // of centre.
        Bitmap drawn = first.getPixel(cx - d, cy) == pink ? first : second;
        Bitmap untouched = drawn == first ? second : first;
        assertEquals(pink, drawn.getPixel(cx - d, cy));
        assertNotEquals(pink, untouched.getPixel(cx - d, cy));
        // the eraser took the right half of the stroke back to the picture
        assertEquals(untouched.getPixel(cx + d, cy), drawn.getPixel(cx + d, cy));
    }
}
