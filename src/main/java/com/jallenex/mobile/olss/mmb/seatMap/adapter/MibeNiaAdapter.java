/*
 * A RecyclerView adapter that shows a list of option rows, each with a radio button and a divider
 * line. The selection state lives in the option objects themselves. Tapping a row clears every
 * flag in the shared list and marks only the tapped row. The adapter then passes that option to
 * the view model and rebinds just the old and new rows.
 */
package com.jallenex.mobile.olss.mmb.seatMap.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.MibeNiaItemBinding2;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel;

import java.util.List;

public class MibeNiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object passed to the constructor, not a copy. The click handler changes its
     * isSelected flags in place, so the caller's list sees every change.
     */
    private final List<MibeNiaCodeListModel> mMibeNiaOptions;
    private final MibeNiaViewModel mibeNiaViewModel;


    public MibeNiaAdapter(MibeNiaViewModel mibeNiaViewModel, List<MibeNiaCodeListModel> mibeNiaOptions) {
        this.mMibeNiaOptions = mibeNiaOptions;
        this.mibeNiaViewModel = mibeNiaViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the data-binding layout. attachToRoot is false because RecyclerView adds the row
        // view itself.
        MibeNiaItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_seat_preference_adapter_item, parent, false);
        return new MibeNiaAdapter.MibeNiaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // onCreateViewHolder only ever creates MibeNiaViewHolder, so this check always passes for
        // views built by this adapter.
        if (holder instanceof MibeNiaViewHolder) {
            MibeNiaViewHolder mibeNiaViewHolder = (MibeNiaViewHolder) holder;
            mibeNiaViewHolder.binding.setMibeNiaListModel(mMibeNiaOptions.get(position));
            // Sets the radio button from the model on every bind, so a recycled row never shows
            // the checked state of its previous option.
            mibeNiaViewHolder.binding.rbMibeNiaItem.setChecked(mMibeNiaOptions.get(position).getIsSelected());
            // Only the last row hides its divider line. Every other row sets it back to visible, so
            // a recycled view never keeps the GONE state from the last row.
            if (position == getItemCount() - 1) {
                mibeNiaViewHolder.binding.ivLine.setVisibility(View.GONE);
            } else {
                mibeNiaViewHolder.binding.ivLine.setVisibility(View.VISIBLE);
            }
            // The listener uses the position captured at bind time, which is why the SuppressLint
            // annotation is there. notifyItemChanged rebinds the row and replaces the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the index of the previously selected row while clearing all flags,
                    // or keeps -1 if none was set. Example: rows [none, A, W] with A selected and
                    // W tapped gives tempPos 1, and rows 1 and 2 are refreshed.
                    int tempPos = -1;
                    for (int i = 0; i < mMibeNiaOptions.size(); i++) {
                        if (mMibeNiaOptions.get(i).getIsSelected()) {
                            tempPos = i;
                        }
                        mMibeNiaOptions.get(i).setSelected(false);
                    }
                    mMibeNiaOptions.get(position).setSelected(true);
                    // Runs after the flag is set, so the view model receives the option with
                    // isSelected already true.
                    mibeNiaViewModel.updateMibeNia(mMibeNiaOptions.get(position));
                    // With no earlier selection there is no old row to redraw.
                    if (tempPos >= 0) {
                        notifyItemChanged(tempPos);
                    }
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a missing list shows nothing.
        return mMibeNiaOptions != null && !mMibeNiaOptions.isEmpty() ? mMibeNiaOptions.size() : 0;
    }

    public class MibeNiaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the radio button and divider without calling
         * findViewById.
         */
        MibeNiaItemBinding2 binding;

        public MibeNiaViewHolder(MibeNiaItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
