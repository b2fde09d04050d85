/*
 * Runs a camera screen that checks permissions, builds a MagicCameraView2 inside the fl_camera
 * frame, and saves the bitmap it returns through MediaSaver before closing. Which camera to use
 * and a countdown length are read from a PrefsStore file, and the camera choice is written back on
 * each switch. The shutter disables itself and either starts the countdown view, whose finish
 * listener calls the engine's w, or calls w at once; the take-photo listener re-enables it. The
 * flash button's selected state follows the engine's answer. It is reset on switching, after a
 * shot and on destroy.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zenreria.pickmedialib.MediaPicker;
import com.zenreria.pickmedialib.MediaSaver;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.util.PrefsStore;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.zero.magicshow.a.a.c;
import com.zero.magicshow.b.a.a;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;
import com.zero.magicshow.widget.CountdownView;

import java.util.HashMap;

@SuppressLint("all")
public final class CameraActivity extends AdActivity {
    /**
     * Name of the PrefsStore file; the three keys below name the entries kept in it.
     */
    private final String spFileName = "sp_camear";
    private final String backCameraKey = "camera_is_back";
    private final String filterKey = "camera_filter";
    private MagicCameraView2 cameraView;
    private final String countdownKey = "camera_count_down";
    /**
     * Seconds of delay before a shot. The field starts at 0, which is also the fallback when
     * nothing is stored. A value of 0 or less skips the countdown and calls the engine directly.
     */
    private int countdownSeconds;
    private PrefsStore spUtils;
    /**
     * Raw map from boxed view id to the view found for it, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Must run before any other method reads spUtils, since the store is created only here;
     * initViews calls it before binding clicks or building the camera.
     */
    private final void initSpUtilsAndTouchFocus() {
        this.spUtils = new PrefsStore(this, this.spFileName);
        this.countdownSeconds = this.spUtils.getInt(this.countdownKey, this.countdownSeconds);
        // Any positive stored value is shown at once, as it is again after each shot.
        if (this.countdownSeconds > 0) {
            ((CountdownView) this.findCachedView(R.id.countdown_view)).setSecond(String.valueOf(this.countdownSeconds));
        }

        ((FrameLayout) this.findCachedView(R.id.fl_camera)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, final MotionEvent event) {
                // Only the down event focuses, so focusing happens once per touch and not
                // on every move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN && CameraActivity.this.cameraView != null) {
                    CameraFocusView focusView = (CameraFocusView) CameraActivity.this.findCachedView(R.id.camera_focus_view);
                    // r gets the touch point at once, while o on the same focus view runs only
                    // when the engine calls back through the f_2 listener passed to j.
                    focusView.r(event.getX(), event.getY());
                    MagicCameraView2 magicCameraView = CameraActivity.this.cameraView;
                    if (magicCameraView != null) {
                        a cameraEngine = magicCameraView.getCameraEngine2();
                        if (cameraEngine != null) {
                            cameraEngine.j(event.getX(), event.getY(), new a.f_2() {
                                @Override
                                public final void a() {
                                    ((CameraFocusView) CameraActivity.this.findCachedView(R.id.camera_focus_view)).o();
                                }
                            });
                        }
                    }
                }

                // Returning false leaves the event unconsumed, so the frame's own touch handling
                // still runs.
                return false;
            }
        });
    }
    /**
     * d is called with CAMERA and then, through the ||, with MANAGE_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE. The result is true only when the camera call and at least one
     * storage call return true. The second storage call is skipped when the first returns true.
     */
    private final boolean checkPermissions() {
        return d.c.a.j.d(this, Manifest.permission.CAMERA) && (d.c.a.j.d(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || d.c.a.j.d(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
    private final void bindClickListeners() {
        ((CountdownView) this.findCachedView(R.id.countdown_view)).setListener(new CountdownView.c() {
            @Override
            public final void onFinish() {
                // Fires when the countdown started by takePhoto ends, and calls the same engine
                // method as the no-countdown path, so both shutter routes reach the engine the
                // same way.
                MagicCameraView2 magicCameraView = CameraActivity.this.cameraView;
                if (magicCameraView != null) {
                    a cameraEngine = magicCameraView.getCameraEngine2();
                    if (cameraEngine != null) {
                        cameraEngine.w();
                    }

                }
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_flash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.toggleFlash();
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_switch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The flash is cleared through its button first, so button and engine state are
                // reset before the view is rebuilt.
                CameraActivity.this.resetFlash();
                // The other camera is stored, and the camera view is rebuilt with it.
                CameraActivity.this.spUtils.putBoolean(CameraActivity.this.backCameraKey, !CameraActivity.this.spUtils.getBoolean(CameraActivity.this.backCameraKey, true));
                // Without permissions only the stored choice changes; the next build reads it.
                if (CameraActivity.this.checkPermissions()) {
                    CameraActivity.this.initCameraView();
                }
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_take_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.takePhoto();
            }
        });
    }

   /**
    * Hides the permission prompt and rebuilds the camera view. It is called from initViews,
    * onPageShow, the camera switch and the permission grant. Each run empties fl_camera before
    * adding the new view, so repeated calls leave a single camera view.
    */
   private final void initCameraView() {
      ((QMUIEmptyView) this.findCachedView(R.id.empty_view)).hide();
      ((FrameLayout) this.findCachedView(R.id.fl_content)).post(new Runnable() {
         @Override
         public final void run() {

            ((FrameLayout) CameraActivity.this.findCachedView(R.id.fl_camera)).removeAllViews();
            MagicCameraView2 newCameraView = new MagicCameraView2(CameraActivity.this);
            newCameraView.setZOrderOnTop(false);
            CameraActivity.this.cameraView = newCameraView;
            MagicCameraView2 magicCameraView;
            if (CameraActivity.this.cameraView != null) {
               FrameLayout flCamera = (FrameLayout) CameraActivity.this.findCachedView(R.id.fl_camera);
               int height = flCamera.getHeight();

               magicCameraView = CameraActivity.this.cameraView;
               if (magicCameraView != null) {
                  // Ratio is height over width, for example a frame 1080 wide and 1920 high gives
                  // 1920 / 1080, about 1.78.
                  magicCameraView.setRatio((float) height / (float) flCamera.getWidth());
               }
            }

            magicCameraView = CameraActivity.this.cameraView;
            if (magicCameraView != null) {
               // The back camera is the default when nothing has been stored.
               magicCameraView.setIsBackCamera(CameraActivity.this.spUtils.getBoolean(CameraActivity.this.backCameraKey, true));
            }

            magicCameraView = CameraActivity.this.cameraView;
            if (magicCameraView != null) {
               magicCameraView.setInitFilterListener(new com.zero.magicshow.a.a.a() {
                  @Override
                  public final void a() {
                     CameraActivity.this.spUtils.getInt(CameraActivity.this.filterKey, -1);
                  }
               });
            }

            magicCameraView = CameraActivity.this.cameraView;
            if (magicCameraView != null) {
               magicCameraView.setTakePhotoListener(new c() {
                  @Override
                  public final void a(final Bitmap bitmap) {
                     // Both view updates go through runOnUiThread so they run on the main thread
                     // whatever thread delivers the bitmap; the save between them runs on the
                     // delivering thread.
                     CameraActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                           ImageButton flashButton = (QMUIAlphaImageButton) CameraActivity.this.findCachedView(R.id.qib_flash);
                           flashButton.setSelected(false);
                           // Only the button is reset here; the engine is not asked to change its
                           // flash.
                           flashButton.setImageResource(com.photo.camera.app.R.mipmap.ic_camera_flash_off);
                        }
                     });
                     // A null path marks a failed save and is tested below.
                     final String photoPath = MediaSaver.saveBitmap(CameraActivity.this, bitmap, App.getContext().getImagePath());
                     CameraActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                           ImageButton takePhotoButton = (QMUIAlphaImageButton) CameraActivity.this.findCachedView(R.id.qib_take_photo);
                           // Re-enables the shutter disabled in takePhoto, and restores the
                           // countdown label, before either outcome is handled.
                           takePhotoButton.setClickable(true);
                           if (CameraActivity.this.countdownSeconds > 0) {
                              ((CountdownView) CameraActivity.this.findCachedView(R.id.countdown_view)).setSecond(String.valueOf(CameraActivity.this.countdownSeconds));
                           }
                           // A photo that could not be written keeps the screen open for another try.
                           if (photoPath == null) {
                              CameraActivity.this.showTip(CameraActivity.this.findCachedView(R.id.qib_back), "保存失败！");
                              return;
                           }

                           Toast.makeText(CameraActivity.this, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                           // On success the saved path goes to MediaPicker and the screen closes.
                           MediaPicker.onPhotoTaken(CameraActivity.this.mContext, photoPath);
                           CameraActivity.this.finish();
                        }
                     });
                  }  });
            }

            ((FrameLayout) CameraActivity.this.findCachedView(R.id.fl_camera)).addView(CameraActivity.this.cameraView);
         }
      });
   }
   /**
    * Goes through the flash button's click listener, so toggleFlash asks for the off state only
    * when the button is selected; an unselected button is left alone.
    */
   private final void resetFlash() {
        ImageButton flashButton = (QMUIAlphaImageButton) this.findCachedView(R.id.qib_flash);
        if (flashButton.isSelected()) {
            flashButton.performClick();
        }

    }

    private final void toggleFlash() {
        ImageButton button = (QMUIAlphaImageButton) this.findCachedView(R.id.qib_flash);
        boolean flashOn = false;
        if (this.cameraView != null) {
            a cameraEngine = this.cameraView.getCameraEngine2();
            if (cameraEngine != null) {
                // v is asked for the opposite of the button's state, and its return value, not the
                // request, becomes the new state; without an engine the button falls back to off.
                flashOn = cameraEngine.v(!button.isSelected());
            }
        }

        button.setSelected(flashOn);
        // The icon is picked from the state just set, so it always matches the selected flag.
        button.setImageResource(button.isSelected() ? com.photo.camera.app.R.mipmap.ic_camera_flash_on : com.photo.camera.app.R.mipmap.ic_camera_flash_off);

    }

    private final void takePhoto() {
        ImageButton button = (QMUIAlphaImageButton) this.findCachedView(R.id.qib_take_photo);
        // Stays unclickable until the save callback re-enables it, so repeated taps cannot start a
        // second shot in the meantime.
        button.setClickable(false);
        if (this.countdownSeconds > 0) {
            ((CountdownView) this.findCachedView(R.id.countdown_view)).l(this.countdownSeconds);
        } else if (this.cameraView != null) {
            a cameraEngine = this.cameraView.getCameraEngine2();
            if (cameraEngine != null) {
                cameraEngine.w();
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return com.photo.camera.app.R.layout.activity_camera;
    }

    @Override
    protected void initViews() {
        this.showBannerAd((FrameLayout) this.findCachedView(R.id.bannerView), (FrameLayout) this.findCachedView(R.id.bannerView2));
        this.initSpUtilsAndTouchFocus();
        this.bindClickListeners();
        // Without permissions the empty view offers a button that asks for the camera permission
        // and, once that is granted, the storage permission; the camera is built only inside the
        // second grant callback.
        if (this.checkPermissions()) {
            this.initCameraView();
        } else {
            ((QMUIEmptyView) this.findCachedView(R.id.empty_view)).show(false, "", "未授予储存权限及相机权限，无法使用拍照功能", "去授权", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PermissionHelper.requestPermissions(CameraActivity.this.mActivity, "相机权限：使用拍照功能", new PermissionHelper.PermissionCallback() {
                        @Override
                        public final void onGranted() {
                            PermissionHelper.requestPermissions(CameraActivity.this.mActivity, "[存储权限]：保存文件", new PermissionHelper.PermissionCallback() {
                                @Override
                                public final void onGranted() {
                                    CameraActivity.this.initCameraView();
                                }
                            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        }
                    }, Manifest.permission.CAMERA);
                }
            });
        }

    }

    @Override
    protected void onPageShow() {
        super.onPageShow();
        // Rebuilds on every show when permissions hold, which also picks up permissions granted
        // while the screen was away.
        if (this.checkPermissions()) {
            this.initCameraView();
        }

    }
    /**
     * A missing id is looked up again on each call, because the null stored for it reads the same
     * as no entry.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
    @Override
    protected void onDestroy() {
        // turn the flash off before the screen goes away
        ImageButton flashButton = (QMUIAlphaImageButton) this.findCachedView(R.id.qib_flash);
        // With the button selected, v gets false, the same request toggleFlash would send; this
        // runs before super.onDestroy so the camera view is still held.
        if (flashButton.isSelected() && this.cameraView != null) {
            a cameraEngine = this.cameraView.getCameraEngine2();
            if (cameraEngine != null) {
                cameraEngine.v(!flashButton.isSelected());
            }
        }

        super.onDestroy();
    }
}
