/*
 * Draws a horizontal row of step items inside the first child of the inflated layout, a
 * LinearLayout, and moves a selected state along them. The public set methods store their values
 * in MutableLiveData fields. Observers registered with observeForever in the constructor push each
 * value onto the item views, so calls must come from the main thread. Setting the step count
 * rebuilds every item and spacer view, and a padding change forces the same rebuild by posting the
 * count again. Callers and pagers give one-based positions, which are stored zero-based; a
 * coroutine on the main dispatcher then walks the items one at a time, pausing between them on
 * long jumps.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

class CxProgressSteps @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Zero-based index of the step currently shown as selected. It is written only inside the
     * selection coroutine, when the walk reaches its target, and the currentItem observer compares
     * against it to skip repeats.
     */
    private var lastItemSelected: Int = 0
    /**
     * Copied from setCurrentItem's isInit on every call. When true, the forward walk uses
     * setInitState instead of isSelected; the backward walk does not read it.
     */
    private var isInitial: Boolean = false
    /**
     * Built anew on each read but always from the same job; it is read once, when uiScope is
     * created.
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Must stay above uiScope: the coroutineContext getter reads it while uiScope is initialized,
     * and properties initialize in declaration order.
     */
    private val job = Job()
    private var currentViewPager: ViewPager? = null
    private var currentViewPager2: ViewPager2? = null
    private val uiScope = CoroutineScope(coroutineContext)
    private val progressSize = MutableLiveData<Int>()
    /**
     * Holds a zero-based target index, because setCurrentItem subtracts one.
     */
    private val currentItem = MutableLiveData<Int>()
    private val tabSelector = MutableLiveData<Int>()
    private val tabDefault = MutableLiveData<Int>()
    private val tabTextSelector = MutableLiveData<Int>()
    private val tabTextDefault = MutableLiveData<Int>()
    private val tabTextGravity = MutableLiveData<Int>()
    private val tabStepIndicatorHeight = MutableLiveData<Float>()
    private val tabStepIndicatorPadding = MutableLiveData<Float>()
    private val isItemClickedEnabled = MutableLiveData<Boolean>()
    /**
     * Labels applied by index to the existing item views, so the list needs at least as many
     * entries as there are items.
     */
    private val progressBaseItems = MutableLiveData<ArrayList<BaseCxItemStep>>()

    /**
     * Item views in row order, matching the non-spacer children of the LinearLayout; cleared and
     * refilled together with it.
     */
    private val progressItems = arrayListOf<BaseCxProgressItem>()

    /**
     * Spacer width in pixels between items. It is replaced by the tabIndicatorPadding attribute
     * and by the padding observer.
     */
    private var horizontalSpace: Float = resources.getDimension(R.dimen.steps_view_padding)
    /**
     * Read only when an item is built, so it reaches items created afterwards.
     */
    private var customFont: String = context.getString(R.string.font_cathay_sans_regular)

    companion object {

        // Milliseconds paused after each item visited when a jump exceeds SKIP_VALUE steps.
        private const val DELAY_ANIMATION = 100L
        private const val DEFAULT_PROGRESS = 1
        private const val INIT_INDEX = 0
        private const val ADD_INDEX = 1
        private const val INIT_POSITION = 0
        // Jumps of three or more steps get the pause between items.
        private const val SKIP_VALUE = 2
        private const val WEIGHT = 1f
        // setUpBarSteps substitutes {{step}} and {{total}} in the text under this key.
        private const val I18N_KEY_ACCESSIBILITY_STEP_OUT_OF_TOTAL = "cxmobileAccessibility.stepoutoftotal"
    }

    init {
        // Must run first: cleanUpViews and setUpBarSteps cast the first child to LinearLayout.
        inflate(context, R.layout.cx_progress_steps, this)
        // Observers are registered before attributes are parsed, so each value parseAttributes
        // sets is applied to the views as soon as it is set.
        setUpObservers()
        parseAttributes(attrs)
    }


    override fun onDetachedFromWindow() {
        progressSize.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreProgressSize)
        currentItem.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreCurrentItem)
        progressBaseItems.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreProgressBaseItems)
        isItemClickedEnabled.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreItemClickedEnabled)
        tabSelector.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabSelector)
        tabDefault.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabDefault)
        tabTextSelector.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabTextSelector)
        tabTextDefault.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabTextDefault)
        tabTextGravity.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabTextGravity)
        tabStepIndicatorHeight.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabStepIndicatorHeight)
        tabStepIndicatorPadding.takeIf { it.hasObservers() }
                ?.removeObserver(::ignoreTabStepIndicatorPadding)
        super.onDetachedFromWindow()
    }

    /**
     * These empty functions exist only so their references can be passed to removeObserver in
     * onDetachedFromWindow.
     */
    private fun ignoreTabTextGravity(tabTextGravity: Int) {}

    private fun ignoreProgressSize(size: Int) {}


    private fun ignoreCurrentItem(item: Int) {}

    private fun ignoreProgressBaseItems(progressItems: ArrayList<BaseCxItemStep>?) {}

    private fun ignoreItemClickedEnabled(enabled: Boolean) {}

    private fun ignoreTabSelector(selected: Int) {}

    private fun ignoreTabDefault(unselected: Int) {}

    private fun ignoreTabTextSelector(selected: Int) {}

    private fun ignoreTabTextDefault(unselected: Int) {}

    private fun ignoreTabStepIndicatorHeight(height: Float) {}

    private fun ignoreTabStepIndicatorPadding(padding: Float) {}

    /**
     * Empties the item list and the LinearLayout together so they stay matched before a rebuild;
     * removeAllViews also drops the spacers.
     */
    private fun cleanUpViews() {
        progressItems.clear()
        val linearLayout = getChildAt(0) as LinearLayout
        if (linearLayout.childCount > 0)
            linearLayout.removeAllViews()
    }

    /**
     * Puts every item except index 0 into its initial unselected state.
     */
    private fun setDeselected(i: Int, progress: BaseCxProgressItem) {
        if (i == INIT_INDEX) return else progress.setInitState(false)
    }

    /**
     * Puts only index 0 into its initial selected state.
     */
    private fun setSelectedFirstItem(i: Int, progress: BaseCxProgressItem) {
        if (i > INIT_INDEX) return else progress.setInitState(true)
    }

    @SuppressLint("Recycle")
    private fun parseAttributes(attrs: AttributeSet?) {
        // Defaults use the same dimension and color resources that setUpBarSteps falls back to
        // when a LiveData has no value.
        context.obtainStyledAttributes(attrs, R.styleable.CxProgressSteps).apply {

            // Written straight to the field rather than through setTabStepIndicatorPadding, so no
            // rebuild runs; items built next use this width.
            horizontalSpace = getDimension(R.styleable.CxProgressSteps_tabIndicatorPadding, resources.getDimension(R.dimen.steps_view_padding))
            // Runs before the color, gravity and height setters below so the item views exist when
            // those values are broadcast to them.
            setProgressSize(getInteger(R.styleable.CxProgressSteps_progressSize, DEFAULT_PROGRESS))
            // One-based with isInit true. The default 1 maps to index 0, which equals
            // lastItemSelected, so the observer returns without changing anything.
            setCurrentItem(getInteger(R.styleable.CxProgressSteps_currentItem, DEFAULT_PROGRESS), true)
            customFont = getString(R.styleable.CxProgressSteps_tabCustomFont) ?: customFont
            isItemClickable(getBoolean(R.styleable.CxProgressSteps_isItemClickable, true))

            setTabDefault(getColor(R.styleable.CxProgressSteps_tabDefaultColor, ContextCompat.getColor(context, R.color.progress_steps_inactive)))
            setTabSelected(getColor(R.styleable.CxProgressSteps_tabSelectedColor, ContextCompat.getColor(context, R.color.progress_steps_active)))
            setTextDefault(getColor(R.styleable.CxProgressSteps_textColorInActive, ContextCompat.getColor(context, R.color.progress_steps_inactive)))
            setTextSelected(getColor(R.styleable.CxProgressSteps_textColorActive, ContextCompat.getColor(context, R.color.progress_steps_active)))

            setTabTextGravity(getInteger(R.styleable.CxProgressSteps_tabTextGravity, Gravity.START))
            setTabStepIndicatorHeight(getDimension(R.styleable.CxProgressSteps_tabStepIndicatorHeight, resources.getDimension(R.dimen.steps_view_height)))
        }
    }

    @SuppressLint("KotlinListGet")
    private fun setUpObservers() {

        // Rebuilds from scratch. With size 3 it adds items 0, 1 and 2 with spacers after 0 and 1,
        // then gives item 0 its initial selected state.
        progressSize.observeForever { size: Int? ->
            size?.let {
                cleanUpViews()
                for (i in 0 until it) {
                    progressItems.add(setUpBarSteps(i))
                    if (i == INIT_INDEX) progressItems[INIT_POSITION].setInitState(true)
                }
            }
        }

        // Walks the steps forwards or backwards to the new index; larger jumps pause between steps
        currentItem.observeForever { index: Int? ->
            index?.let {
                // A repeated index does nothing. The comparison uses lastItemSelected, which
                // changes only when a launched walk reaches its target.
                if (lastItemSelected == it)
                    return@observeForever
                uiScope.launch {
                    // From 0 to 3, forward is true and skipAnimation is true, since the gap 3
                    // exceeds SKIP_VALUE. From 2 to 4 the gap is 2, so there are no pauses.
                    val forwardTransition = lastItemSelected < it
                    val skipAnimation = abs(lastItemSelected - it) > SKIP_VALUE

                    if (forwardTransition) {
                        progressItems.forEachIndexed { i, progress ->
                            if (it == i) {
                                progress.setReverse(false)
                                if (isInitial)
                                    progress.setInitState(true)
                                else
                                    progress.isSelected = true
                                lastItemSelected = i
                            }
                            // Until the target is reached, lastItemSelected still holds the old
                            // index, so items from the old index up to target minus one are
                            // cleared. After that it equals the target and this block is skipped.
                            // From 0 to 3, items 0, 1 and 2 are cleared and 3 is selected.
                            if (it != lastItemSelected && i >= lastItemSelected) {
                                progress.setReverse(false)
                                if (isInitial)
                                    progress.setInitState(false)
                                else
                                    progress.isSelected = false
                            }
                            // The pause follows every item in the list, including items past the
                            // target.
                            if (skipAnimation) delay(DELAY_ANIMATION)
                        }
                    } else {
                        // Counts down from the old index; the -1 bound is filtered out by i > -1,
                        // so index 0 is visited last.
                        for (i in lastItemSelected downTo -1)
                            if (i > -1) {
                                if (i >= it) {
                                    // getOrNull returns null instead of throwing when the old
                                    // index lies past the end of the current list.
                                    progressItems.getOrNull(i)?.setReverse(true)
                                    progressItems.getOrNull(i)?.isSelected = false
                                }
                                // The target was just cleared by the block above and is marked
                                // selected again. From 4 to 1, items 4, 3 and 2 are cleared, and
                                // item 1 is cleared and then selected.
                                if (it == i) {
                                    progressItems[i].setReverse(true)
                                    progressItems[i].isSelected = true
                                    lastItemSelected = i
                                }

                                if (skipAnimation) delay(DELAY_ANIMATION)
                            }
                    }
                }
            }
        }
        // Only relabels existing views. A later rebuild from progressSize gives the items their
        // default labels again, so set labels after the step count.
        progressBaseItems.observeForever { progressItems ->
            this.progressItems.forEachIndexed { i, progress ->
                progress.setProgressItem(progressItems[i])
            }
        }

        // Overrides each item's isEnabled; new items read the same value in setUpBarSteps.
        isItemClickedEnabled.observeForever { enabled: Boolean ->
            enabled?.let {
                this.progressItems.forEachIndexed { _, item ->
                    item.isEnabled = enabled
                }
            }
        }

        // After recoloring, item 0 is put back into its initial selected state whatever the
        // current selection is.
        tabSelector.observeForever { selectedColor: Int? ->
            selectedColor?.let {
                this.progressItems.forEachIndexed { i, progress ->
                    progress.setTabSelectedColor(it)
                    setSelectedFirstItem(i, progress)
                }
            }
        }

        // After recoloring, every item but the first is reset to its initial unselected state.
        tabDefault.observeForever { defaultColor: Int? ->
            defaultColor?.let {
                this.progressItems.forEachIndexed { i, progress ->
                    progress.setTabDefaultColor(it)
                    setDeselected(i, progress)
                }
            }
        }

        tabTextSelector.observeForever { selectedColor: Int? ->
            selectedColor?.let {
                this.progressItems.forEachIndexed { i, progress ->
                    progress.setTextColorSelected(it)
                    setSelectedFirstItem(i, progress)
                }
            }
        }

        tabTextDefault.observeForever { defaultColor: Int? ->
            defaultColor?.let {
                this.progressItems.forEachIndexed { i, progress ->
                    progress.setTextColorDefault(it)
                    setDeselected(i, progress)
                }
            }
        }

        tabTextGravity.observeForever { gravity: Int? ->
            gravity?.let {
                this.progressItems.forEachIndexed { _, progress ->
                    progress.setTabTextGravity(it)
                }
            }
        }

        tabStepIndicatorHeight.observeForever { indicatorHeight: Float? ->
            indicatorHeight?.let {
                this.progressItems.forEachIndexed { _, progress ->
                    progress.setTabIndicatorHeight(it)
                }
            }
        }

        // Assigning progressSize its own value still notifies its observer, so every item and
        // spacer is rebuilt with the new spacing.
        tabStepIndicatorPadding.observeForever { padding: Float? ->
            padding?.let {
                horizontalSpace = it
                progressSize.value = progressSize.value
            }
        }
    }

    /**
     * Creates one item, configures it from the current LiveData values or the resource defaults,
     * and appends it to the LinearLayout, followed by a spacer unless it is the last step. It
     * reads progressSize, so the count must already be set.
     */
    private fun setUpBarSteps(id: Int): BaseCxProgressItem =
            BaseCxProgressItem(context).apply {

                isEnabled = this@CxProgressSteps.isEnabled
                // Label is a "0" prefix plus the one-based number; id 2 gives "03".
                setProgressItem(BaseCxItemStep("0" + (id + ADD_INDEX).toString()))
                val contentDescriptionPattern = LocalizedStrings.getLocalizedString(I18N_KEY_ACCESSIBILITY_STEP_OUT_OF_TOTAL)
                // For id 1 in a four-step row, {{step}} becomes 2 and {{total}} becomes 4.
                binding.tvProgressText.contentDescription = contentDescriptionPattern.replace("{{step}}", (id + ADD_INDEX).toString())
                        .replace("{{total}}", progressSize.value.toString())
                this.id = id
                // Zero width with weight 1 makes the items share equally the width the spacers
                // leave.
                val params = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, WEIGHT)
                // The listener's value is used as a zero-based page index. Without a ViewPager2 it
                // is shifted by one for setCurrentItem. With only a ViewPager attached, both the
                // pager and setCurrentItem are updated.
                this.setOnItemClickListener {
                    currentViewPager?.setCurrentItem(it)
                    val pager2 = currentViewPager2
                    if (pager2 != null) pager2.currentItem = it
                    else this@CxProgressSteps.setCurrentItem(it + ADD_INDEX)
                }
                this.setTabCustomFont(customFont)

                setTabSelectedColor(tabSelector.value ?: ContextCompat.getColor(context, R.color.progress_steps_active))
                setTabDefaultColor(tabDefault.value ?: ContextCompat.getColor(context, R.color.progress_steps_inactive))

                setTextColorSelected(tabTextSelector.value ?: ContextCompat.getColor(context, R.color.progress_steps_active))
                setTextColorDefault(tabTextDefault.value ?: ContextCompat.getColor(context, R.color.progress_steps_inactive))

                setTabTextGravity(this@CxProgressSteps.tabTextGravity.value ?: Gravity.START)

                setTabIndicatorHeight(tabStepIndicatorHeight.value ?: resources.getDimension(R.dimen.steps_view_height))
                // Replaces the value copied from this view's isEnabled above, defaulting to true.
                isEnabled = isItemClickedEnabled.value ?: true

                (this@CxProgressSteps.getChildAt(0) as LinearLayout).addView(this, params)

                // No spacer follows the last step; with size 3, id 2 returns here.
                if (progressSize.value == id + 1) return@apply
                Space(context).apply {
                    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    // The pixel width is truncated to an integer.
                    params.width = horizontalSpace.toInt()
                    (this@CxProgressSteps.getChildAt(0) as LinearLayout).addView(this, params)
                }
            }


    fun setProgressSize(size: Int) {
        // Triggers a full rebuild, so labels given earlier through setProgressItem are not carried
        // over.
        progressSize.value = size
    }

    fun attachCurrentViewPager(viewPager: ViewPager) {
        // Moves the pager to the stored zero-based index, then reports each selected page as
        // position plus one, which setCurrentItem stores back as the same zero-based index.
        currentViewPager = viewPager
        viewPager.setCurrentItem(currentItem.value ?: 0)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setCurrentItem(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    fun attachCurrentViewPager2(viewPager2: ViewPager2) {
        // Uses the same mapping as attachCurrentViewPager. With a ViewPager2 attached, item clicks
        // move only the pager and rely on this callback to update the steps.
        currentViewPager2 = viewPager2
        viewPager2.setCurrentItem(currentItem.value ?: 0)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            @Override
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentItem(position + 1)
            }
        })
    }

    /**
     * position is one-based: setCurrentItem(3) stores index 2. isInitial is overwritten on every
     * call, so a later call without isInit returns the forward walk to the isSelected path.
     */
    fun setCurrentItem(position: Int, isInit: Boolean = false) {
        this.isInitial = isInit
        currentItem.value = position.minus(1)
    }

    fun isItemClickable(clickable: Boolean = true) {
        isItemClickedEnabled.value = clickable
    }

    fun setProgressItem(items: ArrayList<BaseCxItemStep>) {
        progressBaseItems.value = items
    }

    fun setTabDefault(@ColorInt colorDefault: Int) {
        tabDefault.value = colorDefault
    }

    fun setTabSelected(@ColorInt @ColorRes colorSelected: Int) {
        tabSelector.value = colorSelected
    }

    fun setTextSelected(@ColorInt colorTextSelected: Int) {
        tabTextSelector.value = colorTextSelected
    }

    fun setTextDefault(@ColorInt colorTextDefault: Int) {
        tabTextDefault.value = colorTextDefault
    }

    /**
     * Applies to existing items and to items built later.
     */
    fun setTabStepIndicatorHeight(height: Float) {
        tabStepIndicatorHeight.value = height
    }

    fun setTabTextGravity(gravity: Int) {
        this.tabTextGravity.value = gravity
    }

    fun setTabStepIndicatorPadding(padding: Float) {
        // Skipping an equal value avoids rebuilding every view for nothing.
        if (horizontalSpace == padding) return
        tabStepIndicatorPadding.value = padding
    }
}
