/*
 * Base type for the remark bar footer binding. It holds the error and retry texts and three
 * LinearLayouts from that layout, plus a bindable RemarkBarViewModel that subclasses receive
 * through setRemarkBarModel. inflate uses the default binding component, inflates the remark bar
 * layout with no parent and without attaching it, and casts the result to this type. The lounge
 * pass detail binding holds one as its footer and drives its invalidation, its lifecycle owner and
 * its execution.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LoungePassFooterBinding extends androidx.databinding.ViewDataBinding {

        @NonNull
        public final com.jallenex.mobile.uicomponent.CustomTextView ctvErrorMessage;

        @NonNull
        public final android.widget.LinearLayout llEndIcon;

        @NonNull
        public final android.widget.LinearLayout llRemarkBar;

        @NonNull
        public final android.widget.LinearLayout llStartIcon;

        @NonNull
        public final com.jallenex.mobile.uicomponent.CustomTextView tvRetry;

    @Bindable
    protected com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RemarkBarViewModel mRemarkBarModel;

    public LoungePassFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jallenex.mobile.uicomponent.CustomTextView ctvErrorMessage
        , android.widget.LinearLayout llEndIcon
        , android.widget.LinearLayout llRemarkBar
        , android.widget.LinearLayout llStartIcon
        , com.jallenex.mobile.uicomponent.CustomTextView tvRetry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvErrorMessage = ctvErrorMessage;
        this.llEndIcon = llEndIcon;
        this.llRemarkBar = llRemarkBar;
        this.llStartIcon = llStartIcon;
        this.tvRetry = tvRetry;
    }
    public abstract void setRemarkBarModel(@Nullable com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RemarkBarViewModel RemarkBarModel);
    @NonNull
    public static LoungePassFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoungePassFooterBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attach set to false, the caller must add the returned root view
        // to a hierarchy itself. The cast relies on the remark bar layout's binding class
        // extending this type.
        return (LoungePassFooterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jallenex.cxmobile.lrp_profile_aos.R.layout.layout_remark_bar_lrp_profile, null, false, bindingComponent);
    }
}
