/*
 * Shows booking segments in a single row layout, with each row's view model taken straight from
 * the inherited data list. After the base bind, the bound view model sets the row's background and
 * the flight-info top padding, so both follow the same accepted flag.
 */
package app.mmb.summary;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.BookingSummarySegmentBinding;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SegmentItemViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubBaseAdapter;
import viewholder.BindingViewHolder;

public class BookingSummaryAdapter extends MmbHubBaseAdapter {

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_booking_summary_segment;
    }

    @Override
    public Object getItemViewModel(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BookingSummarySegmentBinding binding = ((BookingSummarySegmentBinding) holder.getBinding());
        SegmentItemViewModel viewModel = binding.getViewModel();
        View llItemContainer = binding.llItemContainer;
        // Accepted is checked first, so a segment that is also flown or cancelled still gets the
        // green border. Every branch sets a background, so a reused row never keeps the previous
        // segment's look.
        if(viewModel.isAcceptedSegment.get()){
            llItemContainer.setBackgroundResource(R.drawable.bg_general_rect_green_border);
        }else if(viewModel.isFlownOrCancelled.get()){
            llItemContainer.setBackgroundResource(R.color.popupGrey);
        }else{
            llItemContainer.setBackgroundResource(R.color.white);
        }

        View rlFlightInfoLayout = binding.rlFlightInfoLayout;
        int sidePadding = rlFlightInfoLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.booking_summary_normal_segment_padding);
        // Only the top padding depends on state. The sides always use the normal value and the
        // bottom is always zero.
        int topPadding = viewModel.isAcceptedSegment.get()
                ? rlFlightInfoLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.booking_summary_accepted_segment_top_padding)
                : rlFlightInfoLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.booking_summary_normal_segment_padding);
        rlFlightInfoLayout.setPadding(sidePadding, topPadding, sidePadding, 0);
    }
}
