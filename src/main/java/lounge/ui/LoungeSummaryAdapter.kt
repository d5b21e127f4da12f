/*
 * Lays out lounge pass summary cards from the summary item list of one LoungePassCardViewModel.
 * The view model's isSharable value, read when a holder is created, decides whether that holder
 * uses the sharable card layout or the passenger card layout. Each holder binds its item view
 * model through data binding, then hands the passenger name view to LanvoTroTracker for masking on
 * every bind.
 */
package lounge.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.databinding.PassCardBinding
import com.jallenex.cxmobile.lrp_profile_aos.databinding.AbstractLoungePassCardBinding as SharablePassCardBinding
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassCardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel
import com.jallenex.mobile.core.utils.LanvoTroTracker

class LoungeSummaryAdapter(var loungeSummaryViewModel: LoungePassCardViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count is read from the view model on each call, so it follows the list's current
        // size.
        return loungeSummaryViewModel.summaryListItemViewModel.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Each check matches at most one holder type; getOrNull skips binding when the position is
        // past the list's end.
        if (viewHolder is PassengerViewHolder) {
            loungeSummaryViewModel.let { viewModel ->
                viewModel.summaryListItemViewModel.getOrNull(position)
                    ?.let { viewHolder.bind(it) }
            }
        }

        if (viewHolder is SharableViewHolder) {
            loungeSummaryViewModel.let { viewModel ->
                viewModel.summaryListItemViewModel.getOrNull(position)
                    ?.let { viewHolder.bind(it) }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // each card takes 95% of the list width
        return when (loungeSummaryViewModel.isSharable.value == true) {
            // Only a true isSharable picks the sharable layout; false or a null value picks the
            // passenger layout.
            true -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.layout_lounge_pass_summary_sharable_list_item_lrp_profile,
                    viewGroup,
                    false
                )
                // Width is 95% of the parent's measured width, truncated by toInt: a 333 px list
                // gives 316.35, so 316 px cards.
                view.layoutParams = ViewGroup.LayoutParams(
                    (viewGroup.measuredWidth * 0.95).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                SharableViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.layout_lounge_pass_summary_list_item_lrp_profile,
                    viewGroup,
                    false
                )
                view.layoutParams = ViewGroup.LayoutParams(
                    (viewGroup.measuredWidth * 0.95).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                PassengerViewHolder(view)
            }
        }
    }

    class PassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null when the view has no data-binding layout; the safe calls then skip both binding and
         * masking.
         */
        private val mBinding: PassCardBinding? = DataBindingUtil.bind(itemView)

        fun bind(itemViewModel: LoungePassSummaryViewModel) {
            mBinding?.setViewModel(itemViewModel)

            // The passenger name view is handed to LanvoTroTracker every time a row is bound.
            mBinding?.tvPassengerName?.let {
                LanvoTroTracker.UITracker.maskView(it)
            }
        }
    }


    /**
     * Same binding and masking steps as PassengerViewHolder, using the sharable layout's binding
     * class.
     */
    class SharableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mSharableBinding: SharablePassCardBinding? = DataBindingUtil.bind(itemView)

        fun bind(itemViewModel: LoungePassSummaryViewModel) {
            mSharableBinding?.setViewModel(itemViewModel)

            mSharableBinding?.tvPassengerName?.let {
                LanvoTroTracker.UITracker.maskView(it)
            }
        }

    }
}
