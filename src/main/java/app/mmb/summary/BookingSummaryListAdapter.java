/*
 * Builds a mixed booking list in which each row's layout is chosen by the class of its entry in
 * the inherited data list. getItemViewModel returns that entry unchanged. After the base bind,
 * onBindViewHolder shows a booking's flight date only when it differs from the booking in the row
 * above, so each run of same-day bookings shows its date once.
 */
package app.mmb.summary;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.BookingSummaryBinding4;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PlainTextViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PullToRefreshViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.TextViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubBaseAdapter;
import viewholder.BindingViewHolder;

public class BookingSummaryListAdapter extends MmbHubBaseAdapter {
    public static final int VIEW_TYPE_BOOKING = 0;
    public static final int VIEW_TYPE_LAST_UPDATE_TIMESTAMP = 1;
    public static final int VIEW_TYPE_ADD_BOOKING_PANEL = 2;
    public static final int VIEW_TYPE_PAST_BOOKING_REMARK = 3;
    public static final int SPECIAL_VIEW_NO_BOOKING = 4;
    public static final int SPECIAL_VIEW_FAILED = 5;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemLayout(int pos) {
        Object object = getData().get(pos);
        // The checks run in order, so an entry matching several listed classes gets the first
        // layout. An unlisted class returns 0.
        if (object instanceof BookingSummaryViewModel) {
            return R.layout.item_booking_summary_booking;
        } else if (object instanceof SummaryBannerViewModel) {
            return R.layout.item_booking_summary_add_booking_panel;
        } else if (object instanceof PullToRefreshViewModel) {
            return R.layout.item_booking_summary_last_update_timestamp;
        } else if (object instanceof PlainTextViewModel) {
            return R.layout.item_booking_summary_past_booking_remark;
        } else if (object instanceof ActionPanelViewModel) {
            return R.layout.item_booking_summary_failed;
        } else if (object instanceof TextViewModel) {
            return R.layout.item_booking_summary_no_booking_remark;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItemViewModel(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof BookingSummaryBinding4) {
            BookingSummaryViewModel bookingSummaryViewModel = ((BookingSummaryBinding4) binding).getViewModel();
            // Row 0 has no predecessor, so its showFlightDate is left as it is. Any booking after
            // row 0 must directly follow another BookingSummaryViewModel; otherwise the cast
            // throws ClassCastException.
            if (position > 0) {
                BookingSummaryViewModel lastBookingSummaryViewModel = (BookingSummaryViewModel) getData().get(position - 1);
                // TextUtils.equals treats two nulls as equal. For example, if rows 2 and 3 share a
                // date, row 3 gets showFlightDate false, while a different date on row 4 sets it
                // true.
                bookingSummaryViewModel.showFlightDate.set(!TextUtils.equals(bookingSummaryViewModel.flightDate.get(), lastBookingSummaryViewModel.flightDate.get()));
            }
        }
    }
}
