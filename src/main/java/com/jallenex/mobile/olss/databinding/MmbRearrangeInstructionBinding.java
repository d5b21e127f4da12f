/*
 * Abstract binding for a single instruction text. It keeps a final reference to one CustomTextView
 * and a bindable DisruptionInstructionViewModel, which subclasses store and apply through
 * setViewModel; getViewModel returns it as stored.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionInstructionViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MmbRearrangeInstructionBinding extends ViewDataBinding {

    /**
     * Null until a setter stores a model.
     */
    @Bindable
    protected DisruptionInstructionViewModel mViewModel;

    @NonNull
    public final CustomTextView tvMmbRearrangeInstruction;

    public MmbRearrangeInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             CustomTextView tvMmbRearrangeInstruction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMmbRearrangeInstruction = tvMmbRearrangeInstruction;
    }

    public abstract void setViewModel(DisruptionInstructionViewModel viewModel);

    @androidx.annotation.Nullable
    public DisruptionInstructionViewModel getViewModel() {
        return mViewModel;
    }

}
