/*
 * A horizontal header item that inflates its layout into itself and labels its icon as a close
 * button for accessibility. It then shows an optional text and an optional icon. The text
 * constructor passes the no-icon sentinel, so the icon is left untouched. The icon constructor
 * passes null text, so the text is left untouched. setIcon and setText only ever make their views
 * visible; they never hide them.
 */
package com.jallenex.mobile.uicomponent.bottomSheetHeaderItems

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetHeaderItemBinding
import localization.LocalizedStrings

@SuppressLint("ViewConstructor")
class CXBottomSheetHeaderItem : LinearLayout {

    companion object {
        /**
         * Sentinel meaning "no icon"; setIcon skips it.
         */
        private const val DEFAULT_RESOURCE = -1
        private const val KEY_ACCESSIBILITY_CLOSE = "cxmobileAccessibility.Close"
    }

    private lateinit var binding: CxBottomSheetHeaderItemBinding

    constructor(context: Context, resourceId: Int) : super(context) {
        init(resourceId, null)
    }

    constructor(context: Context, text: String) : super(context) {
        init(DEFAULT_RESOURCE, text)
    }

    private fun init(resource: Int, text: String?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view; it must run before setText and setIcon, which
        // read the lateinit binding.
        binding = CxBottomSheetHeaderItemBinding.inflate(inflater, this, true)

        binding.icon.contentDescription = LocalizedStrings.getLocalizedString(KEY_ACCESSIBILITY_CLOSE)
        ViewBinder.setupAccessibility(binding.icon, Button::class.java.name)
        setText(text)
        setIcon(resource)
    }

    fun setIcon(resourceId: Int) {
        // Example: a resource id of -1 leaves the icon's visibility and image as the layout set
        // them.
        if (resourceId != DEFAULT_RESOURCE) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(resourceId)
        }
    }

    fun setText(text: String?) {
        text?.let {
            // Null or empty text leaves the label unchanged.
            if (it.isNotEmpty()) {
                binding.ctLeftRightView.visibility = View.VISIBLE
                binding.ctLeftRightView.setText(it)
            }
        }
    }

    fun setTextColor(textColor: Int) {
        // Expects a color resource id, not a color value; it is resolved against this view's
        // context.
        binding.ctLeftRightView.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
