/*
 * Bottom-sheet row showing one bag tag's number, passenger name, weight and destination. The
 * values are bound as plain strings into the text fields of its layout.
 */
package mmb.baggage.items

import androidx.databinding.ViewDataBinding
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.MmbBaggageTagInfoItemBinding
import ui.bottomsheet.BottomSheetItem

data class MmbBaggageTagInfoListItem(
        private val bagTagNo: String,
        private val passengerName: String,
        private val weight: String,
        private val destination: String
) : BottomSheetItem {
    override fun getLayoutId() = R.layout.layout_mmb_hub_check_in_bag_tag_info_item

    /**
     * The binding passed in must be the type generated for this row's layout, otherwise the cast
     * throws a ClassCastException.
     */
    override fun bind(viewDataBinding: ViewDataBinding, onItemClicked: (BottomSheetItem) -> Unit) {
        (viewDataBinding as MmbBaggageTagInfoItemBinding).apply {
            tvBagTagContent.text = bagTagNo
            tvPassengerNameContent.text = passengerName
            tvBagWeightContent.text = weight
            tvDestinationContent.text = destination
        }
    }
}
