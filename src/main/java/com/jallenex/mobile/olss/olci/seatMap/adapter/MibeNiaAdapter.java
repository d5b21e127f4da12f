/*
 * Shows a three-row choice of seat preference (no preference, window, aisle) for one passenger and
 * writes the tapped choice back into that passenger's CodeSelectionViewModel. labelList and
 * valueList are filled in the same order, so one index pairs a localized label with its code.
 * Binding checks the row whose code equals the view model's selected code. A tap sets the code and
 * its localized name, puts the view model back into the activity-level map under the passenger id,
 * and rebinds every row so the check mark moves.
 */
package com.jallenex.mobile.olss.olci.seatMap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.MibeNiaItemBinding;
import com.jallenex.mobile.olss.olci.viewModels.CodeSelectionViewModel;
import localization.LocalizedStrings;
import app.mmb.passenger.BookingPassenger;
import app.mibenia.MibeNiaViewModel;

import java.util.ArrayList;
import java.util.List;

public class MibeNiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel lists: index i of labelList and of valueList describe the same option, so the two
     * branches of populateList must add entries in matching order.
     */
    private final List<String> labelList = new ArrayList<>();
    private final List<String> valueList = new ArrayList<>();
    private CodeSelectionViewModel currentViewModel;
    private MibeNiaViewModel activityViewModel;
    private BookingPassenger passenger;

    public MibeNiaAdapter(MibeNiaViewModel viewModel, BookingPassenger passenger) {
        activityViewModel = viewModel;
        this.passenger = passenger;
        populateList(labelList, true);
        populateList(valueList, false);
        // The fragment creates this adapter only when the map contains this passenger id, so this
        // lookup has a key to find.
        currentViewModel = viewModel.getSeatPrefMap().get(passenger.getPassengerId());
    }

    @Override
    public int getItemCount() {
        return labelList.size();
    }

    /**
     * With needLabel true it adds the localized no-preference, window and aisle labels; with false
     * it adds the codes "N", "W" and "A" in that order, so position 1 pairs the window label with
     * "W".
     */
    public final void populateList(List<String> list, boolean needLabel) {
        if (needLabel) {
            list.add(LocalizedStrings.getLocalizedString("mmb.seat.np"));
            list.add(LocalizedStrings.getLocalizedString("mmb.seat.window"));
            list.add(LocalizedStrings.getLocalizedString("mmb.seat.Aisle"));
        } else {
            list.add(PreferenceCode.getCode(PreferenceCode.NO_PREFERENCE));
            list.add(PreferenceCode.getCode(PreferenceCode.WINDOW_SEAT));
            list.add(PreferenceCode.getCode(PreferenceCode.AISLE_SEAT));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreferenceViewHolder viewHolder = (PreferenceViewHolder) holder;
        viewHolder.binding.setName(labelList.get(position));
        // equals is called on the list value, so a null selected code leaves every row unchecked
        // instead of failing.
        boolean result = valueList.get(position).equals(currentViewModel.mSelectedCode.get());
        viewHolder.binding.rbMibeNiaItem.setChecked(result);
        //Set no divider line at last item
        if (position == getItemCount() - 1) {
            viewHolder.binding.ivLine.setVisibility(View.GONE);
        } else {
            viewHolder.binding.ivLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        MibeNiaItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_olci_seat_preference_adapter_item, parent, false);
        return new PreferenceViewHolder(binding);
    }


    /**
     * The enum constants are declared in A, W, N order, unlike the rows; display order is set
     * explicitly by populateList, so reordering the constants does not move rows.
     */
    public enum PreferenceCode {
        AISLE_SEAT("A"),
        WINDOW_SEAT("W"),
        NO_PREFERENCE("N");

        private String code;

        PreferenceCode(String code) {
            this.code = code;
        }

        public static String getCode(PreferenceCode prefCode) {
            return prefCode.code;
        }
    }

    public class PreferenceViewHolder extends RecyclerView.ViewHolder {

        MibeNiaItemBinding binding;

        public PreferenceViewHolder(MibeNiaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position. The display name is
                    // found by matching the code against the localized values under the
                    // request-type key.
                    currentViewModel.mSelectedCode.set(valueList.get(getLayoutPosition()));
                    currentViewModel.mSelectedName.set(LocalizedStrings.findValueMatching("olci.frmOlciRequireInfo.requestType", valueList.get(getLayoutPosition())));
                    activityViewModel.getSeatPrefMap().put(passenger.getPassengerId(), currentViewModel); //update the map value
                    // Rebinding the whole range, not just the tapped row, is what clears the check
                    // on the previously selected row.
                    notifyItemRangeChanged(0, getItemCount());
                }
            });
        }
    }
}
