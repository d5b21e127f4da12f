/*
 * Abstract binding base that keeps a status bar header binding and a scroll view supplied by a
 * subclass, plus a bindable call-to-action model.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

abstract public class BaseViewModel extends ViewDataBinding {
    @NonNull
    public final StatusBarBinding header;
    @NonNull
    public final ScrollView scrollview;
    @Bindable
    protected CtaModel mCtaModel;

    public BaseViewModel(Object _bindingComponent, View _root, int _localFieldCount, StatusBarBinding header, ScrollView scrollview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.scrollview = scrollview;
    }

}
