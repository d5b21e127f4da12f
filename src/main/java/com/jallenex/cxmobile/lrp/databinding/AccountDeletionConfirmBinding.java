/*
 * Abstract data-binding base for the account-deletion confirmation layout. It holds non-null
 * references to fifteen views (three linear layouts, nine text views, a button, a checkbox and a
 * text field) and a nullable view model slot. The constructor only stores the views it is handed
 * and passes the binding state on to ViewDataBinding. A concrete subclass supplies the binding
 * logic by implementing setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionConfirmViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class AccountDeletionConfirmBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected AccountDeletionConfirmViewModel mViewModel;

    @NonNull
    public final LinearLayout clInfoContainer;

    @NonNull
    public final CXCtaButton ctaContinue;

    @NonNull
    public final CustomTextView ctvAccountNotVerifiedText;

    @NonNull
    public final CustomTextView ctvMilesInfo;

    @NonNull
    public final CustomTextView ctvMilesName;

    @NonNull
    public final CustomTextView ctvMilesReminder;

    @NonNull
    public final CustomTextView ctvMilesTierAndId;

    @NonNull
    public final CustomTextView ctvReasonMessage;

    @NonNull
    public final CustomTextView ctvReasonTitle;

    @NonNull
    public final CustomTextView ctvRemindMessageTitle;

    @NonNull
    public final CustomTextView ctvTitle;

    @NonNull
    public final CXCtaCheckBox cxcbConsentOptional;

    @NonNull
    public final CXLrpTextField cxtfReasonInput;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llReasonsContainer;

    /**
     * Each view argument is assigned to a field in declaration order, so callers must pass the
     * views in exactly that sequence. The three leading arguments go unchanged to ViewDataBinding,
     * where the int is the number of observable fields the subclass will track.
     */
    public AccountDeletionConfirmBinding(Object obj, View view, int i, LinearLayout linearLayout, CXCtaButton cXCtaButton, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, CXCtaCheckBox cXCtaCheckBox, CXLrpTextField cXLrpTextField, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, i);
        this.clInfoContainer = linearLayout;
        this.ctaContinue = cXCtaButton;
        this.ctvAccountNotVerifiedText = customTextView;
        this.ctvMilesInfo = customTextView2;
        this.ctvMilesName = customTextView3;
        this.ctvMilesReminder = customTextView4;
        this.ctvMilesTierAndId = customTextView5;
        this.ctvReasonMessage = customTextView6;
        this.ctvReasonTitle = customTextView7;
        this.ctvRemindMessageTitle = customTextView8;
        this.ctvTitle = customTextView9;
        this.cxcbConsentOptional = cXCtaCheckBox;
        this.cxtfReasonInput = cXLrpTextField;
        this.llContainer = linearLayout2;
        this.llReasonsContainer = linearLayout3;
    }

    /**
     * The concrete binding decides how a new or null model updates the views.
     */
    public abstract void setViewModel(@Nullable AccountDeletionConfirmViewModel accountDeletionConfirmViewModel);
}
