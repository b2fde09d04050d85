/*
 * Hosts a drawing board where the user picks an image template, draws over it with a brush or
 * eraser, and saves the result. initViews reads the category and starting index from the intent,
 * loads the matching LoveModel rows through LitePal and wires the toolbar. loadModelImage fetches
 * the chosen template's picpaths as a bitmap with Glide and passes it to createDoodleView, which
 * replaces the board with a fresh CustomDoodleView. The view reports back through the
 * DoodleViewListener overrides, which set isEditing and isModified. Those two flags decide whether
 * saving is allowed and whether switching templates asks for confirmation first.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.hzw.doodle.i
import cn.hzw.doodle.l
import cn.hzw.doodle.o

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenreria.pickmedialib.MediaSaver
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ModelAdapter1
import com.zenreria.zdzq.entity.LoveModel
import com.zenreria.zdzq.util.PermissionHelper
import com.zenreria.zdzq.view.ColorPickerDialog
import com.zenreria.zdzq.view.CustomDoodleView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import kotlinx.android.synthetic.main.activity_doodle.*
import kotlinx.android.synthetic.main.dialog_model.*

import org.jetbrains.anko.startActivity
import org.litepal.LitePal

import java.io.IOException

import kotlin.concurrent.thread

/**
 * The activity implements DoodleViewListener so the board can report editing, drawing and
 * toolbar-visibility changes; createDoodleView registers it on every new view it builds.
 */
@SuppressLint("SetTextI18n")
class DoodleActivity : AdActivity(), CustomDoodleView.DoodleViewListener {

    /**
     * Stays null until the first template bitmap arrives and is replaced on every load, so every
     * call on it is null-checked and does nothing before a template is shown.
     */
    private var doodleView: CustomDoodleView? = null
    /**
     * isEditing is set by onDrawingChanged and isModified by onEditStateChanged; the save button
     * needs one of them true, and a template switch asks first when either is.
     */
    private var isEditing = false
    private var isModified = false
    /**
     * Kept here so each newly built view gets the last picked colour again when b runs.
     */
    private var paintColor = Color.BLACK

    /**
     * Taken from the "position" extra and mapped to a template `type` in `initViews`. Positions
     * 0..7 query what MoreActivity showed for its type; any other value leaves `models` empty.
     */
    private var categoryPosition = -1

    /**
     * Index into models of the template on the board; -1 arrives only through the "image" extra
     * and makes the save, brush and eraser buttons refuse to act.
     */
    private var modelIndex = 0

    private var modelAdapter: ModelAdapter1? = null
    private var modelDialog: BottomSheetDialog? = null
    private var models = mutableListOf<LoveModel>()

    /**
     * Holds a position picked from the sheet until the switch dialog is confirmed; cancelling
     * leaves modelIndex unchanged.
     */
    private var pendingModelIndex = -1

