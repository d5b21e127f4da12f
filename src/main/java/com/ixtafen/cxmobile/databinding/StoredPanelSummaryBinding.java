/*
 * Abstract binding that holds six non-null views, among them ivErrorIcon, ivShowMore and
 * vDashDivider, plus a bindable StoredSummaryViewModel. The constructor stores each view once and
 * passes the local field count to ViewDataBinding. Binding the model is left to subclasses.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class StoredPanelSummaryBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvCxTextInputFieldNotifyMessage;

    @NonNull
    public final ImageView ivErrorIcon;

    @NonNull
    public final ImageView ivShowMore;

    @NonNull
    public final RelativeLayout rlSummaryTitleContainer;

    @NonNull
    public final CustomTextView tvSelectSolleBex;

    @NonNull
    public final View vDashDivider;

    /**
     * No setter or getter is declared here; subclasses assign and read it.
     */
    @Bindable
    protected StoredSummaryViewModel mSummaryvm;

    /**
     * The two ImageView parameters are adjacent, so their order alone decides which becomes
     * ivErrorIcon and which becomes ivShowMore.
     */
    public StoredPanelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvCxTextInputFieldNotifyMessage, ImageView ivErrorIcon,
                                        ImageView ivShowMore, RelativeLayout rlSummaryTitleContainer, CustomTextView tvSelectSolleBex, View vDashDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCxTextInputFieldNotifyMessage = ctvCxTextInputFieldNotifyMessage;
        this.ivErrorIcon = ivErrorIcon;
        this.ivShowMore = ivShowMore;
        this.rlSummaryTitleContainer = rlSummaryTitleContainer;
        this.tvSelectSolleBex = tvSelectSolleBex;
        this.vDashDivider = vDashDivider;
    }
}
