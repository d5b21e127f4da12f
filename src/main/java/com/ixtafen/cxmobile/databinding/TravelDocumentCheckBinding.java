/*
 * Base for a travel document check binding. It holds a title and a disclaimer text, a continue
 * button, a NestedScrollView, and a RecyclerView. These are passed in by a concrete subclass,
 * which also owns how the single bindable item model is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TravelDocumentCheckBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvDocumentCheckDisclaimer;

    @NonNull
    public final CustomTextView ctvDocumentCheckTitle;

    @NonNull
    public final CXCtaButton cxbtnContinue;

    @NonNull
    public final NestedScrollView nlScrollContainer;

    @NonNull
    public final RecyclerView rvTravelDocumentCheck;

    /**
     * The two text views share a type, so the disclaimer and title arguments must be passed in
     * this order.
     */
    public TravelDocumentCheckBinding(Object bindingComponent, View root, int localFieldCount
        , CustomTextView ctvDocumentCheckDisclaimer, CustomTextView ctvDocumentCheckTitle
        , CXCtaButton cxbtnContinue, NestedScrollView nlScrollContainer, RecyclerView rvTravelDocumentCheck) {
        super(bindingComponent, root, localFieldCount);
        this.ctvDocumentCheckDisclaimer = ctvDocumentCheckDisclaimer;
        this.ctvDocumentCheckTitle = ctvDocumentCheckTitle;
        this.cxbtnContinue = cxbtnContinue;
        this.nlScrollContainer = nlScrollContainer;
        this.rvTravelDocumentCheck = rvTravelDocumentCheck;
    }

    /**
     * No setter or getter is declared here, so this field is reachable only from subclasses and
     * classes in this package.
     */
    @Bindable
    protected PassengerDetailTsaItemModel mTsaModel;
}
