/*
 * Collects settings for a bottom sheet fragment through chained setters, each of which stores one
 * value and returns the builder. build() then hands the builder itself to
 * CXBottomSheetFragment.newInstance. The builder also owns a full-screen PopupWindow that shows a
 * blur of the activity's decor view. showBlurBackground creates that window lazily on the decor
 * view's message queue and reuses it afterwards. dismissBlurBackground closes it either at once or
 * after a 300 ms coroutine delay. For colour, icon and resource fields, -1 means unset, and
 * clearResource puts most fields back to these defaults so the builder can be reused.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.BaseCxBlurView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetBackgroundBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated("Use CXBottomSheetLayout instead")
class CXBottomSheet {
    /**
     * The callback receives both the clicked view and the fragment, so a handler can act on the
     * sheet, for example by closing it.
     */
    interface ItemClickListener {
        fun onClick(item: View, bottomSheet: CXBottomSheetFragment)
    }

    /**
     * As a CoroutineScope, the builder runs every coroutine it launches on the main dispatcher,
     * and all of them share the single job below.
     */
    class CXBottomSheetFragmentBuilder(private val mActivity: Activity) : CoroutineScope {
        /**
         * This starts with no value, so observers get nothing until something posts to it.
         */
        var showPrimaryCtaButton: MutableLiveData<Boolean> = MutableLiveData()
        var ctaOnClickListener: ItemClickListener? = null
        var ctaBottomPadding: Int? = null
        var ctaStr: String? = null
        var ctaTheme: String = "LRPPrimary"
        /**
         * -1 means no icon, matching the default of setCta's rightIcon parameter.
         */
        var ctaRightIcon: Int = -1
        var title: String? = null
        var isMaskTitle: Boolean = false
        var headerButtonStr: String? = null
        var headerButtonOnClickListener: ItemClickListener? = null
        var leftHeaderItemList: MutableList<CXBottomSheetHeaderItem>? = null
        var rightHeaderItemList: MutableList<CXBottomSheetHeaderItem>? = null
        var invisibleRightBtnGroup: Boolean = false
        /**
         * This is private, so it is read and written only through setShowCloseButton and
         * getShowCloseButton.
         */
        private var showCloseButton: Boolean = false
        var titleIconImage: Int = -1
        /**
         * 0 is the default, and clearResource does not reset it.
         */
        var maxHeight: Int = 0
        /**
         * This and the other colour fields below use -1 as the unset marker, and clearResource
         * restores them to -1.
         */
        var bodyBackgroundColor: Int = -1
        var headerBackGroundColor: Int = -1
        var titleTextColor: Int = -1
        var leftButtonTextColor: Int = -1
        var rightButtonTextColor: Int = -1
        var handleBgColor: Int = -1
        var onCloseClickListener: View.OnClickListener? = null
        var isHeaderDisable: Boolean = false
        var useMaxHeightStyle: Boolean = false
        var isHiddenDivider: Boolean = false
        var cancelableOnTouchOutside = true
        /**
         * The decor view is read when the builder is constructed, so the activity's window must
         * already exist at that point.
         */
        val parent = mActivity.window.decorView
        private val job = Job()
        /**
         * The getter builds the context on every access, but it always combines the main
         * dispatcher with the same job.
         */
        override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

        private var mBlurBackground: PopupWindow? = null
        private var blurBgContentBinding: CxBottomSheetBackgroundBinding? = null

        /**
         * content defaults to an empty string, so calling setCta always leaves ctaStr non-null,
         * unlike the null that clearResource sets.
         */
        fun setCta(
            listener: ItemClickListener,
            content: String = "",
            theme: String = "LRPPrimary",
            rightIcon: Int = -1
        ): CXBottomSheetFragmentBuilder {
            ctaOnClickListener = listener
            ctaStr = content
            ctaTheme = theme
            ctaRightIcon = rightIcon
            return this
        }

        fun controlMaskingTitle(maskTitle: Boolean): CXBottomSheetFragmentBuilder {
            isMaskTitle = maskTitle
            return this
        }

        fun setLeftHeaderItemsGroup(itemList: MutableList<CXBottomSheetHeaderItem>?): CXBottomSheetFragmentBuilder {
            leftHeaderItemList = itemList
            return this
        }

        fun setRightHeaderItemsGroup(itemList: MutableList<CXBottomSheetHeaderItem>?): CXBottomSheetFragmentBuilder {
            rightHeaderItemList = itemList
            return this
        }

        fun invisibleRightGroup(invisible: Boolean): CXBottomSheetFragmentBuilder {
            invisibleRightBtnGroup = invisible
            return this
        }

        fun setHeaderButton(
            content: String,
            listener: ItemClickListener
        ): CXBottomSheetFragmentBuilder {
            headerButtonStr = content
            headerButtonOnClickListener = listener
            return this
        }

        fun setTitleText(text: String?): CXBottomSheetFragmentBuilder {
            title = text
            return this
        }

        fun setShowCloseButton(doShow: Boolean): CXBottomSheetFragmentBuilder {
            showCloseButton = doShow
            return this
        }

        fun getShowCloseButton(): Boolean {
            return showCloseButton
        }

        fun redrawCtaPadding(paddingBottom: Int): CXBottomSheetFragmentBuilder {
            ctaBottomPadding = paddingBottom
            return this
        }

        fun setTextColorForLeftButton(textColor: Int): CXBottomSheetFragmentBuilder {
            leftButtonTextColor = textColor
            return this
        }

        fun setTextColorForRightButton(textColor: Int): CXBottomSheetFragmentBuilder {
            rightButtonTextColor = textColor
            return this
        }

        fun setBottomSheetBackgroundColor(bgColor: Int): CXBottomSheetFragmentBuilder {
            bodyBackgroundColor = bgColor
            return this
        }

        fun setHeaderViewBackgroundColor(bgColor: Int): CXBottomSheetFragmentBuilder {
            headerBackGroundColor = bgColor
            return this
        }

        fun setHandleBackgroundColor(handleColor: Int): CXBottomSheetFragmentBuilder {
            handleBgColor = handleColor
            return this
        }

        fun setTextColorForTitle(textColor: Int): CXBottomSheetFragmentBuilder {
            titleTextColor = textColor
            return this
        }

        fun setTitleIcon(resourceId: Int): CXBottomSheetFragmentBuilder {
            titleIconImage = resourceId
            return this
        }

        fun setMaxHeight(height: Int): CXBottomSheetFragmentBuilder {
            maxHeight = height
            return this
        }

        fun setCancelableOnTouchOutside(cancelable: Boolean): CXBottomSheetFragmentBuilder {
            cancelableOnTouchOutside = cancelable
            return this
        }

        /**
         * showCloseButton, maxHeight, ctaTheme, ctaBottomPadding, isHiddenDivider,
         * cancelableOnTouchOutside, showPrimaryCtaButton and onCloseClickListener are left
         * unchanged here; onCloseClickListener has its own clearOnCloseListener.
         */
        fun clearResource() {
            title = null
            headerButtonStr = null
            headerButtonOnClickListener = null
            ctaStr = null
            ctaOnClickListener = null
            isMaskTitle = false
            leftHeaderItemList = null
            rightHeaderItemList = null
            invisibleRightBtnGroup = false
            ctaRightIcon = -1
            titleIconImage = -1
            bodyBackgroundColor = -1
            headerBackGroundColor = -1
            titleTextColor = -1
            leftButtonTextColor = -1
            rightButtonTextColor = -1
            handleBgColor = -1
            isHeaderDisable = false
            useMaxHeightStyle = false
        }

        fun setOnCloseListener(onCloseClickListener: View.OnClickListener?): CXBottomSheetFragmentBuilder {
            this.onCloseClickListener = onCloseClickListener
            return this
        }

        fun clearOnCloseListener() {
            onCloseClickListener = null
        }

        fun disableHeader(isDisable: Boolean): CXBottomSheetFragmentBuilder {
            isHeaderDisable = isDisable
            return this
        }

        fun useMaxHeightStyle(maxHeightStyle: Boolean): CXBottomSheetFragmentBuilder {
            useMaxHeightStyle = maxHeightStyle
            return this
        }

        fun setHiddenDivider(hiddenDivider: Boolean): CXBottomSheetFragmentBuilder {
            isHiddenDivider = hiddenDivider
            return this
        }

        fun showBlurBackground() {
            // Posting defers the work to the UI thread's queue, so initBlurBackground reads
            // parent.height after the decor view has been laid out. Only the first call creates
            // the popup, and later calls show the same one again.
            parent.post {
                if (mBlurBackground == null) {
                    initBlurBackground()
                }
                mBlurBackground?.showAtLocation(parent, Gravity.TOP, 0, 0)
                blurBgContentBinding?.blurView?.showBlurView()
            }
        }

        private fun initBlurBackground() {
            mBlurBackground =
                PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            blurBgContentBinding = CxBottomSheetBackgroundBinding.inflate(LayoutInflater.from(mActivity))
            mBlurBackground?.apply {
                contentView = blurBgContentBinding?.root
            }
            val blurBg = blurBgContentBinding?.blurView
            // The blur view is told to capture the decor view, which is the same view the popup is
            // later anchored to.
            blurBg?.initCaptureBlur(captureView = parent)

            // Keep the blur above the area covered by the navigation bar
            val rect = Rect()
            // Say the decor height is 2400 and the visible frame bottom is 2274; the bottom margin
            // becomes 126, and the blur stops above the bar. The cast throws if the blur view's
            // layout params are not RelativeLayout params.
            parent.getWindowVisibleDisplayFrame(rect)
            blurBg?.layoutParams?.let {
                (it as RelativeLayout.LayoutParams).bottomMargin = parent.height - rect.bottom
            }
            // MATRIX draws the image at its own size from the top-left corner instead of scaling
            // it to fit the view.
            blurBg?.findViewById<ImageView>(R.id.blurBackGround)?.scaleType = ImageView.ScaleType.MATRIX

            mBlurBackground?.apply {
                // With clipping off, the popup may extend past the screen bounds, so it can cover
                // the status bar area as well.
                isClippingEnabled = false
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                // Being focusable with a transparent background drawable lets the popup take key
                // and touch events, and outside touches can dismiss it.
                isFocusable = true
                isTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
            }
        }

        /**
         * When the popup was never created, both paths do nothing because every call is null-safe.
         */
        fun dismissBlurBackground(delayToDismissBg: Boolean) {
            if (!delayToDismissBg) {
                // The immediate path removes the window without calling dismissBlurView.
                mBlurBackground?.dismiss()
            }
            else {
                // The blur view's own dismissal starts first, and the window is removed 300 ms
                // later from a coroutine on the main thread that belongs to this builder's job.
                blurBgContentBinding?.blurView?.dismissBlurView()
                launch(Dispatchers.Main) {
                    delay(300)
                    mBlurBackground?.dismiss()
                }
            }
        }

        fun build(): CXBottomSheetFragment {
            // The fragment is built from this builder, so settings changed after build() are not
            // guaranteed to take effect.
            return CXBottomSheetFragment.newInstance(this)
        }

        companion object {
            private const val DEFAULT_RESOURCE = -1
        }
    }
}
