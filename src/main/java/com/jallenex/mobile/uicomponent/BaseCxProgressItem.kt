package com.jallenex.mobile.uicomponent

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jallenex.mobile.uicomponent.databinding.ItemCxProgressStepsBinding
import com.jallenex.mobile.uicomponent.extensions.loadUrl
import com.jallenex.mobile.uicomponent.utility.FontCache

/**
 * Base Custom View for use as TabItem in CXProgressBar
 *
 * @param context Context
 * @param attrs View's Attributes
 * @param defStyle View's Style
 */
class BaseCxProgressItem constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TimeAnimator.TimeListener {

    private val mAnimator: TimeAnimator = TimeAnimator()
    private val layerDrawableForward: MutableLiveData<Drawable> = MutableLiveData()
    private val layerDrawableRev: MutableLiveData<Drawable> = MutableLiveData()
    private val textColorActive: MutableLiveData<Int> = MutableLiveData()
    private val textColorInactive: MutableLiveData<Int> = MutableLiveData()
    private val forwardDrawableObserver = Observer<Drawable> { setForwardTabDrawable(it) }
    private val reverseDrawableObserver = Observer<Drawable> { setReverseTabDrawable(it) }
    private val activeColorObserver = Observer<Int> { setColorTo(it) }
    private val inactiveColorObserver = Observer<Int> { setColorFrom(it) }
    private var isReverse = false
    private var colorFrom: Int
    private var colorTo: Int
    private lateinit var mBaseCxItemStep: BaseCxItemStep
    private var tabDrawableF: Drawable?
    private var tabDrawableR: Drawable?
    private var mClipDrawable: ClipDrawable? = null
    private var mCurrentLevel: Int = 0
    var binding: ItemCxProgressStepsBinding
    private var itemClickListener: ((Int) -> Unit)? = null

    init {
        // These defaults apply until setTextColorSelected or setTextColorDefault publishes a
        // replacement through the observers.
        colorFrom = ContextCompat.getColor(context, R.color.progress_steps_inactive)
        colorTo = ContextCompat.getColor(context, R.color.progress_steps_active)
        tabDrawableF =
            ContextCompat.getDrawable(context, R.drawable.bg_cx_item_clipdrawable)
        tabDrawableR =
            ContextCompat.getDrawable(context, R.drawable.bg_cx_rev_item_clipdrawable)

        // The binding is inflated with attachToParent true, so the item layout becomes this
        // LinearLayout's child. It must exist before any setter touches binding.
        binding = ItemCxProgressStepsBinding.inflate(LayoutInflater.from(context), this, true)
        mAnimator.setTimeListener(this)
        setOnClickListener { onItemClick(it) }
        setUpObservers()
    }

    companion object {
        private const val TEXT_DURATION: Long = 400
        private const val MAX_LEVEL = 10_000
        private const val LEVEL_INCREMENT = 800
        private const val DEFAULT_LVL = 0
        private const val PROPERTY_TEXT_COLOR = "textColor"
        private const val INVERT_ROTATION = 180f
        private const val DEFAULT_ROTATION = 0f
        private const val DEFAULT_TINT = 0
    }

    private fun onItemClick(view: View) {
        // The listener receives this view's id, not a position, so callers must give each item a
        // distinct id.
        itemClickListener?.invoke(id)
    }

    private fun animateTextColor(animateForward: Boolean) {
        @ColorInt val fromColor = if (animateForward) colorFrom else colorTo
        @ColorInt val toColor = if (animateForward) colorTo else colorFrom
        // The "textColor" property resolves to TextView.setTextColor(int) through reflection.
        val colorAnimation = ObjectAnimator.ofInt(
            binding.tvProgressText,
            PROPERTY_TEXT_COLOR,
            fromColor,
            toColor
        )
        // Without ArgbEvaluator, ofInt would interpolate the packed colour as a plain integer and
        // produce unrelated colours in between. The evaluator blends each ARGB channel separately.
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.apply {
            duration = TEXT_DURATION
            start()
        }
    }

    private fun animateIconTintList(animateForward: Boolean) {
        // Nothing to tint until a step has been set
        if (!::mBaseCxItemStep.isInitialized) return
        val mItemStep: BaseCxItemStep = mBaseCxItemStep
        val colorAnimation = if (animateForward) {
            ValueAnimator.ofInt(
                mItemStep.defaultTint,
                mItemStep.selectedTint
            )
        } else {
            ValueAnimator.ofInt(
                mItemStep.selectedTint,
                mItemStep.defaultTint
            )
        }

        colorAnimation.apply {
            duration = TEXT_DURATION
            setEvaluator(ArgbEvaluator())
            addUpdateListener { applyAnimatedTint(it) }
            start()
        }
    }

