/*
 * A horizontal swipe-to-reveal row whose first child is the content and whose later children, by
 * default an inflated delete button, form a menu placed past the right edge and revealed by
 * scrolling this layout's content. dispatchTouchEvent scrolls by each finger movement, then on
 * release chooses expand or close by fling speed or by whether half the menu width is passed. The
 * animations finish through setMenuState and notify the listener. onMeasure supplies the menu
 * width, threshold and height that the touch code and onLayout rely on. Companion fields are
 * shared by every instance, so one open row and one active gesture are tracked across all rows.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import kotlin.math.abs
import kotlin.math.max

class CXSwipeDeleteMenu : LinearLayout {

    private lateinit var layoutInflater: LayoutInflater
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0
    /**
     * Holds STATE_EXPAND or STATE_COLLAPSE; onMeasure re-applies the matching scroll position on
     * every measure pass.
     */
    private var menuState = STATE_COLLAPSE
    /**
     * Distance in pixels a finger must travel before the gesture counts as a drag; used both to
     * clear isUnMove and to decide interception.
     */
    private var mScaleTouchSlop = 0
    private var mMaxVelocity = 0
    /**
     * Id of the pointer seen at ACTION_DOWN, used to read that pointer's x velocity on release.
     */
    private var mPointerId = 0
    /**
     * Set in onMeasure to child 0; its long click is turned off while the menu is open and back on
     * when it closes.
     */
    private var mContentView: View? = null
    private var mCloseAnim: ValueAnimator? = null
    private var mExpandAnim: ValueAnimator? = null
    /**
     * Half of mRightMenuWidth; a slow release past it expands, e.g. a 200px menu gives 100, so
     * release at scrollX 120 expands and at 80 closes.
     */
    private var mLimit = 0
    /**
     * Raw screen coordinates at ACTION_DOWN, the reference for swipe and interception distances.
     */
    private val mFirstP = PointF(0f, 0f)
    /**
     * Raw coordinates of the previous event, so each move scrolls only by the change since the
     * last one.
     */
    private val mLastP = PointF(0f, 0f)
    /**
     * Sum of measured widths of every child after the first, which is also the full-open scrollX.
     */
    private var mRightMenuWidth = 0
    private var mHeight = 0
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Set on release when the finger ended beyond the slop from its down point;
     * onInterceptTouchEvent then consumes that up so a child does not see a click.
     */
    private var isUserSwipe = false
    /**
     * Tracks whether deleteView is currently a child, so addDeleteMenu removes it before adding it
     * again.
     */
    private var isDeleteMenuAdd = false
    private var isDefaultDeleteMenuDisable = false
    private var enableAutoClose = false
    private var useContentHeight = true
    //Swipe State to detect open close action
    private var isTouchBlocked = false
    private var isBlockWhenSelected = false
    private var isSingleSelection = false
    private var isSwipeEnable = false
    //Swipe Action Listener
    private var swipeActionListener: SwipeActionListener? = null
    //Default Delete Menu View
    private lateinit var deleteView: View
    private lateinit var deleteBtn: ImageButton

    /**
     * Stays true until a move exceeds the slop; auto-close on tap only runs while it is still
     * true.
     */
    private var isUnMove = true
    /**
     * Used only for deleteView: width wraps its content while height matches this row, and
     * forceUniformHeight re-measures such children at the row's height.
     */
    private val matchParentLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors chain here, so init runs once whichever one is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Runs before any child exists: setMenuState scrolls using a menu width of 0 here, and
     * onMeasure later repeats the scroll with the real width.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mScaleTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mMaxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        layoutInflater = LayoutInflater.from(context)
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        // Inflated with attachToRoot false so it gets this view's layout params type without being
        // added; addDeleteMenu adds it later.
        deleteView = layoutInflater.inflate(R.layout.cx_swipe_menu_delete, this, false)

        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CXSwipeDeleteMenu,
                0,
                0
        )

        setEnableSwipe(typedArray.getBoolean(
                R.styleable.CXSwipeDeleteMenu_enableSwipe,
                true
        ))
        setMenuState(typedArray.getInteger(
                R.styleable.CXSwipeDeleteMenu_menuState,
                STATE_COLLAPSE
        ))
        setEnableAutoClose(typedArray.getBoolean(
                R.styleable.CXSwipeDeleteMenu_enableAutoClose,
                false
        ))
        setIsDefaultDeleteMenuDisable(typedArray.getBoolean(
                R.styleable.CXSwipeDeleteMenu_disableDefaultDeleteMenu,
                false
        ))
        setUseContentHeight(typedArray.getBoolean(
                R.styleable.CXSwipeDeleteMenu_useContentHeight,
                true
        ))
        setIsBlockWhenSelected(typedArray.getBoolean(
                R.styleable.CXSwipeDeleteMenu_enableBlockWhenSelected,
                false
        ))
        setIsSingleSelection(typedArray.getBoolean(
                R.styleable.CXSwipeDeleteMenu_enableSingleSelection,
                false
        ))


        // Must follow all reads; the TypedArray cannot be used after recycling.
        typedArray.recycle()
    }

    /**
     * Called from onMeasure only when the height mode was not EXACTLY and a child asked for
     * MATCH_PARENT height. Such children are re-measured at exactly this view's final height, with
     * width pinned to their current measured width so only height changes.
     */
    private fun forceUniformHeight(count: Int, widthMeasureSpec: Int) {
        // Pretend that the linear layout has an exact size. This is the measured height of
        // ourselves. The measured height should be the max height of the children, changed
        // to accommodate the heightMeasureSpec from the parent
        val uniformMeasureSpec = MeasureSpec.makeMeasureSpec(
                measuredHeight,
                MeasureSpec.EXACTLY
        )
        for (i in 0 until count) {
            val child: View = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Temporarily set the width to be the measured width
                val oldWidth = lp.width
                lp.width = child.measuredWidth

                // Remeasure with new dimensions
                measureChildWithMargins(child, widthMeasureSpec, 0, uniformMeasureSpec, 0)
                // Restores the declared width so the next measure pass starts from the original
                // params.
                lp.width = oldWidth
            }
        }
    }

    /**
     * Runs after XML children are added, so the delete menu ends up after the content.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addDeleteMenu()
    }

    /**
     * Replaces everything, delete view included, with the given view as content filling this row,
     * then re-appends the delete menu; a null child leaves the row empty.
     */
    override fun addView(child: View?) {
        removeAllViews()
        if (child != null) {
            // A view that already has a parent cannot be added to another, so it is detached
            // first.
            removeParent(child)
            super.addView(
                    child,
                    LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                    )
            )

            addDeleteMenu()
        }
    }

    fun setUseContentHeight(mUseContentHeight: Boolean) {
        this.useContentHeight = mUseContentHeight
    }

    /**
     * The overridden addView already appends the delete menu; the later addDeleteMenu removes and
     * re-adds it, so it still appears once, at the end. Returns this for chaining.
     */
    public fun addSwipeDeleteMenu(viewLayoutId: Int): CXSwipeDeleteMenu {
        removeAllViews()
        addView(layoutInflater.inflate(viewLayoutId, this, false).apply {
            setBackgroundResource(R.drawable.rounded_custom_button_white)
        })
        addDeleteMenu()
        return this
    }

    public fun addSwipeDeleteMenu(contentView: View?): CXSwipeDeleteMenu {
        removeAllViews()
        if (contentView != null) {
            contentView.setBackgroundResource(R.drawable.rounded_custom_button_white)
            removeParent(contentView)
            addView(contentView)
        } else if (childCount != 0 && !isDeleteMenuAdd) {
            getChildAt(0).setBackgroundResource(R.drawable.rounded_custom_button_white)
        }
        addDeleteMenu()
        return this
    }

    /**
     * No-op when the default menu is disabled; disabling later does not remove a delete view
     * already added.
     */
    private fun addDeleteMenu() {
        if (isDefaultDeleteMenuDisable)
            return

        // Re-adding a view that still has this parent would throw, so it is removed first.
        if (isDeleteMenuAdd) {
            removeView(deleteView)
            isDeleteMenuAdd = false
        }
        // The listener is rebound on each call and passes deleteView, not the button, to
        // onDefaultDeleteViewClick.
        deleteBtn = deleteView.findViewById<ImageButton>(R.id.CXSwipeMenuDeleteLayoutItem).apply {
            setOnClickListener {
                swipeActionListener?.onDefaultDeleteViewClick(deleteView)
            }
        }
        addView(deleteView, matchParentLayoutParams)
        isDeleteMenuAdd = true
    }

    /**
     * With removeExistingView false or null, earlier children stay and the new child lands after
     * them, after which the delete menu is moved back to the end.
     */
    fun addView(child: View?, removeExistingView: Boolean?) {
        if (removeExistingView == true) {
            removeAllViews()
        }
        if (child != null) {
            removeParent(child)
            super.addView(
                    child,
                    LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                    )
            )
            addDeleteMenu()
        }
    }

    /**
     * Inflates against this view for layout params, then defers to the two-argument addView.
     */
    fun addView(viewLayoutId: Int, removeExistingView: Boolean?) {
        addView(layoutInflater.inflate(viewLayoutId, this, false), removeExistingView)
    }

    fun addView(viewLayoutId: Int) {
        addView(layoutInflater.inflate(viewLayoutId, this, false))
    }

    fun setSwipeActionListener(swipeActionListener: SwipeActionListener?) {
        this.swipeActionListener = swipeActionListener
    }

    /**
     * When true, a tap on the visible content of an open row closes it and the tap is consumed.
     */
    fun setEnableAutoClose(enableAutoClose: Boolean) {
        this.enableAutoClose = enableAutoClose
    }

    fun setEnableSwipe(isEnableSwipe: Boolean) {
        this.isSwipeEnable = isEnableSwipe
    }

    fun setIsDefaultDeleteMenuDisable(isDefaultDeleteMenuDisable: Boolean) {
        this.isDefaultDeleteMenuDisable = isDefaultDeleteMenuDisable
    }

    /**
     * When true, touching any row closes whichever row is currently open.
     */
    fun setIsSingleSelection(isSingleSelection: Boolean) {
        this.isSingleSelection = isSingleSelection
    }

    /**
     * Only meaningful with single selection: a touch that closes another row then does nothing
     * else.
     */
    fun setIsBlockWhenSelected(isBlockWhenSelected: Boolean) {
        this.isBlockWhenSelected = isBlockWhenSelected
    }

    /**
     * Child 0's width plus margins becomes this view's width, so the menu children lie outside the
     * bounds until scrolled. E.g. content 300x80 and delete 120 wide give width 300 plus padding,
     * mRightMenuWidth 120, mLimit 60.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A clickable view returns true from onTouchEvent, so this row keeps receiving the gesture
        // even when no child consumes it.
        isClickable = true
        var isNeedUnspecifiedMeasure = false
        var needsMeasure = false
        mRightMenuWidth = 0
        mHeight = 0
        val count = childCount
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Any mode but EXACTLY leaves MATCH_PARENT children without a definite height, hence the
        // second pass.
        isNeedUnspecifiedMeasure = heightMode != MeasureSpec.EXACTLY
        var contentWidth = 0
        for (i in 0 until count) {
            val childView = getChildAt(i)
            childView.isClickable = true
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val lp = childView.layoutParams as MarginLayoutParams
            // With useContentHeight the row takes the content's height; otherwise it takes the
            // tallest child.
            if (i == 0 && useContentHeight) {
                mHeight = childView.measuredHeight
            } else if (!useContentHeight) {
                mHeight = max(mHeight, childView.measuredHeight)
            }
            if (isNeedUnspecifiedMeasure && lp.height == LayoutParams.MATCH_PARENT) {
                needsMeasure = true
            }
            if (i > 0) {
                mRightMenuWidth += childView.measuredWidth
            } else {
                mContentView = childView
                contentWidth = childView.measuredWidth + lp.leftMargin + lp.rightMargin
            }
        }
        setMeasuredDimension(
                paddingLeft + paddingRight + contentWidth,
                mHeight + paddingTop + paddingBottom
        )
        mLimit = mRightMenuWidth / 2

        if (needsMeasure) {
            forceUniformHeight(count, widthMeasureSpec)
        }

        // Keeps an open row open across re-measures, using the freshly computed menu width.
        when (menuState) {
            STATE_COLLAPSE -> scrollTo(0, 0)
            STATE_EXPAND -> scrollTo(mRightMenuWidth, 0)
        }
    }

    /**
     * Places children left to right from paddingLeft at their measured sizes, so the menu starts
     * at the content's right edge and is visible only when scrollX is positive.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        var left = paddingLeft
        for (i in 0 until count) {
            val v = getChildAt(i)
            v.layout(
                    left + ((v.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0),
                    paddingTop,
                    left + v.measuredWidth,
                    paddingTop + v.measuredHeight
            )
            left += v.measuredWidth +
                    ((v.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                    ((v.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        }
    }

    /**
     * Swipe logic runs here, before children, so it sees every event of the gesture even when a
     * child consumes them; with swipe disabled events pass straight through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isSwipeEnable) {
            ev?.also {
                acquireVelocityTracker(it)
            }
            val velocityTracker = mVelocityTracker
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserSwipe = false
                    isUnMove = true
                    isTouchBlocked = false
                    // isTouching is shared by all rows: a down on a second row while another
                    // gesture is active is refused, so that row gets none of its events.
                    if (isTouching) {
                        return false
                    } else {
                        isTouching = true
                    }
                    // Kotlin index assignment calls PointF.set(x, y); raw coordinates do not shift
                    // as this view scrolls.
                    mLastP[ev.rawX] = ev.rawY
                    mFirstP[ev.rawX] = ev.rawY
                    // If another row is open it is closed; the parent is told not to intercept
                    // whenever any row, this one included, is cached as open.
                    if (isSingleSelection) {
                        if (mViewCache != null) {
                            if (mViewCache !== this) {
                                mViewCache!!.smoothClose()
                                isTouchBlocked = isBlockWhenSelected
                            }
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    mPointerId = ev.getPointerId(0)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isTouchBlocked) {
                        // Positive when the finger moves left, which opens the menu: last x 500
                        // and now 470 give 30, so the content scrolls 30px further.
                        val dis = mLastP.x - ev.rawX
                        if (Math.abs(dis) > 10f || Math.abs(scrollX) > 10) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        if (Math.abs(dis) > mScaleTouchSlop) {
                            isUnMove = false
                        }
                        scrollBy(dis.toInt(), 0) //滚动类的方法，可以让view自动滚到某个位置，即view的内容移动
                        // Both checks clamp scrolling: setMenuState snaps to 0 or to the full menu
                        // width when a move overshoots.
                        if (scrollX < 0) {
                            setMenuState(STATE_COLLAPSE)
                        }
                        if (scrollX > mRightMenuWidth) {
                            setMenuState(STATE_EXPAND)
                        }
                        mLastP.set(ev.rawX, ev.rawY)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (Math.abs(ev.rawX - mFirstP.x) > mScaleTouchSlop) {
                        isUserSwipe = true
                    }
                    // With no velocity available or the gesture blocked, the choice rests on
                    // position against mLimit only.
                    if (isTouchBlocked || velocityTracker == null) {
                        if (Math.abs(scrollX) > mLimit) {
                            smoothExpand()
                        } else {
                            smoothClose()
                        }
                    } else {
                        //更新速度
                        velocityTracker.computeCurrentVelocity(1000, mMaxVelocity.toFloat())
                        val velocityX = velocityTracker.getXVelocity(mPointerId)
                        // Fast flings decide by direction: -1500 (leftward) expands, +1200 closes,
                        // and -800 falls through to the position test.
                        if (abs(velocityX) > 1000f) {
                            if (velocityX < -1000f) {
                                smoothExpand()
                            } else {
                                smoothClose()
                            }
                        } else {
                            if (Math.abs(scrollX) > mLimit) {
                                smoothExpand()
                            } else {
                                smoothClose()
                            }
                        }
                    }
                    // Cleared on both up and cancel so the next ACTION_DOWN on any row is
                    // accepted.
                    releaseVelocityTracker()
                    isTouching = false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reached through super.dispatchTouchEvent, so it sees isUserSwipe and isTouchBlocked already
     * updated for the same event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isSwipeEnable) {
            when (ev?.action) {
                MotionEvent.ACTION_UP -> {
                    // ev.x < width - scrollX means the touch hit the still-visible content, e.g.
                    // width 300 and scrollX 120 accept x below 180. The up is consumed even after
                    // movement, but closing only happens for a tap.
                    if (enableAutoClose && scrollX > mScaleTouchSlop && ev.x < width - scrollX) {
                        if (isUnMove) {
                            smoothClose()
                        }
                        return true
                    }
                    if (isUserSwipe) {
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once the finger has drifted past the slop, the rest of the gesture is taken
                    // from the children.
                    if (abs(ev.rawX - mFirstP.x) > mScaleTouchSlop) {
                        return true
                    }
                }
            }
            if (isTouchBlocked) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The tracker is obtained lazily on the first event and fed every later event until release.
     */
    private fun acquireVelocityTracker(event: MotionEvent) {
        if (null == mVelocityTracker) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)
    }

    private fun releaseVelocityTracker() {
        mVelocityTracker?.also { velocityTracker ->
            velocityTracker.clear()
            velocityTracker.recycle()
            mVelocityTracker = null
        }
    }

    /**
     * Stops any running animation so two animators do not both drive scrollX.
     */
    private fun cancelAnim() {
        if (mCloseAnim != null && mCloseAnim!!.isRunning) {
            mCloseAnim?.also { closeAnim ->
                closeAnim.cancel()
            }
        }
        if (mExpandAnim != null && mExpandAnim?.isRunning!!) {
            mExpandAnim?.also { expandAnim ->
                expandAnim.cancel()
            }
        }
    }

    /**
     * Records this row as the open one in the shared cache, then animates scrollX from its current
     * value to the full menu width with overshoot; on end the state is set and the listener
     * notified, even if it was already open.
     */
    private fun smoothExpand() {
        mViewCache = this
        if (mContentView != null) {
            mContentView!!.isLongClickable = false
        }
        cancelAnim()

        mExpandAnim = ValueAnimator.ofInt(scrollX, mRightMenuWidth)
        mExpandAnim?.addUpdateListener(
                ValueAnimator.AnimatorUpdateListener { animation ->
                    val left = animation.animatedValue as Int
                    scrollTo(left, 0)
                }
        )
        mExpandAnim?.interpolator = OvershootInterpolator()
        mExpandAnim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setMenuState(STATE_EXPAND)
                swipeActionListener?.onMenuStateChanged(menuState)
            }
        })
        mExpandAnim?.duration = ANIMATOR_DURATION
        mExpandAnim?.start()
    }

    /**
     * Clears the shared cache and animates scrollX back to 0, accelerating, then sets the
     * collapsed state and notifies the listener.
     */
    private fun smoothClose() {
        mViewCache = null
        if (mContentView != null) {
            mContentView!!.isLongClickable = true
        }
        cancelAnim()
        mCloseAnim = ValueAnimator.ofInt(scrollX, 0)
        mCloseAnim?.addUpdateListener(
                ValueAnimator.AnimatorUpdateListener { animation ->
                    val left = animation.animatedValue as Int
                    scrollTo(left, 0)
                }
        )
        mCloseAnim?.interpolator = AccelerateInterpolator()
        mCloseAnim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setMenuState(STATE_COLLAPSE)
                swipeActionListener?.onMenuStateChanged(menuState)
            }
        })
        mCloseAnim?.duration = ANIMATOR_DURATION
        mCloseAnim?.start()
    }

    /**
     * Drops the shared reference so a detached row is not kept or closed later by another row's
     * touch.
     */
    override fun onDetachedFromWindow() {
        if (mViewCache === this) {
            mViewCache = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Always scrolls to the state's position, even when the state is unchanged; values other than
     * the two constants move nothing but are still stored.
     */
    fun setMenuState(state: Int) {
        when (state) {
            STATE_COLLAPSE -> scrollTo(0, 0)
            STATE_EXPAND -> scrollTo(mRightMenuWidth, 0)
        }
        if (menuState == state) {
            return
        }
        menuState = state
    }

    /**
     * Assumes the parent is a ViewGroup, which the cast requires.
     */
    private fun removeParent(contentView: View) {
        contentView.parent?.also { parent ->
            (parent as ViewGroup).removeView(contentView)
        }
    }

    /**
     * onMenuStateChanged fires at the end of each expand or close animation with STATE_EXPAND or
     * STATE_COLLAPSE.
     */
    interface SwipeActionListener {
        fun onMenuStateChanged(menuState: Int)
        fun onDefaultDeleteViewClick(view: View)
    }

    /**
     * These fields are shared by every instance in the process, not held per row.
     */
    companion object {
        private const val ANIMATOR_DURATION: Long = 300
        /**
         * The row last expanded; single-selection rows close it when touched and clear it on close
         * or detach.
         */
        private var mViewCache: CXSwipeDeleteMenu? = null
        private var isTouching = false

        /**
         * It means current menu is expanded.
         */
        const val STATE_EXPAND = 0

        /**
         * It means current menu is collapsed.
         */
        const val STATE_COLLAPSE = 1
    }

    /**
     * Lets data-binding layouts set the listener through the swipeActionListener attribute.
     */
    object CXSwipeDeleteMenuBinder {
        @BindingAdapter("swipeActionListener")
        @JvmStatic
        fun swipeActionListener(
                swipeDeleteMenu: CXSwipeDeleteMenu,
                listener: SwipeActionListener) {
            swipeDeleteMenu.setSwipeActionListener(listener)
        }
    }
}
