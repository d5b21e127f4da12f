/*
 * Binds a NewCardViewModel to its data-binding layout so the row shows the accepted card brands, a
 * security provider image, a mobile number row and a store-card check box. Clicks on the mobile
 * number row go to the SelectionCallback as ACTION_CLICKED_COUNTRY_CODE. Two LiveData flags drive
 * the look: the visibility flag shows or hides the container, and the availability flag switches
 * the title font, the border and the detail section. The two observers are fields reused across
 * binds, and observeViewModel detaches them from the previous item before attaching them to the
 * new one. After layout, a posted task widens the check box's touch area through a TouchDelegate
 * on its parent.
 */
package com.jallenex.mobile.payment.viewHolder

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.payment.card.TellaTroItem
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.adapter.CardIconAdapter
import com.jallenex.mobile.payment.databinding.PaymentLayoutNewCardItemBinding
import com.jallenex.mobile.payment.viewModel.NewCardViewModel
import com.jallenex.mobile.uicomponent.CXCheckBox
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import res.ResourceDrawables
import java.util.Objects

class NewCardViewHolder(itemView: View) : PaymentBaseViewHolder(itemView) {

    companion object {
        /**
         * Action code sent as the first argument of onSelection when the mobile number row is
         * tapped.
         */
        const val ACTION_CLICKED_COUNTRY_CODE = 0
        /**
         * Extra touch padding in dp, converted to pixels and added on each side of the check box.
         */
        const val ENLARGE_CLICKABLE_AREA_PADDING = 16f

        /**
         * Reports the country code action for this item, passing an empty string, zero and true as
         * the remaining arguments.
         */
        fun onMobileClicked(mobileCallback: com.jallenex.mobile.payment.activity.SelectionCallback , tellaTroItem: TellaTroItem, view:View){
            mobileCallback.onSelection(ACTION_CLICKED_COUNTRY_CODE, tellaTroItem, "", 0, true)
        }

        private fun NewCardViewHolder.onCardLayoutReady(view:View) {
            expandCheckBoxTouchArea(view, mBinding?.cbStoreCard)
        }

        private fun NewCardViewHolder.updateCardHighlight(isSelected: Boolean) {
            mBinding?.llNewCardContainer?.let {
                setLayoutVisible(it, isSelected)
            }
        }
        /**
         * A true flag gives a bold title, the green border and visible card details; false gives a
         * regular title, the grey border and hidden details.
         */
        private fun NewCardViewHolder.applySelectionState(isUnavailable: Boolean) {
            // Falls back to a fixed font name when the context is null.
            val primaryFont =
                itemView.context?.getString(
                    if (isUnavailable) com.jallenex.mobile.uicomponent.R.string.font_bold
                    else com.jallenex.mobile.uicomponent.R.string.font_regular
                ) ?: "aktiv_grotesk_regular"
            mBinding?.tvNewCardTitleText?.setTypeface(primaryFont)
            if (isUnavailable) {
                mBinding?.llNewCardContainer?.background = mGreenBorderBg
                mBinding?.llCardDetails?.visibility = View.VISIBLE
            } else {
                mBinding?.llNewCardContainer?.background = mGreyBorderBg
                mBinding?.llCardDetails?.visibility = View.GONE
            }
        }

    }

    /**
     * Null if the view has no generated binding, so every later access goes through safe calls.
     */
    private val mBinding: PaymentLayoutNewCardItemBinding? = DataBindingUtil.bind(itemView)
    private val mGreenBorderBg =
        ResourceDrawables.getDrawable(itemView.context, R.drawable.payment_bg_card_selected)
    private val mGreyBorderBg =
        ResourceDrawables.getDrawable(itemView.context, R.drawable.payment_bg_card_unselected)

    /**
     * Icon size of 48 x 32 dp, converted to pixels once and passed to loadCardImage on every bind.
     */
    private var widthOfImg: Int = CommonUtils.dp2px(itemView.context, 48f)
    private var heightOfImg: Int = CommonUtils.dp2px(itemView.context, 32f)

