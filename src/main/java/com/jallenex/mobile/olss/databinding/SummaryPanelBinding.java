/*
 * Abstract binding for a stored-summary panel. It exposes a notify-message CustomTextView, an
 * error-icon ImageView, a show-more ImageView, a title RelativeLayout container and a selection
 * CustomTextView, plus a bindable StoredSummaryViewModel in mSummaryvm. No setter or getter is
 * declared for that variable, so the field is reachable only from subclasses or the same package.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SummaryPanelBinding extends ViewDataBinding {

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

    @Bindable
    protected StoredSummaryViewModel mSummaryvm;

    /**
     * The first three arguments go to ViewDataBinding, and the five views are stored in field
     * order.
     */
    public SummaryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomTextView ctvCxTextInputFieldNotifyMessage, ImageView ivErrorIcon,
                                  ImageView ivShowMore, RelativeLayout rlSummaryTitleContainer,
                                  CustomTextView tvSelectSolleBex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCxTextInputFieldNotifyMessage = ctvCxTextInputFieldNotifyMessage;
        this.ivErrorIcon = ivErrorIcon;
        this.ivShowMore = ivShowMore;
        this.rlSummaryTitleContainer = rlSummaryTitleContainer;
        this.tvSelectSolleBex = tvSelectSolleBex;
    }

}
