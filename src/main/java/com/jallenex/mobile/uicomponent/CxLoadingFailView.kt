/*
 * A LinearLayout that shows either a loading-failure state or an empty state, using an icon,
 * title, description and call-to-action button. Construction inflates the layout and binds the
 * four children before any XML attributes are read, so every setter works from attribute parsing
 * onward. The text, colour and icon setters write straight to the children. setTheme switches
 * their visibility between the two states, and setBtnTheme maps integer codes to the button's
 * string theme names.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class CxLoadingFailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are assigned in init during construction, so any setter called afterwards finds them
     * bound.
     */
    private lateinit var iconIv: ImageView
    private lateinit var titleTv: CustomTextView
    private lateinit var descriptionTv: CustomTextView
    private lateinit var btn: CXCtaButton

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With attachToRoot set to true, inflate adds the children under this view and returns
        // this view, so the lookups search this layout.
        LayoutInflater.from(context).inflate(R.layout.cx_loading_fail_layout, this, true).also {
            titleTv = it.findViewById(R.id.loading_title_tv)
            descriptionTv = it.findViewById(R.id.loading_description_tv)
            iconIv = it.findViewById(R.id.loading_icon_iv)
            btn = it.findViewById(R.id.loading_btn)
        }

        // A view built in code has no attrs, so the inflated layout's values stay until setters
        // are called.
        attrs?.let {
            initAttr(context, it)
        }
    }

    private fun initAttr(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CxLoadingFailView, 0, 0)
        // A missing icon attribute yields -1, which setIcon treats as "leave the layout default".
        // Colour attributes are applied only when present, so a missing colour keeps the layout
        // default.
        setIcon(ta.getResourceId(R.styleable.CxLoadingFailView_loadingFailIconSrc, -1))
        if (ta.hasValue(R.styleable.CxLoadingFailView_loadingFailTitleTextColor)) {
            setTitleColor(ta.getColor(R.styleable.CxLoadingFailView_loadingFailTitleTextColor, -1))
        }
        // A missing text attribute gives null, and that null is passed on instead of keeping the
        // text from the layout.
        setTitle(ta.getString(R.styleable.CxLoadingFailView_loadingFailTitleText))
        setDescription(ta.getString(R.styleable.CxLoadingFailView_loadingFailDescriptionText))
        if (ta.hasValue(R.styleable.CxLoadingFailView_loadingFailDescriptionTextColor)) {
            setDescriptionTextColor(ta.getColor(R.styleable.CxLoadingFailView_loadingFailDescriptionTextColor, -1))
        }
        setBtnText(ta.getString(R.styleable.CxLoadingFailView_loadingFailBtnText))
        if (ta.hasValue(R.styleable.CxLoadingFailView_loadingFailBtnTextColor)) {
            setBtnTextColor(ta.getColor(R.styleable.CxLoadingFailView_loadingFailBtnTextColor, -1))
        }
        // With neither theme attribute set, the view shows the full failure state with a
        // WHITE_FRAME button.
        setTheme(ta.getInteger(R.styleable.CxLoadingFailView_loadingFailTheme, LOADING_FAIL))
        setBtnTheme(ta.getInteger(R.styleable.CxLoadingFailView_loadingFailBtnTheme, WHITE_FRAME_BTN))
        // The TypedArray must be recycled once reading is done, and it must not be used after this
        // call.
        ta.recycle()
    }

    fun setLoadingFailTitleText(text: String) {
        setTitle(text)
    }

    fun setLoadingFailDescriptionText(text: String) {
        setDescription(text)
    }

    fun setLoadingFailBtnText(text: String) {
        setBtnText(text)
    }

    fun setTitle(title: String?) {
        titleTv.text = title
    }

    fun setTitleColor(@ColorInt colorInt: Int) {
        titleTv.setTextColor(colorInt)
    }

    fun setDescription(description: String?) {
        descriptionTv.text = description
    }

    fun setDescriptionTextColor(@ColorInt colorInt: Int) {
        descriptionTv.setTextColor(colorInt)
    }

    fun setBtnText(btnText: String?) {
        CXCtaButton.setText(btn, btnText)
    }

    fun setBtnTextColor(@ColorInt colorInt: Int) {
        btn.setTextColor(colorInt)
    }

    /**
     * The listener goes only to the button, so taps elsewhere on the view don't reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        btn.setOnclickListener(l)
    }

    fun setIcon(@DrawableRes iconRid: Int) {
        // The value -1 means no icon was given, and the current image is left as it is.
        if (iconRid != -1) {
            iconIv.setImageResource(iconRid)
        }
    }

    fun setBtnTheme(themeInt: Int) {
        // Any code other than the three button constants is ignored, so the button keeps its
        // current theme. For example, 12 maps to WHITE_FRAME.
        when(themeInt) {
            STANDARD_BTN -> CXCtaButton.setTheme(btn, STANDARD)
            WHITE_FRAME_BTN -> CXCtaButton.setTheme(btn, WHITE_FRAME)
            WHITE_BTN -> CXCtaButton.setTheme(btn, WHITE)
        }
    }

    fun setTheme(theme: Int) {
        // LOADING_FAIL shows all four children. EMPTY sets the description and button to GONE, so
        // they take no space. Any other value changes nothing.
        when(theme) {
            LOADING_FAIL -> {
                iconIv.visibility = View.VISIBLE
                titleTv.visibility = View.VISIBLE
                descriptionTv.visibility = View.VISIBLE
                btn.visibility = View.VISIBLE
            }
            EMPTY -> {
                iconIv.visibility = View.VISIBLE
                titleTv.visibility = View.VISIBLE
                descriptionTv.visibility = View.GONE
                btn.visibility = View.GONE
            }
        }
    }

    /**
     * Screen theme codes (0–1) and button codes (10–12) are the integer values read from the theme
     * attributes. The strings are the theme names passed to CXCtaButton.setTheme.
     */
    companion object {
        const val LOADING_FAIL = 0
        const val EMPTY = 1

        const val STANDARD_BTN = 10
        const val WHITE_BTN = 11
        const val WHITE_FRAME_BTN = 12

        const val STANDARD = "STANDARD"
        const val WHITE = "WHITE"
        const val WHITE_FRAME = "WHITE_FRAME"
    }
}
