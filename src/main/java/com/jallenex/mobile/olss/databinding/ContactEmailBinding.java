/*
 * Abstract binding for an email contact row. It holds final references to an ActionDoneEditText
 * for the address, an error-icon ImageView and the enclosing LinearLayout, plus a bindable
 * MandatoryContactViewModel. Subclasses implement setViewModel to store and apply the model, and
 * getViewModel returns the stored field, null until set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.contactInfo.ui.ActionDoneEditText;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;

public abstract class ContactEmailBinding extends ViewDataBinding {

    @NonNull
    public final ActionDoneEditText cetEmail;

    @NonNull
    public final ImageView ivEmailErrorIcon;

    @NonNull
    public final LinearLayout llEmail;

    @Bindable
    protected MandatoryContactViewModel mViewModel;

    /**
     * Only the first three arguments go to ViewDataBinding; the view references are kept as given.
     */
    public ContactEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ActionDoneEditText cetEmail, ImageView ivEmailErrorIcon, LinearLayout llEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetEmail = cetEmail;
        this.ivEmailErrorIcon = ivEmailErrorIcon;
        this.llEmail = llEmail;
    }

    public abstract void setViewModel(MandatoryContactViewModel viewModel);

    @androidx.annotation.Nullable
    public MandatoryContactViewModel getViewModel() {
        return mViewModel;
    }

}
