/*
 * Base binding for a stored summary panel layout. It exposes final fields for a title, a remark, a
 * value text, the input area that holds them, a locale text inside an icon container, an icon and
 * a dash divider. It also holds a bindable StoredSummaryViewModel in mSummaryvm for a subclass to
 * apply. The constructor only assigns the views passed in, and the class has no other behaviour.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;

public abstract class StoredSolleBexSummaryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView cetCxTextInputFieldEditText;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldRemark;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldTitle;
    @NonNull
    public final android.widget.ImageView ivImageSolleBexInBookingIcon;
    @NonNull
    public final android.widget.LinearLayout llCxTextInputFieldInputArea;
    @NonNull
    public final android.widget.RelativeLayout rlSummaryLocaleIcon;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvLocale;
    @NonNull
    public final android.view.View vDashDivider;

    // variables
    @Bindable
    protected StoredSummaryViewModel mSummaryvm;



    /**
     * The arguments are assigned in order to the fields of the same name. The value, remark, title
     * and locale views all share the CustomTextView type, so passing them out of order would
     * compile but bind the wrong views.
     */
    public StoredSolleBexSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jallenex.mobile.uicomponent.CustomTextView cetCxTextInputFieldEditText
        , com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldRemark
        , com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldTitle
        , android.widget.ImageView ivImageSolleBexInBookingIcon
        , android.widget.LinearLayout llCxTextInputFieldInputArea
        , android.widget.RelativeLayout rlSummaryLocaleIcon
        , com.jallenex.mobile.uicomponent.CustomTextView tvLocale
        , android.view.View vDashDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
        this.ctvCxTextInputFieldRemark = ctvCxTextInputFieldRemark;
        this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
        this.ivImageSolleBexInBookingIcon = ivImageSolleBexInBookingIcon;
        this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
        this.rlSummaryLocaleIcon = rlSummaryLocaleIcon;
        this.tvLocale = tvLocale;
        this.vDashDivider = vDashDivider;
    }
}
