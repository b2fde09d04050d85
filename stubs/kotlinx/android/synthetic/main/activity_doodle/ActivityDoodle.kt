/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin (not served) makes
 * for layout activity_doodle: each looks up the view of the same id.
 */
package kotlinx.android.synthetic.main.activity_doodle

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.zenreria.zdzq.R

/**
 * Each property here throws at once when the view is missing and calls findViewById on every
 * access, whereas the plugin's own properties give null and cache found views in activities.
 */
val Activity.doodle_container: FrameLayout get() = findViewById<FrameLayout>(R.id.doodle_container)!!
val Activity.qib_back: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_back)!!
val Activity.qib_sure: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_sure)!!
val Activity.model_iv: ImageView get() = findViewById<ImageView>(R.id.model_iv)!!
val Activity.paint_color_iv: ImageView get() = findViewById<ImageView>(R.id.paint_color_iv)!!
val Activity.fl_tab: LinearLayout get() = findViewById<LinearLayout>(R.id.fl_tab)!!
val Activity.qib_tab1: ImageView get() = findViewById<ImageView>(R.id.qib_tab1)!!
val Activity.qib_tab3: ImageView get() = findViewById<ImageView>(R.id.qib_tab3)!!
val Activity.ll_paint: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_paint)!!
val Activity.sb_paint: SeekBar get() = findViewById<SeekBar>(R.id.sb_paint)!!
val Activity.tv_paint_size: TextView get() = findViewById<TextView>(R.id.tv_paint_size)!!
val Activity.ll_rubber: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_rubber)!!
val Activity.sb_rubber: SeekBar get() = findViewById<SeekBar>(R.id.sb_rubber)!!
val Activity.tv_rubber_size: TextView get() = findViewById<TextView>(R.id.tv_rubber_size)!!
val Activity.ad_container1: FrameLayout get() = findViewById<FrameLayout>(R.id.ad_container1)!!
val Activity.ad_container2: FrameLayout get() = findViewById<FrameLayout>(R.id.ad_container2)!!
