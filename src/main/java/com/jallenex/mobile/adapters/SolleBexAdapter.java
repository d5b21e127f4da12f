package com.jallenex.mobile.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.cxmobile.databinding.ItemSelectSolleBexBinding;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelCompanionProfile;
import com.jallenex.mobile.viewModel.TravelCompanionViewModel;

import cn.ixtafen.cxmobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored travel document profiles to pick from: one row each, a tap selects that row (only
 * one at a time); getSelectedIndex gives the picked row, -1 while none is picked.
 */
public class SolleBexAdapter extends RecyclerView.Adapter<SolleBexAdapter.ProfileViewHolder> {

    private final List<TravelCompanionViewModel> items = new ArrayList<>();
    private int selectedIndex = -1;

    public SolleBexAdapter(List<TravelCompanionProfile> profiles) {
        if (profiles != null) {
            for (int i = 0; i < profiles.size(); i++) {
                TravelCompanionViewModel item = new TravelCompanionViewModel(profiles.get(i));
                item.setItemIndex(i);
                item.setLastItem(i == profiles.size() - 1);
                items.add(item);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectSolleBexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_select_travel_doc, parent, false);
        return new ProfileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        TravelCompanionViewModel item = items.get(position);
        item.isSelected.set(position == selectedIndex);
        holder.binding.setViewModel(item);
        holder.binding.getRoot().setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        holder.binding.executePendingBindings();
    }

    private void select(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            items.get(selectedIndex).isSelected.set(false);
        }
        selectedIndex = position;
        items.get(position).isSelected.set(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        final ItemSelectSolleBexBinding binding;

        ProfileViewHolder(ItemSelectSolleBexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
