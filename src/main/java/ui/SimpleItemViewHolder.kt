/*
 * Binds a HeaderTitleItem into the header title layout by setting it as the view model and
 * lifecycle owner of a binding created once per holder; other item types are ignored.
 */
package ui

import android.view.View
import androidx.databinding.DataBindingUtil
import ancillary.ui.HeaderTitleItem
import app.layout.LayoutItem
import com.jallenex.mobile.olss.databinding.NdcHeaderTitleBinding

class SimpleItemViewHolder(itemView: View) :
        BaseItemViewHolder2(itemView) {

    /**
     * When this is null, bind sets nothing.
     */
    private val mBinding: NdcHeaderTitleBinding? = DataBindingUtil.bind(itemView)

    override fun <T : LayoutItem> bind(itemViewModel: T) {
        if (itemViewModel !is HeaderTitleItem) {
            return
        }

        mBinding?.viewModel = itemViewModel
        mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
    }

}
