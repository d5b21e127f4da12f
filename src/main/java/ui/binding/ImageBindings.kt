/*
 * Supplies ImageView binding adapters that set an image from a resource ID, or show a drawable and
 * hide the view when it is missing.
 */
package ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindings {
    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrc(imgView: ImageView, resource: Int) {
        imgView.setImageResource(resource)
    }

    @BindingAdapter("iconOrGone")
    @JvmStatic
    fun setIconOrGone(imageView: ImageView, drawable: Drawable?) {
        drawable?.let {
            imageView.setImageDrawable(it)
            imageView.visibility = View.VISIBLE
        } ?: run {
            imageView.visibility = View.GONE
        }
    }
}
