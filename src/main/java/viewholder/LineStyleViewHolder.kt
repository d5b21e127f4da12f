/*
 * Binds a divider item to the binding class that matches its divider type, dotted or solid, and
 * gives that binding the view model and lifecycle owner. The binding is fetched from itemView on
 * every bind instead of being stored, so the item's type should match the layout the view was
 * inflated from. Any other divider type only logs an error.
 */
package viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.ndcitems.DividerListItem
import app.ui.ndcitems.DividerViewModel
import logging.Logger
import com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding
import com.ixtafen.cxmobile.databinding.NdcSolidDividerItemBinding

class LineStyleViewHolder(itemView: View) : ItemViewHolder(itemView) {

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is DividerViewModel) {
            when (itemViewModel.getDividerType()) {
                DividerViewModel.DividerType.DOTTED -> with(DataBindingUtil.bind<LayoutNdcDividerItemBinding>(itemView)) {
                    this?.setViewModel(itemViewModel)
                    this?.lifecycleOwner = itemViewModel.lifecycleOwner
                }

                DividerViewModel.DividerType.SOLID -> with(DataBindingUtil.bind<NdcSolidDividerItemBinding>(itemView)) {
                    this?.setViewModel(itemViewModel)
                    this?.lifecycleOwner = itemViewModel.lifecycleOwner
                }

                else -> Logger.e()
            }
        }
    }
}
