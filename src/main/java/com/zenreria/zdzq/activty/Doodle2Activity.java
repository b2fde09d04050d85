/*
 * Runs a screen with two drawing boards, each a CustomDoodleView built over the same mipmap
 * picture and placed in its own FrameLayout. initViews wires the back and save buttons, builds
 * both boards, then binds a brush/eraser toggle and a size SeekBar (progress plus 10) to each
 * board. The boards report drawing state through the DoodleViewListener methods, which set the
 * flags the save button checks. Saving asks for storage permission and calls c() on each board.
 * Each board's listener method that logs onSaved writes its bitmap on a background thread, and a
 * shared counter closes the screen after the saves succeed.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.c;
import cn.hzw.doodle.i;
import cn.hzw.doodle.l;
import cn.hzw.doodle.o;
import cn.hzw.doodle.p.a;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.pickmedialib.MediaSaver;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.view.CustomDoodleView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * 双面涂鸦画板
 */
@SuppressLint("SetTextI18n")
public final class Doodle2Activity extends AdActivity implements CustomDoodleView.DoodleViewListener {

    /**
     * Lazily created map from view id to the view found for it; only findCachedView reads and
     * fills it.
     */
    private HashMap viewCache;
    /**
     * Set only through onDrawingChanged; together with hasCanvasChanged it decides whether saving is
     * offered or the "not drawn yet" message is shown.
     */
    private boolean hasDrawn;
    /**
     * Latest value passed to onEditStateChanged; the save button proceeds when this or hasDrawn is
     * true.
     */
    private boolean hasCanvasChanged;
    /**
     * Colors given to each board in its ready callback; the constructor sets both to the same
     * parsed value, and nothing else here changes them.
     */
    private int firstPaintColor;
    private int secondPaintColor;
    /**
     * Boards created in the setup methods; every use is null-checked, so a handler that runs while
     * a board is missing does nothing to it.
     */
    private CustomDoodleView firstDoodleView;
    private CustomDoodleView secondDoodleView;
    /**
     * Boards whose save has started and not yet finished; the screen closes when the last one is
     * saved.
     */
    private int savesRunning;

    /**
     * Layout for this screen; it must hold the buttons, both SeekBars and both board containers
     * looked up below, or calls on the looked-up views throw NullPointerException.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle2;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so these
     * literals must keep the #RRGGBB form.
     */
    public Doodle2Activity() {
        super();
        this.firstPaintColor = Color.parseColor("#FFC0CB");
        this.secondPaintColor = Color.parseColor("#FFC0CB");
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Closes the screen without starting any save.
                finish();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_save)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Saving is offered only after a board has reported drawing or an edit; with both
                // flags false the user gets a message anchored on the back button instead.
                if (hasDrawn || hasCanvasChanged) {
                    // The boards' c() calls happen only inside onGranted; this code does nothing
                    // else when the request is refused.
                    PermissionHelper.requestPermissions(Doodle2Activity.this.mActivity, "是否授权存储权限，用于文件保存", new PermissionHelper.PermissionCallback() {
                        public void onGranted() {
                            DoodleView view = firstDoodleView;
                            if (view != null) {
                                // Each board saves separately and its own onSaved callback runs;
                                // the last save to finish calls finish().
                                view.c();
                            }

                            view = secondDoodleView;
                            if (view != null) {
                                view.c();
                            }

                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    showMessage((QMUIAlphaImageButton) findCachedView(R.id.qib_back), "您还未开始绘制！");
                }
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.qib2)).setOnClickListener(EmptyClickListener.INSTANCE);
        // Boards are built before bindControls runs; bindControls also replaces the
        // EmptyClickListener just set on qib2, since a view keeps only its last OnClickListener.
        this.initDoodleViews();
        this.bindControls();
    }

    /**
     * 初始化画板
     */
    private void initDoodleViews() {
        // Both boards start from the same mipmap picture, decoded by a separate loadBitmap call
        // for each board.
        setupFirstDoodleView(this.loadBitmap(R.mipmap.hh_ic1));
        setupSecondDoodleView(this.loadBitmap(R.mipmap.hh_ic1));
    }

