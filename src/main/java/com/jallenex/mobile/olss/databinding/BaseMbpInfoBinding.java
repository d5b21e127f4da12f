/*
 * Holds the views of a passenger info screen, bound to an MbpInfoViewModel: a flyer number, a
 * lounge invitation line and a passenger name, shown under an included status-bar header. The
 * constructor hands the root and field count to ViewDataBinding and keeps the given views. A
 * subclass implements setViewModel, and getViewModel reads mViewModel back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.mbp.mbpInfo.MbpInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class BaseMbpInfoBinding extends ViewDataBinding {

    @Bindable
    protected MbpInfoViewModel mViewModel;

    @NonNull
    public final CustomTextView ctxFlyerNumber;

    @NonNull
    public final CustomTextView ctxLoungeInvitation;

    @NonNull
    public final CustomTextView ctxPaxName;

    @NonNull
    public final StatusBarBinding header;

    public BaseMbpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctxFlyerNumber, CustomTextView ctxLoungeInvitation, CustomTextView ctxPaxName, StatusBarBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctxFlyerNumber = ctxFlyerNumber;
        this.ctxLoungeInvitation = ctxLoungeInvitation;
        this.ctxPaxName = ctxPaxName;
        this.header = header;
    }

    public abstract void setViewModel(@Nullable MbpInfoViewModel viewModel);

    @androidx.annotation.Nullable
    public MbpInfoViewModel getViewModel() {
        return mViewModel;
    }

}
