package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtafen.cxmobile.databinding.TermsSelectorBinding2;

import java.util.List;

import cn.ixtafen.cxmobile.R;

/**
 * The terms of use as an accordion: each row shows a title, and a tap opens or closes its detail.
 */
public class TermsOfUseAdapter extends RecyclerView.Adapter<TermsOfUseAdapter.TermViewHolder> {

    private final Context context;
    private final List<String> titles;
    private final List<String> details;
    private int openIndex = -1;

    public TermsOfUseAdapter(Context context, List<String> titles, List<String> details) {
        this.context = context;
        this.titles = titles;
        this.details = details;
    }

    @NonNull
    @Override
    public TermViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TermsSelectorBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_terms_of_use_item, parent, false);
        return new TermViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TermViewHolder holder, int position) {
        TermsSelectorBinding2 binding = holder.binding;
        binding.setTitleList(titles);
        binding.setIndex(position);
        binding.setShowDetail(position == openIndex);
        binding.ctSelectorTermsDetail.setText(position < details.size() ? details.get(position) : "");
        binding.getRoot().setOnClickListener(v -> {
            int index = position;
            int previous = openIndex;
            openIndex = index == openIndex ? -1 : index;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            if (openIndex >= 0) {
                notifyItemChanged(openIndex);
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static final class TermViewHolder extends RecyclerView.ViewHolder {
        final TermsSelectorBinding2 binding;

        TermViewHolder(TermsSelectorBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