    override fun <T: TellaTroItem> bind(itemViewModel: T, mobileCallback: com.jallenex.mobile.payment.activity.SelectionCallback) {
        // Items of any other type are ignored, and the views keep whatever the previous bind set.
        if (itemViewModel is NewCardViewModel) {
            mBinding?.viewModel = itemViewModel
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner

            // requireNonNull throws if the item view has no context.
            mBinding?.gvCardBrandIcon?.adapter = CardIconAdapter(Objects.requireNonNull(itemView.context), itemViewModel.supportedCreditCardCodeList)
            mBinding?.llMobilePhoneNumber?.setOnClickListener {
                onMobileClicked(mobileCallback, itemViewModel, it)
            }
            observeViewModel(itemViewModel)
            // The !! throws if the binding is null. firstOrNull gives a null URL for an empty
            // brand list, and the new-card icon is passed for both fallback drawables.
            PaymentViewUtils.loadCardImage(mBinding?.ivSecurityProvider!!, itemViewModel.supportedCreditCardCodeList.firstOrNull()?.securityIconUrl,
                false, widthOfImg, heightOfImg, R.drawable.payment_icon_new_card, R.drawable.payment_icon_new_card)
            // The delegate is set on the check box's parent, because a TouchDelegate handles
            // touches that land on the view it is attached to.
            mBinding?.cbStoreCard?.run {
                this.parent?.run {
                    if (this is View) {
                        // Posted so the check box has been laid out before its hit rect is read
                        this.post {
                            this@NewCardViewHolder.onCardLayoutReady(this)
                        }
                    }
                }
            }
        }
    }

    // Enlarges the check box's touch area by the padding on every side
    fun expandCheckBoxTouchArea(parent: View?, checkBox:CXCheckBox?) {
        // Worked example: a hit rect of (100, 50, 148, 98) at density 2 becomes (68, 18, 180,
        // 130), since 16 dp is 32 px. If checkBox is null, the rect is never filled and is widened
        // around (0, 0).
        val delegateArea = Rect().apply {
            checkBox?.getHitRect(this)
            top -= CommonUtils.dp2px(checkBox?.context, ENLARGE_CLICKABLE_AREA_PADDING)
            left -= CommonUtils.dp2px(checkBox?.context, ENLARGE_CLICKABLE_AREA_PADDING)
            bottom += CommonUtils.dp2px(checkBox?.context, ENLARGE_CLICKABLE_AREA_PADDING)
            right += CommonUtils.dp2px(checkBox?.context, ENLARGE_CLICKABLE_AREA_PADDING)
        }
        // Replaces any earlier delegate on the parent. Because every bind posts this again, the
        // area is rebuilt from the current layout.
        parent?.touchDelegate = TouchDelegate(delegateArea, checkBox)
    }

    /**
     * The item whose LiveData currently holds mVisibleObserver and mAvailableObserver, kept so
     * they can be removed on the next bind.
     */
    private var mObservedViewModel: NewCardViewModel? = null
    /**
     * Observers are kept as single instances so removeObserver can match the exact objects that
     * were registered.
     */
    private val mVisibleObserver = Observer<Boolean> { updateCardHighlight(it) }
    private val mAvailableObserver = Observer<Boolean> { applySelectionState(it) }

    /**
     * Observers from the previously bound item are removed before the new item is observed with
     * its lifecycle owner.
     */
    fun observeViewModel(itemViewModel: NewCardViewModel) {
        mObservedViewModel?.let {
            it.isItemVisible.removeObserver(mVisibleObserver)
            it.isItemAvailable.removeObserver(mAvailableObserver)
        }
        mObservedViewModel = itemViewModel
        itemViewModel.isItemVisible.observe(itemViewModel.lifecycleOwner, mVisibleObserver)
        itemViewModel.isItemAvailable.observe(itemViewModel.lifecycleOwner, mAvailableObserver)
    }
}
