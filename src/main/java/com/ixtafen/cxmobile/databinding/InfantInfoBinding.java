/*
 * Abstract binding for the infant passenger section. It holds the adult name and icon, a tab
 * layout for passengers, three containers, and three nested bindings for the disclaimer, the top
 * alert and an error notice. The nested bindings are exposed as final fields, so callers reach the
 * inner views through them instead of through separate lookups. A subclass applies the
 * PassengerItemViewModel stored in mInfantViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel;
import com.jallenex.mobile.ui.PassengerTabLayout;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class InfantInfoBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvPaxAdultName;

    /**
     * A binding for an included layout, not a plain view, so its own views and variables are set
     * through this object.
     */
    @NonNull
    public final DisclaimerLayoutBinding disclaimerLayout;

    @NonNull
    public final ImageView ivPaxAdultIcon;

    @NonNull
    public final LayoutTopAlertBinding layoutTopAlert;

    @NonNull
    public final LinearLayout llContainerForInfantInfo;

    @NonNull
    public final LinearLayout llInfantTitle;

    @NonNull
    public final LinearLayout llTopAlertContainer;

    /**
     * The error notice is also an included layout's binding and is reached the same way as the
     * disclaimer.
     */
    @NonNull
    public final ErrorMessageBinding noticeView;

    @NonNull
    public final PassengerTabLayout paxTabLayout;

    @Bindable
    protected PassengerItemViewModel mInfantViewModel;

    /**
     * All nine views and nested bindings are fixed here at construction; the order must match the
     * subclass's call.
     */
    public InfantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctvPaxAdultName, DisclaimerLayoutBinding disclaimerLayout,
        ImageView ivPaxAdultIcon, LayoutTopAlertBinding layoutTopAlert,
        LinearLayout llContainerForInfantInfo, LinearLayout llInfantTitle,
        LinearLayout llTopAlertContainer, ErrorMessageBinding noticeView,
        PassengerTabLayout paxTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvPaxAdultName = ctvPaxAdultName;
        this.disclaimerLayout = disclaimerLayout;
        this.ivPaxAdultIcon = ivPaxAdultIcon;
        this.layoutTopAlert = layoutTopAlert;
        this.llContainerForInfantInfo = llContainerForInfantInfo;
        this.llInfantTitle = llInfantTitle;
        this.llTopAlertContainer = llTopAlertContainer;
        this.noticeView = noticeView;
        this.paxTabLayout = paxTabLayout;
    }

    /**
     * Accepts null, so the subclass binding must handle a missing infant view model.
     */
    public abstract void setInfantViewModel(@Nullable PassengerItemViewModel infantViewModel);
}