    private fun applyAnimatedTint(animator: ValueAnimator) {

        // applyAnimatedTint reads mBaseCxItemStep without a check. It is only reached from
        // animators started after the isInitialized guard.
        val mAnimatedColor = animator.animatedValue as Int
        val mItemStep = mBaseCxItemStep

        // Images loaded from a URL are tinted through imageTintList. Resource images are set as
        // backgrounds (see setProgressItem), so they are tinted through backgroundTintList
        // instead.
        if (mItemStep.isUrl) {
            when {
                // DEFAULT_TINT (0) means no tint is configured. A URL image gets tinted only when
                // at least one of the two tints is set.
                mItemStep.defaultTint == DEFAULT_TINT ->
                    if (mItemStep.selectedTint != DEFAULT_TINT) {
                        binding.ivLeft.imageTintList = ColorStateList.valueOf(mAnimatedColor)
                        binding.ivRight.imageTintList = ColorStateList.valueOf(mAnimatedColor)
                    }
                else -> {
                    binding.ivLeft.imageTintList = ColorStateList.valueOf(mAnimatedColor)
                    binding.ivRight.imageTintList = ColorStateList.valueOf(mAnimatedColor)
                }
            }
        }

        if (!mItemStep.isUrl) {
            when {
                // When neither tint is set, resource backgrounds are left with their own colours.
                mItemStep.defaultTint == DEFAULT_TINT && mItemStep.selectedTint == DEFAULT_TINT ->
                    return
                else -> {
                    binding.ivLeft.backgroundTintList = ColorStateList.valueOf(mAnimatedColor)
                    binding.ivRight.backgroundTintList = ColorStateList.valueOf(mAnimatedColor)
                }
            }
        }
    }

    /**
     * Observes the LiveData holders and stores their values
     * in the tab drawables and text colors
     */
    private fun setUpObservers() {
        // Observe Forward Drawable
        layerDrawableForward.observeForever(forwardDrawableObserver)

        // Observe Reverse Drawable
        layerDrawableRev.observeForever(reverseDrawableObserver)

        // Observe Color changes
        textColorActive.observeForever(activeColorObserver)
        textColorInactive.observeForever(inactiveColorObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUpObservers()
    }

    override fun onDetachedFromWindow() {
        if (layerDrawableForward.hasObservers()) {
            layerDrawableForward.removeObserver(forwardDrawableObserver)
        }
        if (layerDrawableRev.hasObservers()) {
            layerDrawableRev.removeObserver(reverseDrawableObserver)
        }
        if (textColorActive.hasObservers()) {
            textColorActive.removeObserver(activeColorObserver)
        }
        if (textColorInactive.hasObservers()) {
            textColorInactive.removeObserver(inactiveColorObserver)
        }
        super.onDetachedFromWindow()
    }

    private fun animateView(
        shouldSelect: Boolean = false
    ) {
        if (shouldSelect) {
            // Selecting fills the forward drawable and deselecting fills the reverse one.
            // setInitState uses the opposite pairing, so the static initial state matches the
            // drawable a later toggle animates away from.
            setDefaultAnimation(tabDrawableF as LayerDrawable)
        } else {
            setDefaultAnimation(tabDrawableR as LayerDrawable)
        }
        // The rotation must be set before the fill starts. Turning the view 180 degrees makes the
        // START-gravity clip appear to grow from the other side.
        reverse()

        // If a fill is already running, the level is not reset: the newly chosen drawable keeps
        // filling from the current level instead of restarting at zero.
        if (!mAnimator.isRunning) {
            mCurrentLevel = DEFAULT_LVL
            mAnimator.start()
        }
    }

    /**
     * @param animation The TimeAnimator
     * @param totalTime Elapsed time since start of animation (ms)
     * @param deltaTime Elapsed time since last animation frame (ms)
     */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Each frame first shows the level reached so far and only then advances it. The level
        // runs 0, 800, 1600 … 9600, then is clamped to 10 000 (a fully revealed ClipDrawable), so
        // the fill takes about 14 frames and the animator stops on the frame after the full level
        // is drawn.
        mClipDrawable?.level = mCurrentLevel
        if (mCurrentLevel >= MAX_LEVEL) {
            mAnimator.cancel()
        } else {
            // coerceAtMost keeps the level at MAX_LEVEL instead of 10 400, the next multiple of
            // 800, so the cancel check above always matches.
            mCurrentLevel = (mCurrentLevel + LEVEL_INCREMENT).coerceAtMost(MAX_LEVEL)
        }
    }

