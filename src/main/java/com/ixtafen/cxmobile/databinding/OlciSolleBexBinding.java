/*
 * Holds the views of a required-information form laid out in a CoordinatorLayout, together with an
 * OlciRequiredInfoViewModel slot. The form has a scrollable body, a call-to-action button, a
 * remark panel, a gray divider line and four included sub-bindings. The constructor hands the
 * binding component, root and observable slot count to ViewDataBinding, which sizes its listener
 * slots from that count. It then stores every reference as given.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.OlciRequiredInfoViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

/**
 * header, layoutContactInfo, layoutPersonalInfo and solleBexHeader are bindings of included
 * layouts rather than views. Their own views are reached through those objects.
 */
public abstract class OlciSolleBexBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton ctaBasicInputFormNext;
    @NonNull
    public final StatusBarBinding2 header;
    @NonNull
    public final PassengerInfoBinding layoutContactInfo;
    @NonNull
    public final ResidenceSelectionBinding layoutPersonalInfo;
    @NonNull
    public final CXRemarkPanel remarkPanelMaskedInfoReminder;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final NestedScrollView svBasicInputForm;
    @NonNull
    public final SolleBexHeaderBinding solleBexHeader;
    @NonNull
    public final View vGrayLine;
    /**
     * Protected with no getter in this class, so only subclasses and this package can read it.
     */
    @Bindable
    protected OlciRequiredInfoViewModel mSolleBexViewModel;

    /**
     * Each argument is stored unchanged in the final field of the same name, so these references
     * stay fixed for the binding's lifetime.
     */
    public OlciSolleBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CXCtaButton ctaBasicInputFormNext, StatusBarBinding2 header,
        PassengerInfoBinding layoutContactInfo, ResidenceSelectionBinding layoutPersonalInfo,
        CXRemarkPanel remarkPanelMaskedInfoReminder, CoordinatorLayout rootLayout,
        NestedScrollView svBasicInputForm, SolleBexHeaderBinding solleBexHeader, View vGrayLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaBasicInputFormNext = ctaBasicInputFormNext;
        this.header = header;
        this.layoutContactInfo = layoutContactInfo;
        this.layoutPersonalInfo = layoutPersonalInfo;
        this.remarkPanelMaskedInfoReminder = remarkPanelMaskedInfoReminder;
        this.rootLayout = rootLayout;
        this.svBasicInputForm = svBasicInputForm;
        this.solleBexHeader = solleBexHeader;
        this.vGrayLine = vGrayLine;
    }

    /**
     * This class only holds mSolleBexViewModel. Storing it and scheduling a rebind are left to
     * the concrete subclass.
     */
    public abstract void setSolleBexViewModel(
        OlciRequiredInfoViewModel solleBexViewModel);
}
