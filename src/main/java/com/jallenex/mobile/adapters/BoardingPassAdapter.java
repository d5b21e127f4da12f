/*
 * Lists boarding pass passengers in a RecyclerView using data binding, and each row toggles its
 * own selection. A tap flips the passenger's isSelected flag and then calls the optional
 * OnItemClickListener. The listener gets no arguments and has to read the selection state from the
 * passenger list itself.
 */
package com.jallenex.mobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.viewModel.BoardingPassPassenger;
import com.ixtafen.cxmobile.databinding.AbstractPassengerItemBinding;

import java.util.ArrayList;

/**
 * The adapter for boarding pass passenger list item
 */
public class BoardingPassAdapter extends RecyclerView.Adapter<BoardingPassAdapter.BoardingPassViewHolder> {
    private ArrayList<BoardingPassPassenger> boardingPassPassengerItemViewModels;
    public static final String TAG = OriginAdapter.class.getName();
    private OnItemClickListener onItemClickListener;

    public BoardingPassAdapter(ArrayList<BoardingPassPassenger> boardingPassPassengerItemViewModels, OnItemClickListener onItemClickListener) {
        this.boardingPassPassengerItemViewModels = boardingPassPassengerItemViewModels;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return boardingPassPassengerItemViewModels.size();
    }

    @Override
    public void onBindViewHolder(BoardingPassViewHolder holder, int position) {
        BoardingPassPassenger boardingPassPassengerItemViewModel = boardingPassPassengerItemViewModels.get(position);
        holder.bind(boardingPassPassengerItemViewModel);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener is called, so the listener already sees
                // the new state.
                boardingPassPassengerItemViewModel.isSelected.set(!boardingPassPassengerItemViewModel.isSelected.get());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
            }
        });

        // setOnClickListener above makes the view clickable, so setClickable(false) has to come
        // after it to take effect; with a single passenger the row then cannot be toggled and its
        // checkbox is hidden.
        if (boardingPassPassengerItemViewModels.size() < 2) {
            holder.binding.ivCheckBox.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public BoardingPassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractPassengerItemBinding binding = AbstractPassengerItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new BoardingPassViewHolder(binding);
    }

    public static class BoardingPassViewHolder extends RecyclerView.ViewHolder {

        public BoardingPassViewHolder(AbstractPassengerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        AbstractPassengerItemBinding binding;

        public void bind(BoardingPassPassenger obj) {
            binding.setItemViewModel(obj);
            // Applies the bound values at once instead of on the next frame, so the row is correct
            // before it is drawn.
            binding.executePendingBindings();
        }
    }

    /**
     * Called after a row's selection has changed; it carries no position and no passenger.
     */
    public interface OnItemClickListener {
        /**
         * When item is clicked.
         */
        void onItemClick();
    }
}
