/*
 * Holds the parts of a travel document screen: a CTA button binding, a status-bar header binding,
 * a content LinearLayout, a remark panel and a RecyclerView. It also carries two bindable
 * variables, a CtaModel and a SimpleAppViewModel. Only the latter has an accessor here, and it
 * returns the field as stored, which is null until assigned.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.SimpleAppViewModel;

import model.CtaModel;

public abstract class TravelDocumentBinding extends ViewDataBinding {

    @NonNull
    public final CtaButtonBinding ctaPassengerDetail;

    @NonNull
    public final StatusBarBinding headerTravelDocument;

    @NonNull
    public final LinearLayout llContentContainer;

    @NonNull
    public final CXRemarkPanel remarkPanelTop;

    @NonNull
    public final RecyclerView rvTravelDocument;

    @Bindable
    protected CtaModel mCtaViewModel;

    @Bindable
    protected SimpleAppViewModel mViewModel;

    /**
     * The two leading arguments are nested binding objects rather than views. All five are stored
     * by position, so the argument order must match the fields.
     */
    public TravelDocumentBinding(
            Object object, View view, int n, CtaButtonBinding ctaButtonBinding, StatusBarBinding statusBarBinding, LinearLayout linearLayout,
            CXRemarkPanel cXRemarkPanel, RecyclerView recyclerView) {
        super(object, view, n);
        this.ctaPassengerDetail = ctaButtonBinding;
        this.headerTravelDocument = statusBarBinding;
        this.llContentContainer = linearLayout;
        this.remarkPanelTop = cXRemarkPanel;
        this.rvTravelDocument = recyclerView;
    }

    public SimpleAppViewModel getViewModel() {
        return mViewModel;
    }
}
