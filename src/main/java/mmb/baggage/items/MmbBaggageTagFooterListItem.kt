/*
 * Footer row of the baggage-tag bottom sheet showing the total-pieces text. The text is parsed as
 * HTML, so markup in the string is rendered rather than shown literally.
 */
package mmb.baggage.items

import android.text.Html
import androidx.databinding.ViewDataBinding
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.BaggageFooterBinding
import ui.bottomsheet.BottomSheetItem

data class MmbBaggageTagFooterListItem(
        private val totalPiecesOfBaggage: String

) : BottomSheetItem {
    override fun getLayoutId() = R.layout.layout_mmb_hub_check_in_bag_tag_footer_item

    override fun bind(viewDataBinding: ViewDataBinding, onItemClicked: (BottomSheetItem) -> Unit) {
        (viewDataBinding as BaggageFooterBinding).apply {
            tvMessageBaggageNumber.text = Html.fromHtml     (totalPiecesOfBaggage)
        }
    }
}
