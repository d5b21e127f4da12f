/*
 * Holds references to the views of one cabin preference row (a divider, a radio button and a
 * label) and the CabinPreferenceRow bound to them. The view references are fixed at construction.
 * The row is stored by a subclass through setViewModel and read back through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import app.cabin2.CabinPreferenceRow;

public abstract class CabinPreferenceItemBinding extends ViewDataBinding {
    @NonNull
    public final View ivLine;
    @NonNull
    public final RadioButton rbMibeNiaItem;
    @NonNull
    public final CustomTextView tvCabinPreference;
    /**
     * Stays null until setViewModel stores a row, and getViewModel returns it unchanged even
     * though the field name differs from the accessor's.
     */
    @Bindable
    protected CabinPreferenceRow mCabinPreferenceListModel;

    public CabinPreferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ivLine, RadioButton rbMibeNiaItem, CustomTextView tvCabinPreference) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLine = ivLine;
        this.rbMibeNiaItem = rbMibeNiaItem;
        this.tvCabinPreference = tvCabinPreference;
    }

    public abstract void setViewModel(CabinPreferenceRow cabinPreference);

    @androidx.annotation.Nullable
    public CabinPreferenceRow getViewModel() {
        return mCabinPreferenceListModel;
    }
}
