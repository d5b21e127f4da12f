/*
 * Shows loading overlays inside a RelativeLayout container in two styles: a normal block or
 * unblock layout, or a blurred background under a fading loading view from the lrp binding. The
 * get* methods record the container in the container field, then build the overlay. The matching
 * dismiss method later hides and empties that recorded container, so dismissal only reaches a
 * container set through a get* call. Creating and clearing do nothing unless the container is a
 * RelativeLayout.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.jallenex.mobile.uicomponent.databinding.CxLoadingBlockLayoutBinding
import com.jallenex.mobile.uicomponent.databinding.CxLrpLoadingLayoutBinding

class CXLoadingView {

    /**
     * Kept from createLrpDialog so that showLrpLoading and dismissLrpLoading act on the same
     * inflated overlay; dismissal does not clear it.
     */
    private var lrpProgressViewBinding: CxLrpLoadingLayoutBinding? = null
    /**
     * Set only by the get* methods; both dismiss paths read it.
     */
    var container: View? = null

    /**
     * Takes the instance rather than a captured view, so the container is read when this runs,
     * which in dismissLrpLoading is at the end of the fade.
     */
    private fun clearContainer(loadingView: CXLoadingView) {
        loadingView.container.let {
            if (it is RelativeLayout) {
                it.visibility = View.GONE
                it.removeAllViews()
            }
        }
    }

    @SuppressLint("InflateParams")
    fun createDialog(context: Context, container: View?, isBlock: Boolean, title: String?, contentText: String?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        container?.let {
            if (it is RelativeLayout) {
                it.visibility = View.VISIBLE
                // A clickable container consumes touches, so views behind the overlay do not
                // receive them, in both modes.
                it.isClickable = true
                it.isFocusable = true
                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // Title and content are shown only when non-empty; otherwise they keep the
                // visibility the layout gives them.
                if (isBlock) {
                    val viewBinding = CxLoadingBlockLayoutBinding.inflate(inflater)
                    viewBinding.clLoadingLayout.setBackgroundResource(R.color.cx_white_alpha)
                    if (!title.isNullOrEmpty()) {
                        viewBinding.ctvLoadingTitle.text = title
                        viewBinding.ctvLoadingTitle.visibility = View.VISIBLE
                    }
                    if (!contentText.isNullOrEmpty()) {
                        viewBinding.ctvLoadingContent.text = contentText
                        viewBinding.ctvLoadingContent.visibility = View.VISIBLE
                    }
                    it.addView(viewBinding.root, layoutParams)
                } else {
                    val view = inflater.inflate(R.layout.cx_loading_unblock_layout, null)
                    it.addView(view, layoutParams)
                }
                // Raises the container above its siblings so that the overlay draws over them.
                it.bringToFront()
            }
        }
    }

    @SuppressLint("InflateParams")
    fun createLrpDialog(context: Context, container: View?, customCaptureToBlur: ViewGroup? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        container?.let {
            if (it is RelativeLayout) {
                it.visibility = View.VISIBLE
                it.isClickable = true
                it.isFocusable = true
                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // Without a custom view, blur the first child of the activity's content view
                val captureToBlur = customCaptureToBlur ?: (it.rootView.findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
                // This must be assigned before showLrpLoading, which does nothing while the
                // binding is null.
                lrpProgressViewBinding = CxLrpLoadingLayoutBinding.inflate(inflater)
                showLrpLoading(captureToBlur)
                it.addView(lrpProgressViewBinding?.root, layoutParams)
                it.bringToFront()
            }
        }
    }

    fun dismissLoading() {
        container.let {
            if (it is RelativeLayout) {
                it.visibility = View.GONE
                it.removeAllViews()
            }
        }
    }

    fun dismissLrpLoading() {
        // Does nothing when no container was recorded. The blur is dismissed at once, while the
        // loading view fades out over 300 ms before the container is hidden and emptied.
        container?.run {
            lrpProgressViewBinding?.blurMe?.dismissBlurView()
            lrpProgressViewBinding?.lrpLottieLoading?.animate()
                    ?.alpha(0f)
                    ?.setDuration(300)
                    ?.withEndAction {
                        clearContainer(this@CXLoadingView)
                    }
                    ?.setInterpolator(AccelerateInterpolator())
        }
    }

    fun getLrpLoadingDialog(context: Context, container: View?, customCaptureToBlur: ViewGroup? = null) {
        this.container = container
        createLrpDialog(context, container, customCaptureToBlur)
    }

    /**
     * Delegates with no custom view, so the blur falls back to the content view's first child.
     */
    fun getLrpLoadingDialog(context: Context, container: View?) {
        getLrpLoadingDialog(context, container, null)
    }

    fun getNormalLoadingDialog(context: Context, container: View?, isBlock: Boolean, title: String?, description: String?) {
        this.container = container
        createDialog(context, container, isBlock, title, description)
    }

    /**
     * Starts the loading view fully transparent and fades it in over 300 ms, then prepares and
     * shows the blur of captureToBlur. It is a no-op when no lrp binding has been inflated.
     */
    fun showLrpLoading(captureToBlur: ViewGroup) {
        lrpProgressViewBinding?.run {
            lrpLottieLoading.alpha = 0f
            lrpLottieLoading.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
            blurMe.initCaptureBlur(captureView = captureToBlur)
            blurMe.showBlurView()
        }
    }
}
