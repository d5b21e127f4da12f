/*
 * Declares the abstract binding for the send-boarding-pass-by-SMS screen. It holds final
 * references to an included status bar binding, a recycler view, a scroll view and two text views,
 * plus two bindable variables that concrete subclasses write through the abstract setters.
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
import com.jallenex.mobile.viewModel.BoardingPassSmsViewModel;
import model.CtaModel;

public abstract class BoardingPassSendViaSmsBinding extends ViewDataBinding {

    @NonNull

    public final StatusBarBinding header;

    @NonNull

    public final RecyclerView rvMobileList;

    @NonNull

    public final ScrollView scrollview;

    @NonNull

    public final CustomTextView tvSendViaSMSDescription;

    @NonNull

    public final CustomTextView tvSendViaSMSTitle;

    // variables
    @Bindable
    protected BoardingPassSmsViewModel mActivityViewModel;
    @Bindable
    protected CtaModel mCtaModel;

    /**
     * The views arrive already resolved by the subclass, in this parameter order; the binding
     * component, root view and local observable field count go straight to ViewDataBinding.
     */
    public BoardingPassSendViaSmsBinding(Object _bindingComponent, View _root, int _localFieldCount

            , StatusBarBinding header

            , RecyclerView rvMobileList

            , ScrollView scrollview

            , CustomTextView tvSendViaSMSDescription

            , CustomTextView tvSendViaSMSTitle

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.header = header;

        this.rvMobileList = rvMobileList;

        this.scrollview = scrollview;

        this.tvSendViaSMSDescription = tvSendViaSMSDescription;

        this.tvSendViaSMSTitle = tvSendViaSMSTitle;

    }

    public abstract void setActivityViewModel(BoardingPassSmsViewModel ActvityViewModel);

    public abstract void setCtaModel(CtaModel CtaModel);

    /**
     * Returns the stored field as is, so it is null until a subclass assigns mCtaModel.
     */
    public CtaModel getCtaModel() {
        return mCtaModel;
    }
}
