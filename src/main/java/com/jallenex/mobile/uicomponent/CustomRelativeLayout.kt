/*
 * A RelativeLayout whose measured height is clamped to a pixel limit. The limit comes from the
 * rl_MaxHeight and rl_MaxRatio attributes, read once at construction. init stores the context
 * first so the screenHeight getter can query the display, then initHeight caps the limit at ratio
 * times screen height. onMeasure rewrites the incoming height spec with the clamped size before
 * delegating to RelativeLayout, and the two setters change the limit used by later measure passes.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

class CustomRelativeLayout : RelativeLayout {
    /**
     * Pixel limit used by onMeasure; a value of zero or below before initHeight means no explicit
     * maximum was given, so the ratio alone decides.
     */
    private var layoutMaxHeight = DEFAULT_MAX_HEIGHT
    private var layoutMaxRatio = DEFAULT_MAX_RATIO
    private lateinit var mContext: Context

    private val screenHeight: Int
        get() {
            // Read on every access, so the current display height is used each time a ratio is
            // applied; this needs mContext, which init assigns before anything else.
            val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomRelativeLayout, 0, 0)
        layoutMaxHeight = array.getFloat(R.styleable.CustomRelativeLayout_rl_MaxHeight, DEFAULT_MAX_HEIGHT)
        layoutMaxRatio = array.getFloat(R.styleable.CustomRelativeLayout_rl_MaxRatio, DEFAULT_MAX_RATIO)
        array.recycle()

        initHeight()
    }

    // Caps the max height to the given ratio of the screen height
    private fun initHeight() {
        // With a 2000px screen and ratio 0.5 the cap is 1000, so a max of 0 becomes 1000, 1200
        // becomes 1000, and 800 stays 800.
        layoutMaxHeight = if (layoutMaxHeight <= 0f) layoutMaxRatio * screenHeight else layoutMaxHeight.coerceAtMost(layoutMaxRatio * screenHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        // All three modes get the same clamp and keep their mode, so an AT_MOST 1500 spec with a
        // 1000 limit becomes AT_MOST 1000.
        if (mode == View.MeasureSpec.EXACTLY) {
            if (height > layoutMaxHeight) height = layoutMaxHeight.toInt()
        }

        if (mode == View.MeasureSpec.UNSPECIFIED) {
            if (height > layoutMaxHeight) height = layoutMaxHeight.toInt()
        }

        if (mode == View.MeasureSpec.AT_MOST) {
            if (height > layoutMaxHeight) height = layoutMaxHeight.toInt()
        }

        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, mode)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setLayoutMaxHeight(layoutMaxHeight: Float) {
        // Stored as given, without the ratio cap that initHeight applies.
        this.layoutMaxHeight = layoutMaxHeight
    }

    fun setLayoutMaxRatio(layoutMaxRatio: Float) {
        this.layoutMaxRatio = layoutMaxRatio
        // Replaces any explicit maximum with ratio times the current screen height.
        layoutMaxHeight = layoutMaxRatio * screenHeight
    }

    companion object {
        private const val DEFAULT_MAX_HEIGHT = 0f
        private const val DEFAULT_MAX_RATIO = 0.5f
    }
}