    /**
     * 设置第一个画板
     */
    private void setupFirstDoodleView(Bitmap bitmap) {
        // Clearing the container first keeps a repeated setup from stacking a second board over
        // the old one.
        int id = R.id.fl_container1;
        ((FrameLayout) this.findCachedView(id)).removeAllViews();
        // The anonymous listener's a method saves the bitmap it receives and b applies the
        // starting pen settings; both read firstDoodleView, which is assigned once this
        // constructor returns.
        firstDoodleView = new CustomDoodleView(Doodle2Activity.this, bitmap, new o() {

            @Override
            public void a(a doodle, Bitmap bitmap, Runnable runnable) {
                System.out.println("onSaved");
                // Counted before the worker starts; each run of this method later posts exactly
                // one decrement to the UI thread, on success or on failure.
                savesRunning++;
                showLoading("正在保存...");
                // Kotlin's thread helper: start now, not a daemon, no class loader or name,
                // priority -1 meaning the default; the block runs doSave off the main thread so
                // writing the file does not hold up the UI.
                ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
                    public Unit invoke() {
                        this.doSave();
                        return Unit.INSTANCE;
                    }

                    public final void doSave() {
                        try {
                            // A null result from saveBitmap is turned into an IOException so it
                            // takes the same failure path as a thrown error.
                            if (MediaSaver.saveBitmap(mContext, bitmap, App.getContext().getSavePath()) == null) {
                                throw new IOException("not written");
                            }
                            // hideLoading, the toast and finish touch the UI, so they are posted
                            // back to the main thread, and run once the other board is saved too.
                            runOnUiThread(new Runnable() {
                                public final void run() {
                                    // With both boards saving, the count goes from 2 to 1 on the
                                    // first success, which returns here, and from 1 to 0 on the
                                    // second, which hides the loading view, shows the toast and
                                    // closes the screen.
                                    if (--savesRunning > 0) {
                                        return;
                                    }
                                    hideLoading();
                                    Toast.makeText(Doodle2Activity.this, "保存成功~", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public final void run() {
                                    // A failed board still removes itself from the count and does
                                    // not call finish; the failure tip is anchored on the back
                                    // button.
                                    savesRunning--;
                                    hideLoading();
                                    showTip((QMUIAlphaImageButton) findCachedView(R.id.qib_back), "保存失败！");
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void b(a doodle) {
                System.out.println("onReady");
                CustomDoodleView view = firstDoodleView;
                if (view != null) {
                    view.setPen(i.BRUSH);
                }

                view = firstDoodleView;
                if (view != null) {
                    view.setEditMode(true);
                }

                view = firstDoodleView;
                if (view != null) {
                    view.setShape(l.HAND_WRITE);
                }

                view = firstDoodleView;
                if (view != null) {
                    // Size 10 equals the SeekBar formula at progress 0, so the board starts at the
                    // size the bar's lowest position gives; a later bar move or toggle overrides
                    // it.
                    view.setSize(10F);
                }

                view = firstDoodleView;
                if (view != null) {
                    view.setColor(new c(firstPaintColor));
                }

            }
        });
        // Registering the activity as DoodleViewListener is what feeds onDrawingChanged and
        // onEditStateChanged, and so the flags the save button checks.
        CustomDoodleView view = firstDoodleView;
        if (view != null) {
            view.setListener(this);
        }

        ((FrameLayout) this.findCachedView(id)).addView(firstDoodleView);
    }

    /**
     * 设置第二个画板
     */
    private void setupSecondDoodleView(Bitmap bitmap) {
        int id = R.id.fl_container2;
        ((FrameLayout) this.findCachedView(id)).removeAllViews();
        // Same setup as the first board, bound to fl_container2, secondDoodleView and
        // secondPaintColor; a change to saving or start-up settings has to be made in both places.
        secondDoodleView = new CustomDoodleView(Doodle2Activity.this, bitmap, new o() {

            @Override
            public void a(a doodle, Bitmap bitmap, Runnable runnable) {
                System.out.println("onSaved");
                // Shares savesRunning with the first board's listener; see the worked count there.
                savesRunning++;
                showLoading("正在保存...");
                ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
                    public Unit invoke() {
                        this.doSave();
                        return Unit.INSTANCE;
                    }

                    public final void doSave() {
                        try {
                            if (MediaSaver.saveBitmap(mContext, bitmap, App.getContext().getSavePath()) == null) {
                                throw new IOException("not written");
                            }
                            runOnUiThread(new Runnable() {
                                public final void run() {
                                    if (--savesRunning > 0) {
                                        return;
                                    }
                                    hideLoading();
                                    Toast.makeText(Doodle2Activity.this, "保存成功~", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public final void run() {
                                    savesRunning--;
                                    hideLoading();
                                    showTip((QMUIAlphaImageButton) findCachedView(R.id.qib_back), "保存失败！");
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void b(a doodle) {
                System.out.println("onReady");
                CustomDoodleView view = secondDoodleView;
                if (view != null) {
                    view.setPen(i.BRUSH);
                }

                view = secondDoodleView;
                if (view != null) {
                    view.setEditMode(true);
                }

                view = secondDoodleView;
                if (view != null) {
                    view.setShape(l.HAND_WRITE);
                }

                view = secondDoodleView;
                if (view != null) {
                    view.setSize(10F);
                }

                view = secondDoodleView;
                if (view != null) {
                    view.setColor(new c(secondPaintColor));
                }

            }
        });
        CustomDoodleView view = secondDoodleView;
        if (view != null) {
            view.setListener(this);
        }

        ((FrameLayout) this.findCachedView(id)).addView(secondDoodleView);
    }

    /**
     * 绑定控件
     */
    private void bindControls() {
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib2)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                CustomDoodleView view;
                // The branch below follows the new selected state, where selected means eraser.
                QMUIAlphaImageButton qib2 = (QMUIAlphaImageButton) findCachedView(R.id.qib2);
                qib2.setSelected(!qib2.isSelected());
                // Back to the brush on the second board with the size read from sb_paint2; the
                // shape is left as it was.
                if (!qib2.isSelected()) {
                    view = secondDoodleView;
                    if (view != null) {
                        // Both branches turn edit mode off, so switching the tool either way also
                        // leaves edit mode.
                        view.setEditMode(false);
                    }

                    view = secondDoodleView;
                    if (view != null) {
                        view.setPen(i.BRUSH);
                    }

                    view = secondDoodleView;
                    if (view != null) {
                        SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_paint2);
                        // Same formula as the SeekBar listener: progress 25 gives size 35, so
                        // switching tools keeps the width the bar shows.
                        view.setSize((float) (seekBar.getProgress() + 10));
                    }
                } else {
                    view = secondDoodleView;
                    if (view != null) {
                        view.setEditMode(false);
                    }

                    view = secondDoodleView;
                    if (view != null) {
                        // The eraser gets the hand-written shape and the current sb_paint2 size,
                        // so it matches the width of the brush it replaces.
                        view.setPen(i.ERASER);
                    }

                    view = secondDoodleView;
                    if (view != null) {
                        view.setShape(l.HAND_WRITE);
                    }

                    view = secondDoodleView;
                    if (view != null) {
                        SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_paint2);
                        view.setSize((float) (seekBar.getProgress() + 10));
                    }
                }
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib1)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                CustomDoodleView view;
                QMUIAlphaImageButton qib1 = (QMUIAlphaImageButton) findCachedView(R.id.qib1);
                qib1.setSelected(!qib1.isSelected());
                // Same toggle for the first board using qib1 and sb_paint1; here the brush branch
                // sets pen and size before turning edit mode off.
                if (!qib1.isSelected()) {
                    view = firstDoodleView;
                    if (view != null) {
                        view.setPen(i.BRUSH);
                    }

                    view = firstDoodleView;
                    if (view != null) {
                        SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_paint1);
                        view.setSize((float) (seekBar.getProgress() + 10));
                    }

                    view = firstDoodleView;
                    if (view != null) {
                        view.setEditMode(false);
                    }
                } else {
                    view = firstDoodleView;
                    if (view != null) {
                        view.setEditMode(false);
                    }

                    view = firstDoodleView;
                    if (view != null) {
                        view.setPen(i.ERASER);
                    }

                    view = firstDoodleView;
                    if (view != null) {
                        view.setShape(l.HAND_WRITE);
                    }

                    view = firstDoodleView;
                    if (view != null) {
                        SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_paint1);
                        view.setSize((float) (seekBar.getProgress() + 10));
                    }
                }
            }
        });
        ((SeekBar) this.findCachedView(R.id.sb_paint2)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Every progress change, from the user or from code, resizes the second board to
            // progress plus 10; progress 0 gives 10.
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (secondDoodleView != null) {
                    secondDoodleView.setSize((float) (progress + 10));
                }

            }

            // Only progress changes matter; touch start and stop need no action.
            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        ((SeekBar) this.findCachedView(R.id.sb_paint1)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The first board follows sb_paint1 with the same plus-10 offset.
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (firstDoodleView != null) {
                    firstDoodleView.setSize((float) (progress + 10));
                }

            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * BitmapFactory.decodeResource returns null when the resource cannot be decoded, and that null
     * is passed straight to the board constructor.
     */
    public final Bitmap loadBitmap(int mipmapId) {
        return BitmapFactory.decodeResource(this.mActivity.getResources(), mipmapId);
    }

    /**
     * Looks each id up once and reuses the view; the map is created on first use.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view;
        // A null from findViewById is stored but reads back as null, so a missing id is searched
        // again on every call.
        if ((view = (View) viewCache.get(id)) == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDrawingChanged(boolean hasDrawn) {
        // Called by either board; the last report wins, so one board reporting false after the
        // other reported true clears the flag.
        this.hasDrawn = hasDrawn;
    }

    @Override
    public void onBackVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            QMUIAlphaImageButton backButton = (QMUIAlphaImageButton) findCachedView(R.id.qib_back);
            backButton.getVisibility();
        } else {
            QMUIAlphaImageButton backButton = (QMUIAlphaImageButton) findCachedView(R.id.qib_back);
            backButton.getVisibility();
        }
    }

    @Override
    public void onEditStateChanged(boolean hasCanvasChanged) {
        // Like hasDrawn, holds the latest report from whichever board sent it.
        this.hasCanvasChanged = hasCanvasChanged;
    }
}
