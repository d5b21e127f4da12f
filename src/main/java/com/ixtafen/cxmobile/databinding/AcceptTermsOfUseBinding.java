/*
 * Base for a terms-of-use screen binding. It keeps final references to a checkbox, two text views,
 * a disagree button, a header container, a details text view, a divider, and the nested binding of
 * an included CTA layout. A concrete subclass finds these views in the inflated layout and passes
 * them to the constructor. The view model reaches the layout only through the abstract setter,
 * which that subclass implements.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AcceptTermsOfUseBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAcceptTerms;

    @NonNull
    public final CtaButtonBinding cta;

    @NonNull
    public final CustomTextView ctvAcceptTermsOfUseTitle;

    @NonNull
    public final CustomTextView ctvHeader;

    @NonNull
    public final CXCtaButton disagreeButton;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvAcceptTermsOfUseDetails;

    @NonNull
    public final View vHeaderDivider;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register. Each view argument is stored as given, with no checks.
     */
    public AcceptTermsOfUseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox cbAcceptTerms, CtaButtonBinding cta, CustomTextView ctvAcceptTermsOfUseTitle
        , CustomTextView ctvHeader, CXCtaButton disagreeButton, RelativeLayout rlHeader
        , TextView tvAcceptTermsOfUseDetails, View vHeaderDivider) {
        super(bindingComponent, root, localFieldCount);
        this.cbAcceptTerms = cbAcceptTerms;
        this.cta = cta;
        this.ctvAcceptTermsOfUseTitle = ctvAcceptTermsOfUseTitle;
        this.ctvHeader = ctvHeader;
        this.disagreeButton = disagreeButton;
        this.rlHeader = rlHeader;
        this.tvAcceptTermsOfUseDetails = tvAcceptTermsOfUseDetails;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * Implemented by the concrete binding. Null is allowed, so bound expressions must handle a
     * missing model.
     */
    public abstract void setAcceptUseModel(@Nullable com.jallenex.mobile.viewModel.AcceptTermsOfUseViewModel acceptUseModel);

    @Bindable
    protected com.jallenex.mobile.viewModel.AcceptTermsOfUseViewModel mAcceptUseModel;
}
