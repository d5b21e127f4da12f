/*
 * Binds a DividerItem to either the solid or the dotted divider layout, chosen by the item's
 * divider type. Both branches set only the view model and lifecycle owner. The binding is obtained
 * inside bind, typed by the divider type, rather than held in a field. Other item types are
 * ignored.
 */
package ui

import android.view.View
import androidx.databinding.DataBindingUtil
import ancillary.ui.DividerItem
import app.layout.LayoutItem
import com.jallenex.mobile.olss.databinding.DotLineBinding
import com.jallenex.mobile.olss.databinding.DividerSolidBinding

/**
 * Divider ViewHolder
 */
class DividerViewHolder(itemView: View) :
        BaseItemViewHolder2(itemView) {

    override fun <T : LayoutItem> bind(itemViewModel: T) {
        if (itemViewModel !is DividerItem) {
            return
        }

        when (itemViewModel.getDividerType()) {

            DividerItem.DividerType.SOLID -> {
                // A null binding means the view carries no data binding, and then nothing is set
                // for this item.
                val binding = DataBindingUtil.bind<DividerSolidBinding>(itemView)
                binding?.run {
                    viewModel = itemViewModel
                    lifecycleOwner = itemViewModel.lifecycleOwner
                }
            }

            DividerItem.DividerType.DOTTED -> {

                val binding = DataBindingUtil.bind<DotLineBinding>(itemView)
                binding?.run {
                    viewModel = itemViewModel
                    lifecycleOwner = itemViewModel.lifecycleOwner
                }

            }

        }

    }

}
