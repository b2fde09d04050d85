/*
 * Exercises the template doodle screen through its own buttons. Save refuses while no template or
 * no stroke is present, and a blocked save folder gives the failure toast while leaving the screen
 * open. The template sheet replaces the board, and it asks before replacing one that has a drawing
 * on it. The brush, eraser and size slider must show up in the saved picture. Every test waits
 * until the board in the container has been laid out before touching it.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zenreria.zdzq.activty.DoodleActivity;
import com.zenreria.zdzq.activty.LauncherActivity;
import com.zenreria.zdzq.adapter.ModelAdapter1;
import com.zenreria.zdzq.view.ColorPickerDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateDoodleTest {
    @Test
    public void saveAsksForATemplateThenAStrokeAndSaysWhenItCannotWrite() {
        LauncherActivity launcher = Ui.launcher();
        // Image -1 opens the screen with no template chosen, so the first save stops at the
        // template prompt.
        DoodleActivity.Companion.start(launcher, 0, -1);
        DoodleActivity doodle = Ui.next(launcher);
        doodle.findViewById(R.id.qib_sure).performClick();
        assertEquals("请先选择模板！", ShadowToast.getTextOfLatestToast());
        doodle.findViewById(R.id.model_iv).performClick();
        Ui.idle();
        // Picking row 0 of the sheet puts a board into the container; the board has a width only
        // after layout, hence the wait.
        Ui.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_model), 0);
        Ui.waitFor(() -> board(doodle) != null && board(doodle).getWidth() > 0);
        doodle.findViewById(R.id.qib_sure).performClick();
        assertEquals("您还未开始绘制！", ShadowToast.getTextOfLatestToast());

        doodle.findViewById(R.id.qib_tab1).performClick();
        strokeThroughCentre(board(doodle));
        // The folder is blocked after the stroke and before the tap, so the save gets past the
        // empty-drawing check and fails only when writing.
        Ui.blockFolder(Ui.app().getSavePath(), true);
        doodle.findViewById(R.id.qib_sure).performClick();
        Ui.waitFor(() -> "保存失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must be closed once the failure toast has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(doodle.isFinishing());
    }

    @Test
    public void theSheetSwitchesTemplatesAndAsksFirstWhileADrawingIsUnderWay() {
        DoodleActivity doodle = open(1, 0);
        doodle.findViewById(R.id.model_iv).performClick();
        Ui.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recycler_model);
        ModelAdapter1 templates = (ModelAdapter1) list.getAdapter();
        View first = board(doodle);
        Ui.tapRow(list, 1);
        // A template change puts a new view in the container, so a different first child proves
        // the switch happened.
        Ui.waitFor(() -> board(doodle) != first);
        assertFalse(sheet.isShowing());
        assertEquals(1, templates.getCheckPosition());

        doodle.findViewById(R.id.qib_tab1).performClick();
        strokeThroughCentre(board(doodle));
        View drawn = board(doodle);
        doodle.findViewById(R.id.model_iv).performClick();
        Ui.idle();
        // With a stroke on the board, the tap only asks: the check position stays at 1 until the
        // confirm button in the QMUI dialog is pressed.
        Ui.tapRow(list, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof QMUIDialog);
        assertEquals(1, templates.getCheckPosition());
        Ui.withText(ask.getWindow().getDecorView(), "确定").performClick();
        Ui.waitFor(() -> board(doodle) != drawn);
        assertEquals(0, templates.getCheckPosition());
    }

    @Test
    public void theBrushAndEraserTabsAndSlidersSetThePen() throws Exception {
        DoodleActivity doodle = open(0, 0);
        doodle.findViewById(R.id.qib_tab1).performClick();
        assertEquals(View.VISIBLE, doodle.findViewById(R.id.ll_paint).getVisibility());
        doodle.findViewById(R.id.paint_color_iv).performClick();
        Ui.idle();
        // The colour picker is a dialog fragment, found here by its tag.
        ColorPickerDialog picker = (ColorPickerDialog) doodle.getSupportFragmentManager().findFragmentByTag("pickerColor");
        Ui.tapRow(picker.getView().findViewById(R.id.recycler_color), 5);
        ((SeekBar) doodle.findViewById(R.id.sb_paint)).setProgress(30);
        // At slider progress 30 the size label reads 40, the stroke width the comment further down
        // relies on.
        assertEquals("40", ((TextView) doodle.findViewById(R.id.tv_paint_size)).getText().toString());
        strokeThroughCentre(board(doodle));

        doodle.findViewById(R.id.qib_tab3).performClick();
        assertFalse(doodle.findViewById(R.id.qib_tab1).isSelected());
        assertEquals(View.GONE, doodle.findViewById(R.id.ll_paint).getVisibility());
        assertEquals(View.VISIBLE, doodle.findViewById(R.id.ll_rubber).getVisibility());
        strokeThroughCentre(board(doodle));

        View board = board(doodle);
        // Treats the template as 480 by 640 and scaled to fit, so this factor turns board pixels
        // into picture pixels. For example, a 360 by 640 board gives min(0.75, 1.0) = 0.75.
        float scale = Math.min(board.getWidth() / 480f, board.getHeight() / 640f);
        Bitmap saved = save(doodle);
        // the 10-wide eraser took the middle of the 40-wide stroke back to the picture
        Bitmap template = BitmapFactory.decodeStream(Ui.app().getAssets().open("love/love_0_1.png"));
        assertEquals(template.getPixel(240, 320), saved.getPixel(240, 320));
        // A point 15 board pixels below the centre lies inside the 40-wide brush stroke but
        // outside the 10-wide eraser, so it keeps the picked colour. At scale 0.75 that point is
        // 20 picture pixels down.
        assertEquals(Color.parseColor("#87CEEB"), saved.getPixel(240, 320 + Math.round(15 / scale)));
    }

    private static DoodleActivity open(int position, int image) {
        LauncherActivity launcher = Ui.launcher();
        DoodleActivity.Companion.start(launcher, position, image);
        DoodleActivity doodle = Ui.next(launcher);
        Ui.waitFor(() -> board(doodle) != null && board(doodle).getWidth() > 0);
        return doodle;
    }

    private static View board(DoodleActivity doodle) {
        // The board is looked up on every call rather than kept, since each template switch puts a
        // new view in the container.
        return ((ViewGroup) doodle.findViewById(R.id.doodle_container)).getChildAt(0);
    }

    private static void strokeThroughCentre(View board) {
        float x = board.getWidth() / 2f;
        float y = board.getHeight() / 2f;
        // A 120-pixel horizontal stroke centred on the board.
        Ui.stroke(board, x - 60, y, x + 60, y);
    }

    private static Bitmap save(DoodleActivity doodle) {
        doodle.findViewById(R.id.qib_sure).performClick();
        // The test takes the screen finishing as the sign that the background save is done;
        // exactly one file is then expected.
        Ui.waitFor(doodle::isFinishing);
        File[] saved = Ui.files(Ui.app().getSavePath());
        assertEquals(1, saved.length);
        return Ui.picture(saved[0]);
    }
}
