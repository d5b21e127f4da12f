/*
 * Holds the layout's handles for a phone number field and a country code row: an
 * ActionDoneEditText, two CustomTextViews, an error icon, a show-more icon and two RelativeLayout
 * containers. It also keeps a bindable MandatoryContactViewModel slot; subclasses fill it through
 * setViewModel, and getViewModel reads it back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;

public abstract class LayoutGeneralEmailInputBinding2 extends ViewDataBinding {

    @NonNull
    public final com.jallenex.mobile.olss.mmb.contactInfo.ui.ActionDoneEditText cetPhoneNumber;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvCountryCode;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvCountryCodePlaceHolder;
    @NonNull
    public final android.widget.ImageView ivPhoneErrorIcon;
    @NonNull
    public final android.widget.ImageView ivShowMore;
    @NonNull
    public final android.widget.RelativeLayout rlCountryCode;
    @NonNull
    public final android.widget.RelativeLayout rlPhoneNumber;
    /**
     * Stays null until a subclass's setViewModel stores a model, which is why the getter is marked
     * Nullable.
     */
    @Bindable
    protected MandatoryContactViewModel mViewModel;

    /**
     * The seven view arguments are stored in order in the matching final fields; the super call
     * only receives the binding component, root and local field count.
     */
    public LayoutGeneralEmailInputBinding2(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.olss.mmb.contactInfo.ui.ActionDoneEditText cetPhoneNumber, com.jallenex.mobile.uicomponent.CustomTextView ctvCountryCode, com.jallenex.mobile.uicomponent.CustomTextView ctvCountryCodePlaceHolder, android.widget.ImageView ivPhoneErrorIcon, android.widget.ImageView ivShowMore, android.widget.RelativeLayout rlCountryCode, android.widget.RelativeLayout rlPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetPhoneNumber = cetPhoneNumber;
        this.ctvCountryCode = ctvCountryCode;
        this.ctvCountryCodePlaceHolder = ctvCountryCodePlaceHolder;
        this.ivPhoneErrorIcon = ivPhoneErrorIcon;
        this.ivShowMore = ivShowMore;
        this.rlCountryCode = rlCountryCode;
        this.rlPhoneNumber = rlPhoneNumber;
    }

    public abstract void setViewModel(MandatoryContactViewModel viewModel);

    @androidx.annotation.Nullable
    public MandatoryContactViewModel getViewModel() {
        return mViewModel;
    }
}
