/*
 * Abstract binding for a seat-selection screen. It exposes a CxRemarkBar, a CXCtaButton for
 * saving, a nested MealPreSelectStatusBarBinding as the header, and a CXTabLayout over a ViewPager
 * inside a LinearLayout. Three bindable variables feed it: a CtaModel, an ObservableBoolean for
 * masking the tab layout, and a MibeNiaState in mViewModel. Subclasses implement the two abstract
 * setters, while mCtaModel has no setter or getter here.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaState;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.CxRemarkBar;
import model.CtaModel;

public abstract class SeatSelectionBinding extends ViewDataBinding {

    @NonNull
    public final CxRemarkBar cxRemarkBar;

    @NonNull
    public final CXCtaButton cxSaveCTA;

    /**
     * Unlike the other fields, this is a whole child binding for an included layout, so its views
     * are reached through it.
     */
    @NonNull
    public final MealPreSelectStatusBarBinding header;

    @NonNull
    public final LinearLayout llSeatSelection;

    @NonNull
    public final CXTabLayout tlSeatSelection;

    @NonNull
    public final ViewPager vpSeatSelection;

    @Bindable
    protected CtaModel mCtaModel;

    /**
     * Held as an ObservableBoolean, so the flag can be toggled without replacing the reference;
     * the getter returns that same object, null until set.
     */
    @Bindable
    protected ObservableBoolean mIsMaskingTabLayout;

    @Bindable
    protected MibeNiaState mViewModel;

    public SeatSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CxRemarkBar cxRemarkBar, CXCtaButton cxSaveCTA, MealPreSelectStatusBarBinding header, LinearLayout llSeatSelection,
                                   CXTabLayout tlSeatSelection, ViewPager vpSeatSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxRemarkBar = cxRemarkBar;
        this.cxSaveCTA = cxSaveCTA;
        this.header = header;
        this.llSeatSelection = llSeatSelection;
        this.tlSeatSelection = tlSeatSelection;
        this.vpSeatSelection = vpSeatSelection;
    }

    public abstract void setIsMaskingTabLayout(ObservableBoolean isMaskingTabLayout);

    @androidx.annotation.Nullable
    public ObservableBoolean getIsMaskingTabLayout() {
        return mIsMaskingTabLayout;
    }

    public abstract void setViewModel(MibeNiaState viewModel);

    @androidx.annotation.Nullable
    public MibeNiaState getViewModel() {
        return mViewModel;
    }

}
