/*
 * Binds a FlightItemBinding to the row view. Only for FlightItemViewModel items does it set the
 * view model and lifecycle owner; any other DividerListItem leaves the binding unchanged.
 */
package viewholder2

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ndc.flight.FlightItemViewModel
import app.ui.ndcitems.DividerListItem
import com.ixtafen.cxmobile.databinding.FlightItemBinding
import viewholder.ItemViewHolder

class DataBindingViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private var mBinding: FlightItemBinding? = DataBindingUtil.bind(itemView)

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is FlightItemViewModel) {
            mBinding?.setViewModel(itemViewModel)
            mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
        }
    }
}