    /**
     *  Set tab's initial state.
     *  Uses to set it's background and the color of its text
     *  @param isSelected Flag for active state
     */
    fun setInitState(isSelected: Boolean){
        if (isSelected) {
            // The indicator is set to its state directly without starting the fill animator. Only
            // the icon tint is animated here.
            setDefaultAnimation(tabDrawableR as LayerDrawable)
            binding.tvProgressText.setTextColor(colorTo)
        } else {
            setDefaultAnimation(tabDrawableF as LayerDrawable)
            binding.tvProgressText.setTextColor(colorFrom)
        }
        animateIconTintList(isSelected)
    }

    fun setOnItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Set the Step Item to be used for the current item
     * @param step BaseCxItemStep instance to use
     */
    fun setProgressItem(step: BaseCxItemStep) {

        mBaseCxItemStep = step

        // Blank URLs and resource id 0 both mean "no image", and the matching side is hidden.
        if (step.isUrl) {
            binding.ivRight.loadUrl(step.rightImageUrl)
            binding.ivLeft.loadUrl(step.leftImageUrl)
            binding.ivLeft.visibility =
                if (step.leftImageUrl.isBlank()) View.GONE else View.VISIBLE
            binding.ivRight.visibility =
                if (step.rightImageUrl.isBlank()) View.GONE else View.VISIBLE
        } else {
            binding.ivLeft.visibility =
                if (step.leftImageResource == 0) View.GONE else View.VISIBLE
            binding.ivRight.visibility =
                if (step.rightImageResource == 0) View.GONE else View.VISIBLE

            // Backgrounds are only applied to visible sides, so a resource id of 0 is never passed
            // to setBackgroundResource.
            if (binding.ivLeft.visibility == View.VISIBLE) {
                binding.ivLeft.setBackgroundResource(step.leftImageResource)
            }

            if (binding.ivRight.visibility == View.VISIBLE) {
                binding.ivRight.setBackgroundResource(step.rightImageResource)
            }
        }

        binding.tvProgressText.text = step.stepText
    }

    /**
     *  Set whether the indicator is shown rotated (reversed)
     *  @param revAnimated Flag to reverse the Drawable animation
     */
    fun setReverse(revAnimated: Boolean) {
        isReverse = revAnimated
    }

    /**
     *  Executes animation on tab view when user
     *  has select an item on the CXProgressBar
     *  @param selected Flag for CXProgressBar item active state
     *  @see animateView
     *  @see animateTextColor
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        animateView(selected)
        animateTextColor(selected)
        animateIconTintList(selected)
    }

    /**
     * Set tab text gravity
     * @param gravity Gravity of tab's Text
     */
    fun setTabTextGravity(gravity: Int) {
        binding.tvProgressText.gravity = gravity.toInt()
    }

    /**
     * Replace the colors of the tab backgrounds and publish them
     * to their observers
     * NOTE: When the LiveData emit only the data is passed to the
     * method set...Tab
     * @param activeColor Current active color of the Tab's Background
     */
    fun setTabSelectedColor(activeColor: Int) {
        @ColorInt
        val activeBg = activeColor
        // observeForever observers are always active, so setting value here runs
        // setForwardTabDrawable at once. This call has to happen on the main thread.
        layerDrawableForward.value =
            replaceColorTab(tabDrawableF as LayerDrawable, activeBg, true)

        layerDrawableRev.value =
            replaceColorTab(tabDrawableR as LayerDrawable, activeBg, true, true)

    }

    /**
     * Replace the colors of the tab backgrounds and publish them
     * to their observers
     * NOTE: When the LiveData emit only the data is passed to the
     * method set...Tab
     * @param inActiveColor Current default color of the Tab's Background
     */
    fun setTabDefaultColor(inActiveColor: Int) {
        // The indicator view also gets the inactive colour as its plain background, beneath the
        // layer-list drawables applied later.
        binding.vSelector.setBackgroundColor(inActiveColor)
        @ColorInt
        val tabInActive = inActiveColor
        layerDrawableForward.value =
            replaceColorTab(tabDrawableF as LayerDrawable, tabInActive)
        layerDrawableRev.value =
            replaceColorTab(tabDrawableR as LayerDrawable, tabInActive, isRev = true)

    }

