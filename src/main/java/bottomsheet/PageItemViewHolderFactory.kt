/*
 * Picks the bottom sheet view holder for a list item from its layout type id.
 */
package bottomsheet

import android.view.View
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.factory.IPageItemTypeFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import app.viewholder2.PageItemViewHolder
import app.viewholder3.PageItemViewHolder as PriceItemViewHolder

class PageItemViewHolderFactory : IPageItemTypeFactory {
    override fun createPageItemViewHolder(type: Int, itemView: View): BaseItemViewHolder {
        // The price layer layout id gets the price view holder, and every other type falls back to
        // the general page item holder.
        return if(type == PriceViewModel.pagePriceLayerLayoutId){
            PriceItemViewHolder(itemView)
        }
        else {
            PageItemViewHolder(itemView)
        }

    }
}
