/*
 * Keeps the focused input field visible when the soft keyboard opens on the password-creation and
 * password-retrieval fragments. The utility is built from a fragment and registers a global layout
 * listener and a focus listener on the fragment's root view from ON_START to ON_STOP. The focus
 * listener remembers the last focused CustomEditText. When the window's visible height drops by
 * more than 200 px, the utility asks the attached ScrollStrategy for an offset and scrolls by it;
 * when the height grows by more than 200 px, it scrolls the container back to its top.
 * FragmentScrollStrategy works out how far the field and the area below it reach past the visible
 * frame, then animates the activity's colHolder view by that amount.
 */
package com.jallenex.cxmobile.lrp.utils

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.mobile.uicomponent.CustomEditText
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.forgotpassword.ForgotPasswordViewRegistry

class KeyboardNotBlockInputFieldUtil() {
    /**
     * Set only by the focus listener, and only when a CustomEditText gains focus; focus moving to
     * any other view leaves it unchanged.
     */
    private var mCurrentFocusView: View? = null
    private var mActivity: AppCompatActivity? = null
    private var mFragment: Fragment? = null
    private lateinit var mRootView: View
    /**
     * Last recorded visible window height in pixels; 0 means nothing has been measured yet, so the
     * first layout pass only records a baseline.
     */
    private var mRootViewVisibleHeight: Int = 0
    /**
     * Null until setScrollStrategy is called; while it is null, keyboard changes cause no
     * scrolling.
     */
    private var mScrollStrategy: ScrollStrategy? = null


    /**
     * The fragment's view must already exist, because requireView throws otherwise; lifecycle
     * observation starts here.
     */
    constructor(fragment: Fragment) : this() {
        mFragment = fragment
        mRootView = fragment.requireView()
        observeLifecycle(fragment.lifecycle, mRootView)
    }

