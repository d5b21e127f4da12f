/*
 * Declares the view references and the bindable view model for the stored summary layout. The
 * views are a title, a remark and a value text view, a booking icon, an input area, a locale icon
 * container and a locale text view. Subclasses hand the views to the constructor and set
 * mSummaryvm; this class holds no binding logic of its own.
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

/**
 * Base binding for the stored travel document summary layout.
 */
public abstract class CxStoredPanelSummaryBinding extends ViewDataBinding {

    /**
     * Declared as a CustomTextView despite the EditText in its name, so callers get a
     * CustomTextView reference.
     */
    @NonNull
    public final CustomTextView cetCxTextInputFieldEditText;
    @NonNull
    public final CustomTextView ctvCxTextInputFieldRemark;
    @NonNull
    public final CustomTextView ctvCxTextInputFieldTitle;
    @NonNull
    public final ImageView ivImageSolleBexInBookingIcon;
    @NonNull
    public final RelativeLayout llCxTextInputFieldInputArea;
    @NonNull
    public final RelativeLayout rlSummaryLocaleIcon;
    @NonNull
    public final CustomTextView tvLocale;
    @Bindable
    protected StoredSummaryViewModel mSummaryvm;

    /**
     * _localFieldCount passes straight through to ViewDataBinding as the number of observed-field
     * slots the subclass will register.
     */
    public CxStoredPanelSummaryBinding(Object _bindingComponent,
                                       View _root, int _localFieldCount,
                                       CustomTextView cetCxTextInputFieldEditText,
                                       CustomTextView ctvCxTextInputFieldRemark,
                                       CustomTextView ctvCxTextInputFieldTitle,
                                       ImageView ivImageSolleBexInBookingIcon,
                                       RelativeLayout llCxTextInputFieldInputArea,
                                       RelativeLayout rlSummaryLocaleIcon,
                                       CustomTextView tvLocale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
        this.ctvCxTextInputFieldRemark = ctvCxTextInputFieldRemark;
        this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
        this.ivImageSolleBexInBookingIcon = ivImageSolleBexInBookingIcon;
        this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
        this.rlSummaryLocaleIcon = rlSummaryLocaleIcon;
        this.tvLocale = tvLocale;
    }
}