    companion object {
        /**
         * With a null context the safe call skips the launch; both extras are read back in
         * initViews.
         */
        fun start(context: Context?, position: Int, image: Int) {
            context?.startActivity<DoodleActivity>(
                "position" to position,
                "image" to image
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doodle
    }

    override fun initViews() {
        // A missing "position" extra falls back to 0, so the first category is queried.
        categoryPosition = intent.getIntExtra("position", 0)
        modelIndex = intent.getIntExtra("image", 0)
        qib_back.setOnClickListener {
            finish()
        }
        // The checks run in order: with no template a prompt is shown, with drawing activity the
        // storage permission is requested, otherwise a prompt says nothing has been drawn yet.
        qib_sure.setOnClickListener {
            when {
                modelIndex == -1 -> {
                    showMessage(qib_back, "请先选择模板！")
                }
                // Only after the permission is granted is c() called on the current view; if no
                // view was built yet, the null-safe call does nothing.
                isModified || isEditing -> {
                    PermissionHelper.requestPermissions(mActivity, "是否授权存储权限，用于文件保存",
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                doodleView?.c()
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                }
                else -> {
                    showMessage(qib_back, "您还未开始绘制！")
                }
            }
        }

        // Positions 0 to 6 match type exactly, while 7 uses LIKE with wildcards on both sides, so
        // it also returns rows whose type merely contains that text, including the types of
        // positions 0 to 6.
        when (categoryPosition) {
            0 -> {
                models = LitePal.where("type = ?", "情侣浪漫").find(LoveModel::class.java)
            }
            1 -> {
                models = LitePal.where("type = ?", "情侣日常").find(LoveModel::class.java)
            }
            2 -> {
                models = LitePal.where("type = ?", "情侣可爱").find(LoveModel::class.java)
            }
            3 -> {
                models = LitePal.where("type = ?", "情侣唯美").find(LoveModel::class.java)
            }
            4 -> {
                models = LitePal.where("type = ?", "情侣简单").find(LoveModel::class.java)
            }
            5 -> {
                models = LitePal.where("type = ?", "情侣其他").find(LoveModel::class.java)
            }
            6 -> {
                models = LitePal.where("type = ?", "情侣").find(LoveModel::class.java)
            }
            7 -> {
                models = LitePal.where("type like ?", "%情侣%").find(LoveModel::class.java)
            }
        }

        // `false` loads the starting template directly, with no confirmation prompt. With no
        // template chosen (-1) or none found, the board waits for a pick from the sheet.
        if (modelIndex in models.indices) confirmSwitchModel(false)
        setupPaintControls()

        // Opens the template sheet, which is built on first use and reused afterwards.
        model_iv.setOnClickListener {
            showModelDialog()
        }

        setupEraserControls()
        showBannerAd(ad_container1, ad_container2)
    }

    /**
     * The value reported by the view is stored as is; together with isEditing it gates saving and
     * switching.
     */
    override fun onEditStateChanged(switchFlag: Boolean) {
        isModified = switchFlag
    }

    /**
     * The flag is inverted: true hides the toolbar and false shows it. Each branch checks the back
     * button first so an unchanged state does not reapply every view's visibility.
     */
    override fun onBackVisibilityChanged(visible: Boolean) {
        if (visible) {
            qib_back.takeIf { it.visibility != View.GONE }?.let {
                setToolbarVisibility(View.GONE)
            }
        } else {
            qib_back.takeIf { it.visibility != View.VISIBLE }?.let {
                setToolbarVisibility(View.VISIBLE)
            }
        }
    }

    override fun onDrawingChanged(drawing: Boolean) {
        isEditing = drawing
    }

    /**
     * With false the template loads at once; with true a dialog asks first, and only its confirm
     * action applies pendingModelIndex.
     */
    private fun confirmSwitchModel(switchModel: Boolean) {
        if (switchModel) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("当前有正在编辑的，是否确定切换？")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    modelIndex = pendingModelIndex
                    // Both flags are cleared because loadModelImage builds a new, blank view for
                    // the new template.
                    isEditing = false
                    isModified = false
                    loadModelImage()
                }
                .show()
        } else {
            loadModelImage()
        }
    }

    /**
     * The dialog, adapter and grid are created once and cached in modelDialog; later calls only
     * show it again if it is not already showing.
     */
    private fun showModelDialog() {
        if (modelDialog == null) {
            modelDialog = BottomSheetDialog(this, R.style.CustomDialog).apply {
                setContentView(R.layout.dialog_model)
                setDismissWithAnimation(true)
                img.setOnClickListener {
                    this.cancel()
                }
                val layoutManager = GridLayoutManager(this@DoodleActivity, 3)
                modelAdapter = ModelAdapter1()
                // Tapping the already checked item does nothing. Any other pick closes the sheet,
                // then loads directly when nothing is drawn, or goes through the confirm dialog
                // otherwise.
                modelAdapter?.setOnItemClickListener { _, _, position ->
                    if (modelAdapter?.getCheckPosition() != position) {
                        this.cancel()
                        if (!isEditing && !isModified) {
                            modelIndex = position
                            loadModelImage()
                        } else {
                            // unsaved drawing: ask before switching template
                            pendingModelIndex = position
                            confirmSwitchModel(true)
                        }
                    }
                }
                modelAdapter?.setNewInstance(models)
                recycler_model.apply {
                    setLayoutManager(layoutManager)
                    adapter = modelAdapter
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
                // Highlights the template on the board when the sheet is first built;
                // loadModelImage keeps the highlight current afterwards.
                modelAdapter?.setCheckPosition(modelIndex)
            }
        }
        if (modelDialog?.isShowing == false) {
            modelDialog?.show()
        }
    }

    /**
     * When showing, only the panel whose tab is selected comes back, for example ll_rubber only if
     * qib_tab3 is selected; when hiding, both panels are hidden.
     */
    private fun setToolbarVisibility(visibility: Int) {
        qib_back.visibility = visibility
        qib_sure.visibility = visibility
        fl_tab.visibility = visibility
        if (visibility == View.VISIBLE) {
            if (qib_tab1.isSelected) {
                ll_paint.visibility = visibility
            }
            if (qib_tab3.isSelected) {
                ll_rubber.visibility = visibility
            }
        } else {
            ll_paint.visibility = visibility
            ll_rubber.visibility = visibility
        }
    }

    /**
     * Clears the container first, so one board exists at a time and strokes on the old template
     * are discarded.
     */
    private fun createDoodleView(bitmap: Bitmap) {
        doodle_container.removeAllViews()
        doodleView = CustomDoodleView(this, bitmap, object : o {
            // This override shows a loading dialog, then writes the given bitmap to the app's save
            // path.
            override fun a(doodle: cn.hzw.doodle.p.a?, bitmap: Bitmap?, runnable: Runnable?) {
                println("onSaved")
                showLoading("正在保存...")
                // The bitmap is written off the main thread. The dialog dismissal, toast and
                // `finish`, or the failure tip, are posted back to the UI thread.
                thread {
                    try {
                        // A null result from saveBitmap is turned into an IOException, so it
                        // reaches the same failure branch as a thrown error.
                        MediaSaver.saveBitmap(
                            mContext,
                            bitmap, App.getContext().getSavePath()
                        ) ?: throw IOException("not written")
                        runOnUiThread {
                            hideLoading()
                            Toast.makeText(this@DoodleActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            hideLoading()
                            showTip(qib_back, "保存失败！")
                        }
                    }
                }
            }

            override fun b(doodle: cn.hzw.doodle.p.a?) {
                println("onReady")
                // This override sets a brush of size 10 with the stored paint colour; 10 is what
                // sb_paint gives at progress 0.
                doodleView?.setPen(i.BRUSH)
                doodleView?.setEditMode(true)
                doodleView?.setShape(l.HAND_WRITE)
                doodleView?.setSize(10f)
                doodleView?.setColor(cn.hzw.doodle.c(paintColor))
            }
        })
        // Without this, the edit and drawing flags would never change, and the save button would
        // always report that nothing has been drawn.
        doodleView?.setListener(this)
        doodle_container.addView(doodleView)
    }

    private fun setupPaintControls() {
        qib_tab1.setOnClickListener {
            if (modelIndex == -1) {
                showMessage(qib_back, "请先选择模板！")
                return@setOnClickListener
            }
            // The tab works as a toggle; selecting it applies the brush, deselecting it calls
            // setEditMode(true) and hides the size panel.
            qib_tab1.isSelected = !qib_tab1.isSelected
            if (qib_tab1.isSelected) {
                // performClick runs the eraser tab's own handler, which deselects it and hides
                // ll_rubber. Its setEditMode(true) is then overridden by the setEditMode(false)
                // below, so this order matters.
                if (qib_tab3.isSelected) qib_tab3.performClick()

                doodleView?.setPen(i.BRUSH)
                // The size is offset by 10, so progress 5 gives a size of 15.
                doodleView?.setSize((10 + sb_paint.progress).toFloat())
                doodleView?.setEditMode(false)

                ll_paint.visibility = View.VISIBLE
                qib_tab1.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                doodleView?.setEditMode(true)

                ll_paint.visibility = View.GONE
                qib_tab1.setColorFilter(Color.TRANSPARENT)
            }
        }

        // A new picker is created on each tap and starts from the current paintColor; the picked
        // colour is stored, shown on the swatch and applied to the board.
        paint_color_iv.setOnClickListener {
            val colorPickerDialog = ColorPickerDialog()
            colorPickerDialog.setInitColor(paintColor)
            colorPickerDialog.setOnColorPickedListener(object : ColorPickerDialog.OnColorPickedListener {
                override fun onColorPicked(color: Int) {
                    paintColor = color
                    paint_color_iv.setBackgroundColor(paintColor)
                    doodleView?.setColor(cn.hzw.doodle.c(paintColor))
                }
            })
            colorPickerDialog.show(supportFragmentManager, "pickerColor")
        }

        // Each change updates the label and the board's size with the same offset of 10; the board
        // receives it whichever pen is currently set.
        sb_paint.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_paint_size.text = (10 + progress).toString()
                doodleView?.setSize((10 + progress).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * This mirrors the brush tab: selecting it first deselects the brush through performClick,
     * then sets the eraser with a hand-write shape and a size of 10 plus sb_rubber's progress.
     */
    private fun setupEraserControls() {
        qib_tab3.setOnClickListener {
            if (modelIndex == -1) {
                showMessage(qib_back, "请先选择模板！")
                return@setOnClickListener
            }
            qib_tab3.isSelected = !qib_tab3.isSelected
            if (qib_tab3.isSelected) {
                if (qib_tab1.isSelected) qib_tab1.performClick()

                doodleView?.setPen(i.ERASER)
                doodleView?.setEditMode(false)
                doodleView?.setShape(l.HAND_WRITE)
                doodleView?.setSize((10 + sb_rubber.progress).toFloat())

                ll_rubber.visibility = View.VISIBLE
                qib_tab3.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                doodleView?.setEditMode(true)

                ll_rubber.visibility = View.GONE
                qib_tab3.setColorFilter(Color.TRANSPARENT)
            }
        }

        // Like sb_paint, this writes 10 plus the progress to the label and to the board's size.
        sb_rubber.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_rubber_size.text = (10 + progress).toString()
                doodleView?.setSize((10 + progress).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * modelIndex must lie within models, or the list lookup throws; initViews checks this before
     * its call, and the sheet only offers positions of models.
     */
    private fun loadModelImage() {
        modelAdapter?.setCheckPosition(modelIndex)
        // Glide.with(this) ties the request to this activity's lifecycle, so a load still pending
        // when the screen closes does not reach createDoodleView.
        Glide.with(this)
            .asBitmap()
            .load(models[modelIndex].picpaths)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is released here, because the delivered bitmap has already been handed
                // to the doodle view.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    createDoodleView(bitmap)
                }
            })
    }
}
