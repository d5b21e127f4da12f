package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

/**
 * LinearLayout whose measured height is capped at layoutMaxHeight pixels.
 */
class CustomLinearLayout : LinearLayout {
    companion object{
        /**
         * 0 or less means no fixed cap, so the ratio cap applies alone.
         */
        private const val DEFAULT_MAX_HEIGHT = 0f
        // half of the screen height
        private const val DEFAULT_MAX_RATIO = 0.5f
    }
    private var layoutMaxHeight = DEFAULT_MAX_HEIGHT
    private var layoutMaxRatio = DEFAULT_MAX_RATIO
    private lateinit var mContext: Context

    constructor(context: Context) : super(context){
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init(context, attrs)
    }

    /**
     * Full display height in pixels, from the default display.
     */
    private fun getScreenHeight(): Int {
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun init(context: Context, attrs: AttributeSet?){
        mContext = context
        //get parameters from ui set
        val attributes = R.styleable.CustomLinearLayout
        val typedArray = context.obtainStyledAttributes(attrs, attributes, 0, 0)
        layoutMaxHeight = typedArray.getFloat(R.styleable.CustomLinearLayout_ll_MaxHeight, DEFAULT_MAX_HEIGHT)
        layoutMaxRatio = typedArray.getFloat(R.styleable.CustomLinearLayout_ll_MaxRatio, DEFAULT_MAX_RATIO)
        typedArray.recycle()
        //init layout height
        initHeight()
    }

    /**
     * Example: on a 2000px screen with ratio 0.5, ll_MaxHeight 800 stays 800 and 1200 becomes
     * 1000. A value of 0 or less becomes 1000.
     */
    private fun initHeight(){
        // set height to the smaller one of the layoutMaxHeight and layoutMaxRatio * ScreenHeight
        layoutMaxHeight = if (layoutMaxHeight <= 0) {
            layoutMaxRatio * getScreenHeight()
        }else{
            layoutMaxHeight.coerceAtMost(layoutMaxRatio * getScreenHeight())
        }
    }

    /**
     * In EXACTLY and AT_MOST the height size is cut down to layoutMaxHeight while the mode is
     * kept; UNSPECIFIED becomes AT_MOST layoutMaxHeight. So
     * EXACTLY 1500 with a cap of 1000 measures as EXACTLY 1000.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightSpecMode == MeasureSpec.EXACTLY) { // if the height is exactly need
            if (heightSpecSize > layoutMaxHeight)
                heightSpecSize = layoutMaxHeight.toInt()
        }
        if (heightSpecMode == MeasureSpec.UNSPECIFIED) { // if the height is not constrained
            heightSpecSize = layoutMaxHeight.toInt()
            heightSpecMode = MeasureSpec.AT_MOST
        }
        if (heightSpecMode == MeasureSpec.AT_MOST) { // if the height use wrap_content attr
            if (heightSpecSize > layoutMaxHeight)
                heightSpecSize = layoutMaxHeight.toInt()
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode))
    }

    /**
     * set maximum limit of layout height
     */
    fun setLayoutMaxHeight(maxHeight: Float){
        // Used as given, with no screen-ratio cap. The new value applies from the next measure
        // pass.
        layoutMaxHeight = maxHeight
    }

    /**
     * set maximum height by parent's height (or screen height if no parent) * maxRatio
     */
    fun setLayoutMaxRatio(parent: View? = null, maxRatio: Float){
        layoutMaxRatio = maxRatio
        // The parent's current height is 0 before it is laid out, which makes the cap 0. Passing
        // no parent uses the screen height.
        layoutMaxHeight = layoutMaxRatio * (parent?.height ?: getScreenHeight())
    }
}
