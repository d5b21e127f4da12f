package app.ui.touch

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Use when [View.getHitRect] is too small for the ease of the clicking.
 *
 * @param delegateView The view whose touch region is to be delegated to another view
 */
class EnlargedTouchDelegate(delegateView: View) : TouchDelegate(USELESS_HACKY_RECT, delegateView) {

    /**
     * The delegate that accepted the current ACTION_DOWN; it receives the rest of that gesture.
     */
    private var mCurrentTouchDelegate: TouchDelegate? = null
    /**
     * Created lazily on the first add; delegates are tried in the order they were added.
     */
    private var mTouchDelegates: ArrayList<TouchDelegate>? = null

    /**
     * Add a TouchDelegate which will receive touch events if touches occur
     * outside of the delegate view's bounds.
     *
     * @param delegate
     *            The TouchDelegate to which events should be sent.
     */
    fun addTouchDelegate(delegate: TouchDelegate) {
        if (mTouchDelegates == null) {
            mTouchDelegates = ArrayList()
        }
        mTouchDelegates?.add(delegate)
    }

    /**
     * Returns the hit rect of the view enlarged by the default size 16dp
     * @param context The context
     * @param delegateView The target view whose hit rect is to be enlarged
     */
    fun getEnlargedHitRect(context: Context, delegateView: View): Rect {
        return computeEnlargedRect(context, delegateView, ENLARGE_CLICKABLE_AREA_PADDING)
    }

    /**
     * Define the size to enlarge the hit rect of delegateView.
     * @param context The context
     * @param delegateView The target view whose hit rect is to be enlarged
     * @param dbValue The size in dp to enlarge each side of the hit rect by
     */
    fun computeEnlargedRect(context: Context, delegateView: View, dbValue: Float): Rect {
        val resultRect = Rect()
        delegateView.getHitRect(resultRect)
        // Each side grows by dbValue dp converted to pixels, e.g. 16dp at density 2 widens a
        // 100px-wide rect to 164px.
        resultRect.top -= CommonUtils.dp2px(context, dbValue)
        resultRect.left -= CommonUtils.dp2px(context, dbValue)
        resultRect.bottom += CommonUtils.dp2px(context, dbValue)
        resultRect.right += CommonUtils.dp2px(context, dbValue)
        return resultRect
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        var useDelegate: TouchDelegate? = null

        // Only ACTION_DOWN picks a delegate; later events of the gesture go to that one delegate
        // even if they leave its bounds.
        when (action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The gesture ends here, so the delegate is cleared before forwarding so the next
                // ACTION_DOWN starts a fresh search.
                useDelegate = mCurrentTouchDelegate
                mCurrentTouchDelegate = null
            }

            MotionEvent.ACTION_MOVE -> {
                useDelegate = mCurrentTouchDelegate
            }

            MotionEvent.ACTION_DOWN -> {
                val delegates = mTouchDelegates
                if (delegates != null) {
                    for (delegate in delegates) {
                        // The first delegate that claims the down event wins; later ones are not
                        // asked.
                        if (delegate.onTouchEvent(event)) {
                            mCurrentTouchDelegate = delegate
                            return true
                        }
                    }
                }
            }
        }
        if (useDelegate != null) {
            return useDelegate.onTouchEvent(event)
        }

        // Reached for a down event no delegate claimed, or any event while no delegate is active.
        return false
    }

    companion object {
        /** Default padding in dp  */
        const val ENLARGE_CLICKABLE_AREA_PADDING = 16f

        // Placeholder bounds for the superclass; touches are routed to the added delegates instead
        private val USELESS_HACKY_RECT = Rect()
    }
}
