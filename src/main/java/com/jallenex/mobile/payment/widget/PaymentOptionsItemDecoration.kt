/*
 * Sets the spacing around each row of a RecyclerView payment options list, based on the item
 * view-model list given at construction. getItemOffsets finds the item at the view's adapter
 * position and switches on its layout ID. It then either sets outRect directly or passes it to a
 * helper for payment options, stored cards or new-card items. All gaps come from three pixel sizes
 * (0, 8 and 16 dp) worked out once in the constructor. Many branches also check the item just
 * before the current one, or the current item's visibility flag, when choosing a gap.
 */
package com.jallenex.mobile.payment.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.payment.viewModel.DividerItemViewModel
import com.jallenex.mobile.payment.viewModel.NewCardViewModel
import com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel
import com.jallenex.mobile.payment.viewModel.ReminderItemViewModel
import com.jallenex.mobile.payment.viewModel.StoredCardItemViewModel
import com.jallenex.mobile.payment.viewModel.TermsItemViewModel
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import app.payment.card.TellaTroItem

/**
 * column is the number of columns in the options grid and is used as a modulus, so it must not be
 * zero: `%` by zero throws ArithmeticException.
 */
class PaymentOptionsItemDecoration(
    context: Context,
    private val column: Int,
    private var mItemViewModelList: List<TellaTroItem>,
) : RecyclerView.ItemDecoration() {

    /**
     * The dp values are converted to pixels once with the constructor's context, which is not kept
     * as a field.
     */
    private val mMargin0 = CommonUtils.dp2px(context, 0F)
    private val mMargin16 = CommonUtils.dp2px(context, 16F)
    private val mMargin8 = CommonUtils.dp2px(context, 8F)

    /**
     * This holds -1 until the first option item is decorated. getItemOffsets sets it from
     * findFirstOptionIndex before it calls setOptionRowOffsets and setOptionOffsets, which both
     * measure positions relative to it.
     */
    private var firstPositionOfOptions = -1

    /**
     * A linear scan that returns the index of the first StoredCardItemViewModel, or -1 if there is
     * none. setCardIssueOffsets uses it to pick out the first stored card.
     */
    fun findCardIssueIndex(dataSource: List<TellaTroItem>): Int {
        for ((index, item) in dataSource.withIndex()) {
            if (item is StoredCardItemViewModel) {
                return index
            }
        }
        return -1
    }

    /**
     * A linear scan that returns the index of the first PaymentOptionItemViewModel, or -1 if there
     * is none. This is the origin of the options grid.
     */
    fun findFirstOptionIndex(dataSource: List<TellaTroItem>): Int {
        for ((index, item) in dataSource.withIndex()) {
            if (item is PaymentOptionItemViewModel) {
                return index
            }
        }
        return -1
    }

    // Horizontal gaps depend on the item's column within the options grid
    fun setOptionOffsets(position: Int, outRect: Rect) {
        // Example with firstPositionOfOptions = 3 and column = 3: position 3 gives remainder 0 and
        // a 16 dp left gap; 4 gives 1 and 8 dp on both sides; 5 gives 2 and a 16 dp right gap; 6
        // wraps back to 0. With more than three columns, remainders of 3 or more take the last
        // branch.
        if ((position - firstPositionOfOptions) % column == 0) {
            outRect.left = mMargin16
        } else if ((position - firstPositionOfOptions) % column == 1) {
            outRect.right = mMargin8
            outRect.left = mMargin8
        } else if ((position - firstPositionOfOptions) % column == 2) {
            outRect.right = mMargin16
        } else {
            outRect.right = mMargin8
            outRect.left = mMargin8
        }
    }

    // The first three options get a larger top gap than the rest
    fun setOptionRowOffsets(position: Int, outRect: Rect) {
        when (position) {
            // Example with firstPositionOfOptions = 3: positions 3, 4 and 5 get a 16 dp top gap,
            // and 6 onward get 8 dp. This holds whatever the column count is.
            firstPositionOfOptions, firstPositionOfOptions + 1 -> {
                outRect.top = mMargin16
            }
            firstPositionOfOptions + 2 -> {
                outRect.top = mMargin16
            }
            else -> {
                outRect.top = mMargin8
            }
        }
    }

    /**
     * RecyclerView calls this for each child during layout. Each branch sets only some sides of
     * outRect, and items whose layout ID matches no branch are left untouched.
     */
    @SuppressLint("KotlinListGet")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The list is indexed with the returned position, so it has to match the adapter's index;
        // a view with no adapter position gets no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        var layoutID = mItemViewModelList[position].getLayoutID()

        when {
            layoutID == PaymentOptionItemViewModel.layoutId -> {
                // This is recomputed on every option item so it follows the current list, and it
                // must run before the two option helpers that read it.
                firstPositionOfOptions = findFirstOptionIndex(mItemViewModelList)
                setOptionRowOffsets(position, outRect)
                setOptionOffsets(position, outRect)
            }
            layoutID == StoredCardItemViewModel.layoutId -> {
                setCardIssueOffsets(position, outRect)
            }
            layoutID == NewCardViewModel.layoutId -> {
                setMmbOffsets(position, outRect)
            }
            layoutID == TermsItemViewModel.layoutID -> {
                val itemVM = mItemViewModelList[position]
                // A 16 dp top gap applies only when this terms item is flagged as first and
                // directly follows a visible NewCardViewModel. The position != 0 check keeps
                // position - 1 in range.
                if (itemVM is TermsItemViewModel && position != 0 && mItemViewModelList[position - 1] is NewCardViewModel && mItemViewModelList[position - 1].isItemVisible.value == true && itemVM.isFirstItem.value == true) {
                    outRect.top = mMargin16
                } else {
                    outRect.top = mMargin0
                }
            }
            layoutID == DividerItemViewModel.layoutID -> {
                // The safe cast means an item that matches the divider layout ID but is another
                // type gets a zero top gap.
                val itemVM = mItemViewModelList[position] as? DividerItemViewModel
                outRect.top = if (itemVM != null && itemVM.getTopGapNeedToShow()) {
                    mMargin16
                } else {
                    mMargin0
                }
            }
            layoutID == ReminderItemViewModel.layoutId -> {
                val itemVM = mItemViewModelList[position]
                // A visible reminder whose purpose is CARD_ISSUE gets 8 dp. Any other reminder
                // gets 8 dp only if a divider comes right before it, and otherwise 0.
                if (itemVM is ReminderItemViewModel && itemVM.isItemVisible.value == true && itemVM.displayReminderPurpose.value == ReminderItemViewModel.ReminderPurpose.CARD_ISSUE) {
                    outRect.top = mMargin8
                } else if (position != 0 && mItemViewModelList[position - 1] is DividerItemViewModel) {
                    outRect.top = mMargin8
                } else {
                    outRect.top = mMargin0
                }
            }
        }
    }

    @SuppressLint("KotlinListGet")
    fun setMmbOffsets(position: Int, outRect: Rect) {
        // With more than two items and a non-first position, the top gap is 16 dp after a divider
        // and 8 dp otherwise, with 16 dp sides. Otherwise the visibility flag decides: visible
        // gives 8 dp top and 16 dp sides, and hidden zeroes the top and both sides.
        if (mItemViewModelList.size > 2 && position != 0) {
            val divider = mItemViewModelList[position - 1]
            outRect.top = mMargin8
            outRect.top = if (divider is DividerItemViewModel) {
                mMargin16
            } else {
                mMargin8
            }
            outRect.right = mMargin16
            outRect.left = mMargin16
        } else {
            if (mItemViewModelList[position].isItemVisible.value == true) {
                outRect.top = mMargin8
                outRect.right = mMargin16
                outRect.left = mMargin16
            } else if (mItemViewModelList[position].isItemVisible.value != true) {
                outRect.top = mMargin0
                outRect.left = mMargin0
                outRect.right = mMargin0
            }
        }
    }

    @SuppressLint("KotlinListGet")
    fun setCardIssueOffsets(position: Int, outRect: Rect) {
        // The first matching branch wins. Example with cardIssueIndex = 2: if item 1 is a
        // reminder, the card gets 8 dp whatever its visibility. Otherwise a visible card at 2 gets
        // 16 dp, later visible cards get 8 dp, and hidden cards get zero top and sides.
        val cardIssueIndex = findCardIssueIndex(mItemViewModelList)
        outRect.right = mMargin16
        outRect.left = mMargin16

        when {
            position != 0 && position == cardIssueIndex && mItemViewModelList[position - 1] is ReminderItemViewModel -> {
                outRect.top = mMargin8
            }
            position == cardIssueIndex && mItemViewModelList[position].isItemVisible.value == true -> {
                outRect.top = mMargin16
            }
            mItemViewModelList[position].isItemVisible.value == true -> {
                outRect.top = mMargin8
            }
            mItemViewModelList[position].isItemVisible.value != true -> {
                outRect.top = mMargin0
                outRect.left = mMargin0
                outRect.right = mMargin0
            }
        }
    }
}
