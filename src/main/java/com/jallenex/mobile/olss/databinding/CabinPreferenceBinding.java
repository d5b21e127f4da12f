/*
 * Binds a cabin preference selection form to a CabinPreferenceViewModel. A header and an included
 * cabin-preference header sit above a subtitle, a scrollable form with a selection list, a
 * masked-info reminder panel, a gray divider and a next button. Views arrive through the
 * constructor, and the view model is set through the abstract setViewModel that a subclass
 * provides.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CabinPreferenceBinding extends ViewDataBinding {

    @Bindable
    protected CabinPreferenceViewModel mViewModel;

    /**
     * Both this field and header are nested bindings of included layouts, not views.
     */
    @NonNull
    public final CabinPreferenceHeaderBinding cabinPreferenceHeader;

    @NonNull
    public final CXCtaButton ctaBasicInputFormNext;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final CXRemarkPanel remarkPanelMaskedInfoReminder;

    @NonNull
    public final RecyclerView rvCabinPreferenceSelection;

    @NonNull
    public final CustomTextView subTitle;

    @NonNull
    public final NestedScrollView svBasicInputForm;

    @NonNull
    public final View vGrayLine;

    public CabinPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount, CabinPreferenceHeaderBinding cabinPreferenceHeader, CXCtaButton ctaBasicInputFormNext, HeaderBinding header, CXRemarkPanel remarkPanelMaskedInfoReminder, RecyclerView rvCabinPreferenceSelection, CustomTextView subTitle, NestedScrollView svBasicInputForm, View vGrayLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cabinPreferenceHeader = cabinPreferenceHeader;
        this.ctaBasicInputFormNext = ctaBasicInputFormNext;
        this.header = header;
        this.remarkPanelMaskedInfoReminder = remarkPanelMaskedInfoReminder;
        this.rvCabinPreferenceSelection = rvCabinPreferenceSelection;
        this.subTitle = subTitle;
        this.svBasicInputForm = svBasicInputForm;
        this.vGrayLine = vGrayLine;
    }

    public abstract void setViewModel(@Nullable CabinPreferenceViewModel viewModel);

    /**
     * Returns null when no view model has been set.
     */
    @androidx.annotation.Nullable
    public CabinPreferenceViewModel getViewModel() {
        return mViewModel;
    }

}
