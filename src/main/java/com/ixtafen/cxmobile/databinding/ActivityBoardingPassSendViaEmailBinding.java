/*
 * Abstract holder for a boarding-pass e-mail screen layout. It keeps final references to a
 * status-bar sub-binding, a RecyclerView, a ScrollView and two CustomTextViews, plus two bindable
 * variables whose setters a subclass implements. Callers reach the views through the public fields
 * and feed data through setCtaModel and setActivityViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.BoardingPassEmailViewModel;

import model.CtaModel;

public abstract class ActivityBoardingPassSendViaEmailBinding extends ViewDataBinding {

    @NonNull
    public final StatusBarBinding header;
    @NonNull
    public final RecyclerView rvEmailList;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final CustomTextView tvSendViaEmailDescription;
    @NonNull
    public final CustomTextView tvSendViaEmailTitle;
    @Bindable
    protected CtaModel mCtaModel;
    @Bindable
    protected BoardingPassEmailViewModel mActivityViewModel;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view reference once. The fields are final and marked NonNull, so callers must
     * supply all five views.
     */
    public ActivityBoardingPassSendViaEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StatusBarBinding header, RecyclerView rvEmailList, ScrollView scrollview, CustomTextView tvSendViaEmailDescription, CustomTextView tvSendViaEmailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rvEmailList = rvEmailList;
        this.scrollview = scrollview;
        this.tvSendViaEmailDescription = tvSendViaEmailDescription;
        this.tvSendViaEmailTitle = tvSendViaEmailTitle;
    }

    public abstract void setCtaModel(CtaModel CtaModel);

    public abstract void setActivityViewModel(BoardingPassEmailViewModel ActivityViewModel);

    /**
     * Returns whatever has been assigned to mActivityViewModel, which is null until a subclass or
     * same-package code sets it.
     */
    public BoardingPassEmailViewModel getActivityViewModel() {
        return mActivityViewModel;
    }
}