    /**
     * Set the selected color of tab's text
     * @param selectedColor Color Integer of tab's selected text color
     */
    fun setTextColorSelected(selectedColor: Int) {
        // The observer stores this in colorTo right away. It takes effect on the next text
        // animation, not on the current text colour.
        textColorActive.value = selectedColor
    }

    /**
     * Set the default color of tab's text
     * @param color Color Integer of tab's default text color
     */
    fun setTextColorDefault(color: Int) {
        textColorInactive.value = color
    }

    /**
     * Apply the given Font Name to the tab's text
     **/
    fun setTabCustomFont(font: String) {
        binding.tvProgressText.typeface = FontCache.getFont(context, font)
    }

    /**
     * Set the current height of the indicator
     * @param tabHeight Height of the tab item
     */
    fun setTabIndicatorHeight(tabHeight: Float) {
        val progressParams = binding.vSelector.layoutParams
        // The height is truncated toward zero, so 2.9f becomes 2 px.
        progressParams.height = tabHeight.toInt()
        binding.vSelector.layoutParams = progressParams
    }

    private fun setDefaultAnimation(drawableTab: LayerDrawable) {
        binding.vSelector.background = drawableTab
        val background = binding.vSelector.background
        mClipDrawable =
            (background as LayerDrawable).findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
    }

    private fun reverse() {
        if (isReverse) {
            binding.vSelector.rotation = INVERT_ROTATION
        } else {
            binding.vSelector.rotation = DEFAULT_ROTATION
        }
    }

    /**
     *  Fill the appropriate tabBackground
     *  with the given active color.
     *  @param layerTab Default Tab background
     *  @param activeColor Color for tab's active state
     *  @param isSelected Is color for active state or not
     *  @param isRev is gradient animation reverse or not
     *  return Modified Layer Drawable for animation
    * */
    private fun replaceColorTab(
        layerTab: LayerDrawable,
        @ColorInt activeColor: Int,
        isSelected: Boolean = false,
        isRev: Boolean = false
    ): LayerDrawable {

        val shape = ShapeDrawable(RoundRectShape(null, null, null))
        shape.paint.color = activeColor

        val clpDrawable = ClipDrawable(shape, Gravity.START, ClipDrawable.HORIZONTAL)

        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.color = ColorStateList.valueOf(activeColor)

        // The four branches write exactly one layer each. A selected forward call or an unselected
        // reverse call replaces the clipped fill layer. The other two cases replace the solid
        // defaultColor layer.
        if (isSelected && !isRev) {
            layerTab.setDrawableByLayerId(R.id.clip_drawable, clpDrawable)
        }

        if (isSelected && isRev) {
            layerTab.setDrawableByLayerId(R.id.defaultColor, gd)
        }

        if (!isSelected && isRev) {
            layerTab.setDrawableByLayerId(R.id.clip_drawable, clpDrawable)
        }

        if (!isSelected && !isRev) {
            layerTab.setDrawableByLayerId(R.id.defaultColor, gd)
        }

        // The layer list passed in is changed in place and returned as the same instance, so
        // tabDrawableF and tabDrawableR already hold the new layers before LiveData publishes
        // them.
        return layerTab
    }

    // Private functions for handling detached states
    private fun ignoreForwardDrawable(drawableForward: Drawable) {
        // Do Nothing
    }

    private fun ignoreReverseDrawable(drawableReverse: Drawable) {
        // Do Nothing
    }

    private fun setForwardTabDrawable(drawableForward: Drawable) {
        tabDrawableF = drawableForward
    }

    private fun setReverseTabDrawable(drawableReverse: Drawable) {
        tabDrawableR = drawableReverse
    }

    // Private functions for handling detached states
    private fun ignoreActiveColor(color: Int) {
        // Do Nothing
    }

    private fun setColorTo(mColor: Int) {
        colorTo = mColor
    }

    private fun ignoreInactiveColor(color: Int) {
        // Do Nothing
    }

    private fun setColorFrom(mColor: Int) {
        colorFrom = mColor
    }
}
