/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin (not served) makes
 * for layout dialog_model: each looks up the view of the same id in the dialog.
 */
package kotlinx.android.synthetic.main.dialog_model

import android.app.Dialog
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.R

/**
 * Throws on an absent id, unlike the plugin.
 */
val Dialog.img: ImageView get() = findViewById<ImageView>(R.id.img)!!
val Dialog.recycler_model: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_model)!!
