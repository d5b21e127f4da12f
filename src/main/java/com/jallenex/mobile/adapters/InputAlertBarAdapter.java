/*
 * Binds one email-input row per view model in a RecyclerView through data binding. Stable ids
 * equal the positions, and holders opt out of recycling, so each row keeps its own holder and view
 * state rather than being rebound into another row's views.
 */
package com.jallenex.mobile.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.viewModel.EmailInputViewModel;
import com.ixtafen.cxmobile.databinding.InputAlertBarBinding;

import java.util.ArrayList;

public class InputAlertBarAdapter extends RecyclerView.Adapter<InputAlertBarAdapter.InputAlertBarViewHolder> {
    public final static String TAG = "com.jallenex.mobile.adapters.n";

    private ArrayList<EmailInputViewModel> inputWithValidationAlertBarItemViewModels;

    public InputAlertBarAdapter(ArrayList<EmailInputViewModel> inputWithValidationAlertBarItemViewModels) {
        this.inputWithValidationAlertBarItemViewModels = inputWithValidationAlertBarItemViewModels;
        // This must be set before an observer is attached, which RecyclerView.setAdapter does, so
        // the constructor is the place for it.
        setHasStableIds(true);
    }

    public static class InputAlertBarViewHolder extends RecyclerView.ViewHolder {
        InputAlertBarBinding binding;

        public InputAlertBarViewHolder(InputAlertBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is not returned to the recycled pool, so a row's input field is never
            // handed to another view model.
            setIsRecyclable(false);
        }

        public void bind(EmailInputViewModel viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull InputAlertBarViewHolder holder, int position) {
        holder.bind(inputWithValidationAlertBarItemViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return inputWithValidationAlertBarItemViewModels.size();
    }

    /**
     * Using the position as the id means ids follow order, not items; inserting or removing a
     * model shifts the ids of every later row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public InputAlertBarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InputAlertBarBinding binding = InputAlertBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InputAlertBarViewHolder(binding);
    }
}
