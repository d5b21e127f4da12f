/*
 * Abstract data-binding base for an item layout with a title text view and a content text view,
 * holding the two views and two bindable values, mAdcModel and mTitle. getTitle returns mTitle,
 * which this class never writes, so it reflects whatever a subclass's setTitle stores. No setter
 * for mAdcModel is declared here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.AdcMessage;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AdcMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvDocumentCheckAdcContent;
    @NonNull
    public final CustomTextView ctvDocumentCheckAdcTitle;
    @Bindable
    protected AdcMessage mAdcModel;
    @Bindable
    protected String mTitle;

    public AdcMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvDocumentCheckAdcContent, CustomTextView ctvDocumentCheckAdcTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvDocumentCheckAdcContent = ctvDocumentCheckAdcContent;
        this.ctvDocumentCheckAdcTitle = ctvDocumentCheckAdcTitle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
