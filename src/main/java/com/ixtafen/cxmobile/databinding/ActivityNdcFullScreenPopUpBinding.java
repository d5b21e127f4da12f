/*
 * Holds a full-screen error pop-up's message and title text views and its call-to-action button,
 * plus a bindable NdcErrorViewModel. setViewModel is left to a subclass, and getViewModel just
 * returns mViewModel, which stays null until a subclass stores one.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ActivityNdcFullScreenPopUpBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvFullPageMsg;

    @NonNull
    public final CustomTextView ctvFullPageTitle;

    @NonNull
    public final CXCtaButton cxFullPageErrorCTA;

    @Bindable
    protected NdcErrorViewModel mViewModel;

    /**
     * The three views are stored by position, so the message view must come before the title view.
     */
    public ActivityNdcFullScreenPopUpBinding(
            Object object, View view, int n, CustomTextView customTextView, CustomTextView customTextView2, CXCtaButton cXCtaButton) {
        super(object, view, n);
        this.ctvFullPageMsg = customTextView;
        this.ctvFullPageTitle = customTextView2;
        this.cxFullPageErrorCTA = cXCtaButton;
    }

    public abstract void setViewModel(NdcErrorViewModel ndcErrorViewModel);

    public NdcErrorViewModel getViewModel() {
        return mViewModel;
    }
}
