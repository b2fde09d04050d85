/*
 * Runs a two-panel drawing screen in which each panel is an image with a GraffitiView overlay, its
 * own colour picker, pen and eraser buttons, and a stroke-width seek bar. Pressing save shows an
 * ad, and saving only starts from onAdClosed. Both panel frames are then rendered to bitmaps on
 * the UI thread and written on a background thread. The screen closes only when both writes return
 * a path. Every view lookup goes through findCachedView, which fills the viewCache map lazily.
 */
package com.zenreria.zdzq.activty;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zenreria.pickmedialib.MediaSaver;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.view.ColorPickerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zero.magicshow.widget.GraffitiView;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

/**
 * PS绘图
 */
public final class PsGraffitiActivity extends AdActivity {
    /**
     * 青色
     */
    private final int cyanColor = Color.CYAN;

    @Override
    protected int getLayoutId() {
        // The layout comes from the com.lamdqud.fwupxyl.izjvdem R class, while the view ids used
        // below come from com.zenreria.zdzq.R.
        return com.lamdqud.fwupxyl.izjvdem.R.layout.activity_ps_graffiti;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_back)).setOnClickListener(v -> {
            finish();
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_save)).setOnClickListener(v -> showAd());
        // Both panels share one decoded bitmap. This call also resets both brushes to cyan, and
        // initColorPickers runs after it.
        setBackgroundBitmap(loadBitmapResource(com.lamdqud.fwupxyl.izjvdem.R.mipmap.hh_ic1));
        initColorPickers();
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_eraser1)).setOnClickListener(v -> {
            GraffitiView graffiti1 = (GraffitiView) findCachedView(R.id.graffiti1);
            // Each panel's eraser state is toggled independently by its own pen and eraser
            // buttons.
            graffiti1.setEraser(true);
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_pen1)).setOnClickListener(v -> {
            GraffitiView graffiti1 = (GraffitiView) findCachedView(R.id.graffiti1);
            graffiti1.setEraser(false);
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_eraser2)).setOnClickListener(v -> {
            GraffitiView graffiti2 = (GraffitiView) findCachedView(R.id.graffiti2);
            graffiti2.setEraser(true);
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_pen2)).setOnClickListener(v -> {
            GraffitiView graffiti2 = (GraffitiView) findCachedView(R.id.graffiti2);
            graffiti2.setEraser(false);
        });
    }

    @Override
    protected void onAdClosed() {
        // The base handling runs first; saving then starts, so a user who taps save always saves
        // once the ad closes.
        super.onAdClosed();
        saveComposite();
    }

    private void saveComposite() {
        // Loading stays visible until the background thread posts its result back.
        showLoading("");
        //保存
        FrameLayout pictureLayout2 = (FrameLayout) findCachedView(R.id.fl_picture2);
        // The live views are measured, laid out and drawn here on the UI thread; only the two
        // finished bitmaps go to the background thread.
        final Bitmap picture2Bitmap = viewToBitmap(pictureLayout2);
        FrameLayout pictureLayout1 = (FrameLayout) findCachedView(R.id.fl_picture1);
        final Bitmap picture1Bitmap = viewToBitmap(pictureLayout1);
        // 在后台线程中保存两张图片
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Both images go to the same directory. A null return counts as failure below, and
                // the second save is still attempted even if the first returns null.
                final String picture1Path = MediaSaver.saveBitmap(mActivity, picture1Bitmap, App.getContext().getImagePath());
                final String picture2Path = MediaSaver.saveBitmap(mActivity, picture2Bitmap, App.getContext().getImagePath());
                // Loading is hidden only after both saves return, so the user cannot leave
                // mid-save through this path; the screen stays open if either was not written.
                runOnUiThread(() -> {
                    hideLoading();
                    if (picture1Path == null || picture2Path == null) {
                        showTip(findCachedView(R.id.qib_back), "保存失败！");
                        return;
                    }
                    finish();
                });
                // Function0<Unit> requires returning the Unit singleton.
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Both pickers offer black, cyan and white. A choice only changes the brush colour of the
     * matching panel.
     */
    private void initColorPickers() {
        ((ColorPickerView) findCachedView(R.id.color_picker1)).setColors(Color.BLACK, cyanColor, Color.WHITE);
        ((ColorPickerView) findCachedView(R.id.color_picker1)).setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int color) {
                GraffitiView graffiti1 = (GraffitiView) findCachedView(R.id.graffiti1);
                graffiti1.setColor(color);
                Log.i("8989", "onColorChanged: ");
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }
        });

        ((ColorPickerView) findCachedView(R.id.color_picker2)).setColors(Color.BLACK, cyanColor, Color.WHITE);
        ((ColorPickerView) findCachedView(R.id.color_picker2)).setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView colorPickerView, int color) {
                GraffitiView graffiti2 = (GraffitiView) findCachedView(R.id.graffiti2);
                graffiti2.setColor(color);
                Log.i("8989", "onColorChanged: 2");
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView colorPickerView) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView colorPickerView) {

            }
        });
        ((SeekBar) findCachedView(R.id.sb_paint1)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Dragging has no effect; the width is applied only when the user releases the bar in
            // onStopTrackingTouch.
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GraffitiView graffiti1 = (GraffitiView) findCachedView(R.id.graffiti1);
                SeekBar paintSeekBar1 = (SeekBar) findCachedView(R.id.sb_paint1);
                // The width is the progress plus 5, so progress 0 gives 5.0f and progress 20 gives
                // 25.0f. Eraser and pen always share this width.
                graffiti1.setEraserWidth(paintSeekBar1.getProgress() + 5.0f);
                graffiti1.setGraffitiWidth(paintSeekBar1.getProgress() + 5.0f);
            }
        });

        ((SeekBar) findCachedView(R.id.sb_paint2)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GraffitiView graffiti2 = (GraffitiView) findCachedView(R.id.graffiti2);
                SeekBar paintSeekBar2 = (SeekBar) findCachedView(R.id.sb_paint2);
                graffiti2.setEraserWidth(paintSeekBar2.getProgress() + 5.0f);
                graffiti2.setGraffitiWidth(paintSeekBar2.getProgress() + 5.0f);
            }
        });
    }

    /**
     * Shows the same bitmap under both overlays and sets the starting brush colour of both panels
     * to cyan.
     */
    private final void setBackgroundBitmap(final Bitmap bitmap) {
        ((ImageView) findCachedView(R.id.iv_picture1)).setImageBitmap(bitmap);
        ((ImageView) findCachedView(R.id.iv_picture2)).setImageBitmap(bitmap);
        GraffitiView graffiti1 = (GraffitiView) findCachedView(R.id.graffiti1);
        graffiti1.setColor(cyanColor);
        GraffitiView graffiti2 = (GraffitiView) findCachedView(R.id.graffiti2);
        graffiti2.setColor(cyanColor);
    }


    /**
     * Looks views up by id once and reuses them. If findViewById returns null, that null is
     * stored, but get still yields null, so the lookup is simply repeated on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final Bitmap loadBitmapResource(int mipmapId) {
        //载入资源图片
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), mipmapId);
        return bitmap;
    }

    /**
     * View转换成Bitmap
     */
    public final Bitmap viewToBitmap(View view) {
        // The view is remeasured at exactly its current size, so it must already be laid out with
        // nonzero width and height. Otherwise Bitmap.createBitmap throws for a zero dimension.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 takes four bytes per pixel; a 1080 by 1080 frame needs about 4.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // 已查找过的视图缓存
    private HashMap viewCache;
}
