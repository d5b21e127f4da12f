package viewholder

import android.view.View
import android.widget.TextView
import ancillary.ui.SurchargeItem
import app.layout.LayoutItem
import com.jallenex.mobile.olss.R
import ui.BaseItemViewHolder2

/**
 * Row of the ancillary payment breakdown that shows a surcharge: hidden until the item is made
 * visible, with the surcharge title and its formatted amount.
 */
class SurchargeViewHolder(itemView: View) : BaseItemViewHolder2(itemView) {

    private val titleView: TextView? = itemView.findViewById(R.id.tvName)
    private val amountView: TextView? = itemView.findViewById(R.id.tvAmount)

    override fun <T : LayoutItem> bind(itemViewModel: T) {
        if (itemViewModel !is SurchargeItem) {
            return
        }
        // Without a lifecycle owner nothing is observed, as for the item's own amount binding.
        val owner = itemViewModel.lifecycleOwner ?: return
        itemViewModel.getItemVisible().observe(owner) { visible ->
            itemView.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        itemViewModel.getFareData().observe(owner) { data ->
            titleView?.text = data.getTitle()
        }
        itemViewModel.bindAmountView(amountView)
    }
}