    fun observeLifecycle(
        lifecycle: Lifecycle,
        mRootView: View
    ) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Listeners are added on every start and removed on stop, so they are never
                // registered twice.
                Lifecycle.Event.ON_START -> registerListeners(mRootView)
                Lifecycle.Event.ON_STOP -> unregisterListeners()
                else -> {}
            }
        })
    }

    /**
     * Adds the same listener instances each time, which is what lets unregisterListeners remove
     * them later by reference.
     */
    fun registerListeners(rootView: View) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        rootView.viewTreeObserver.addOnGlobalFocusChangeListener(mGlobalFocusChangeListener)
    }

    fun unregisterListeners() {
        mRootView.viewTreeObserver?.removeOnGlobalLayoutListener(
            mGlobalLayoutListener
        )
        mRootView.viewTreeObserver?.removeOnGlobalFocusChangeListener(
            mGlobalFocusChangeListener
        )
    }

    /**
     * computeScrollOffset returns how many pixels to scroll down, where 0 or less means no scroll;
     * scroll gets that offset, or 0 to restore. By default the attach methods just return this so
     * calls can be chained.
     */
    interface ScrollStrategy {
        fun scroll(scrollOffset: Float)
        fun computeScrollOffset(currentFocusView: View, visibleRect: Rect): Float
        fun attachFragment(fragment: Fragment): ScrollStrategy {
            return this
        }

        fun attachActivity(activity: AppCompatActivity): ScrollStrategy {
            return this
        }
    }

    class FragmentScrollStrategy : ScrollStrategy {
        private var mFragment: Fragment? = null

        override fun scroll(scrollOffset: Float) {
            // Only these two fragment types are handled, and for any other fragment scroll does
            // nothing. The view scrolled is the activity's colHolder, not the fragment's root.
            if (mFragment is CreatePasswordFragment || mFragment is ForgotOrRetrievePasswordFragment) {
                val activity = mFragment?.activity
                activity?.findViewById<ViewGroup>(R.id.colHolder)?.let {
                    // An offset of 0 means undo: animating by -scrollY brings the container back
                    // to scrollY 0, so scrollY 180 animates by -180.
                    if (scrollOffset.equals(0f)) {
                        val animatedValue = -it.scrollY
                        animateScroll(it, animatedValue)
                    } else {
                        animateScroll(it, scrollOffset.toInt())
                    }
                }
            }
        }

        override fun computeScrollOffset(currentFocusView: View, visibleRect: Rect): Float {
            // Measures from the password field no matter which field has focus; currentFocusView
            // only supplies a context. The target is the field's on-screen bottom plus the
            // requirement block's height plus a 52 dp margin, so a total of 1856 px against a
            // visible bottom of 1200 gives 656.
            val viewPositionOffset: Float = if (mFragment is CreatePasswordFragment) {
                val fragment = mFragment as CreatePasswordFragment
                val pwdEditText = fragment.requireView().findViewById<View>(R.id.cxtfPwd)
                val rectContainPwd = Rect()
                pwdEditText.getGlobalVisibleRect(rectContainPwd)
                val requirementContainer =
                    fragment.requireView().findViewById<View>(R.id.rlPwdRequirement)
                val requireBottom = rectContainPwd.bottom + requirementContainer.measuredHeight +
                        CommonUtils.dp2px(currentFocusView.context, 52.0f)
                if (requireBottom > visibleRect.bottom) {
                    requireBottom - visibleRect.bottom.toFloat()
                } else {
                    return 0f
                }
            } else if (mFragment is ForgotOrRetrievePasswordFragment) {
                val fragment = mFragment as ForgotOrRetrievePasswordFragment
                val container = fragment.mRetrievePasswordMethodViewHolder
                val loginMethod =
                    fragment.mViewModel.retrievePasswordMethodViewType.value
                val phoneNumber = ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER
                val email = ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL
                // Any other retrieval method returns 0, so no scroll happens.
                if (loginMethod != phoneNumber && loginMethod != email) {
                    return 0f
                }
                // The phone-number view is the default and is swapped for the email views when
                // email is active; !! throws if the holder has no view for that method.
                var methodView = container.getView(phoneNumber)!!
                var methodEditText =
                    methodView.findViewById<View>(R.id.cxtfPhoneNumber)
                if (loginMethod == email) {
                    methodView = container.getView(email)!!
                    methodEditText =
                        methodView.findViewById(R.id.cxtfEmailAddress)
                }
                val rectContainMethodEditText = Rect()
                methodEditText.getGlobalVisibleRect(rectContainMethodEditText)
                // The message view's height is added so the message under the field also stays
                // above the keyboard.
                val tvMessage = methodView.findViewById<View>(R.id.tmMessage)
                val diff = rectContainMethodEditText.bottom +
                        tvMessage.measuredHeight + CommonUtils.dp2px(
                    currentFocusView.context, 52.0f
                )
                if (diff > visibleRect.bottom) {
                    diff - visibleRect.bottom.toFloat()
                } else {
                    return 0f
                }
            } else {
                return 0f
            }
            return viewPositionOffset
        }

        /**
         * Reached through setScrollStrategy; while no fragment is attached, every offset is 0 and
         * scroll does nothing.
         */
        override fun attachFragment(fragment: Fragment): ScrollStrategy {
            mFragment = fragment
            return super.attachFragment(fragment)
        }

        override fun attachActivity(activity: AppCompatActivity): ScrollStrategy {
            return super.attachActivity(activity)
        }

        /**
         * Animates from 0 to |scrollYOffset| and scrolls by each frame's delta, tracked in
         * scrollYAlreadyBy, so the total moved equals the offset whatever the frame count. The
         * sign sets the direction: for -180, frames at 60, 130 and 180 scroll by -60, -70 and -50.
         */
        fun animateScroll(
            targetView: View,
            scrollYOffset: Int,
            duration: Long = 300
        ) {
            val scrollYAlreadyBy = Ref.IntRef()
            val valueAnimator = ValueAnimator.ofInt(abs(scrollYOffset))
            valueAnimator.duration = duration
            valueAnimator.addUpdateListener {
                val scrollYByEveryFrame = it.animatedValue as Int - scrollYAlreadyBy.element
                if (scrollYOffset < 0) {
                    targetView.scrollBy(0, -scrollYByEveryFrame)
                } else {
                    targetView.scrollBy(0, scrollYByEveryFrame)
                }
                scrollYAlreadyBy.element += scrollYByEveryFrame
            }
            valueAnimator.start()
        }
    }

    private val mGlobalFocusChangeListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (newFocus is CustomEditText) {
                mCurrentFocusView = newFocus
            }
        }

    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        // The visible display frame is the part of the window the keyboard does not cover, and its
        // height is compared with the recorded baseline.
        mRootView.getWindowVisibleDisplayFrame(rect)

        val visibleHeight = rect.height()

        if (mRootViewVisibleHeight == 0) {
            mRootViewVisibleHeight = visibleHeight
            return@OnGlobalLayoutListener
        }

        if (mRootViewVisibleHeight == visibleHeight) {
            return@OnGlobalLayoutListener
        }

        // Visible height shrank noticeably: the keyboard was shown
        if (mRootViewVisibleHeight - visibleHeight > 200) {
            // The baseline is updated before scrolling, so the later growth is measured from the
            // keyboard-open height. Changes of 200 px or less leave the baseline as it is, so a
            // drop from 2000 to 1900 keeps 2000.
            mRootViewVisibleHeight = visibleHeight
            mCurrentFocusView?.let { focusView ->
                mScrollStrategy?.let {
                    // The same rect is passed in, so the strategy compares against the bottom of
                    // the uncovered area, and only a positive offset triggers a scroll.
                    val offset = it.computeScrollOffset(focusView, rect)
                    if (offset > 0f) {
                        it.scroll(offset)
                    }
                }
            }
        } else if (visibleHeight - mRootViewVisibleHeight > 200) {
            // Visible height grew noticeably: the keyboard was hidden
            mRootViewVisibleHeight = visibleHeight
            // Restores the scroll even when no field was focused.
            mScrollStrategy?.scroll(0f)
        }
    }

    /**
     * Hands the fragment given at construction to the strategy and returns this for chaining, as
     * in create(fragment).setScrollStrategy(FragmentScrollStrategy()).
     */
    fun setScrollStrategy(strategy: ScrollStrategy): KeyboardNotBlockInputFieldUtil {
        mScrollStrategy = strategy
        mFragment?.let { fragment -> strategy.attachFragment(fragment) }
        mActivity?.let { activity -> mScrollStrategy?.attachActivity(activity) }
        return this
    }

    companion object {
        const val TAG = "KeyBoardNotBlockInputFieldUtil"
        fun create(fragment: Fragment): KeyboardNotBlockInputFieldUtil {
            return KeyboardNotBlockInputFieldUtil(fragment)
        }
    }
}
