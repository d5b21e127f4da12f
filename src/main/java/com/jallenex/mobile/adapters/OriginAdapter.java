/*
 * Shows departure ports as tappable rows and keeps track of the one chosen. The constructor and
 * each bind record any row whose isSelected flag is set. Tapping a usable row moves the flag to
 * it. Tapping a disabled port leaves the selection alone and shows a dialog explaining why it
 * can't be chosen. Disabled rows are also shaded grey when bound. getSelectedOriginViewModel
 * returns whatever was recorded last.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.viewModel.OriginPortItemViewModel;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.ixtafen.cxmobile.databinding.OriginItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OriginAdapter extends RecyclerView.Adapter<OriginAdapter.OriginViewHolder> {
    private ArrayList<OriginPortItemViewModel> originViewModels;
    /**
     * Plain field, not observable; null until a flagged row is found or a row is tapped.
     */
    private OriginPortItemViewModel selectedOfferDetailOriginViewModel = null;
    public static final String TAG = "com.jallenex.mobile.adapters.t";

    /**
     * Scans the whole list, so if several rows arrive flagged the last one wins: for [A selected,
     * B, C selected] the field holds C.
     */
    public OriginAdapter(ArrayList<OriginPortItemViewModel> originViewModels) {
        this.originViewModels = originViewModels;
        for (OriginPortItemViewModel viewModel : originViewModels) {
            if (viewModel.isSelected.get()) {
                selectedOfferDetailOriginViewModel = viewModel;
            }
        }
    }

    @Override
    public OriginAdapter.OriginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        OriginItemBinding binding = OriginItemBinding.inflate(layoutInflater, parent, false);
        return new OriginViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OriginAdapter.OriginViewHolder holder, int position) {
        final OriginPortItemViewModel mSelectedOfferDetailOriginViewModel = originViewModels.get(position);
        // Binding also records a flagged row, so a flag set on the model after construction is
        // picked up once that row is drawn.
        if (mSelectedOfferDetailOriginViewModel.isSelected.get()) {
            selectedOfferDetailOriginViewModel = mSelectedOfferDetailOriginViewModel;
        }

        holder.bind(mSelectedOfferDetailOriginViewModel);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled ports never become selected; the tap only shows the dialog.
                if (mSelectedOfferDetailOriginViewModel.isDisableOriginPort()) {
                    // defaultValue("") makes any template variable missing from the model render
                    // as empty text instead of failing.
                    Mustache.Compiler compiler = Mustache.compiler().defaultValue("");
                    Template tmpl = compiler.compile(MessageHandler.getMessage("ibe.frmIbeODSelection.disabledOriginTitle"));
                    Map<String, String> model = new HashMap<>();

                    // The title template's city variable is filled with this row's origin name,
                    // e.g. a title containing {{city}} shows the port's name there.
                    model.put("city", mSelectedOfferDetailOriginViewModel.getOriginName());
                    new DialogFactory(holder.binding.getRoot().getContext())
                            .newBuilder()
                            .setTitle(tmpl.execute(model))
                            .setMessage(MessageHandler.getMessage(mSelectedOfferDetailOriginViewModel.getDisablePortMsgKey()))
                            .setPositiveStr(MessageHandler.getMessage("common.ok"))
                            .show();

                } else {
                    // Clears the previous row's flag before flagging this one, so two rows don't
                    // stay marked after a tap.
                    if (selectedOfferDetailOriginViewModel != null) {
                        selectedOfferDetailOriginViewModel.isSelected.set(false);
                    }
                    mSelectedOfferDetailOriginViewModel.isSelected.set(true);
                    selectedOfferDetailOriginViewModel = mSelectedOfferDetailOriginViewModel;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return originViewModels.size();
    }

    public static class OriginViewHolder extends RecyclerView.ViewHolder {
        OriginItemBinding binding;

        public OriginViewHolder(OriginItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OriginPortItemViewModel viewModel) {
            binding.setOriginViewModel(viewModel);
            binding.executePendingBindings();
            Context context = binding.getRoot().getContext();
            // Both branches set a color because holders are recycled; without the white branch, a
            // row reused after a disabled port would stay grey.
            if (viewModel.isDisableOriginPort()) {
                binding.lyItem.setBackgroundColor(context.getResources().getColor(R.color.cx_grey_light_2));
            } else {
                binding.lyItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        }
    }

    public OriginPortItemViewModel getSelectedOriginViewModel() {
        return this.selectedOfferDetailOriginViewModel;
    }
}
