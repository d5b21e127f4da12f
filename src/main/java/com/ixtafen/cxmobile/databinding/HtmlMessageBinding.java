/*
 * Shows an HTML-formatted highlighted label in a text view inside a relative layout. Setting the
 * label item or the search message stores it, sets its dirty bit and requests a rebind.
 * executeBindings then asks the item for the highlighted label of the message, parses it with
 * Html.fromHtml and sets the result as the text. The selector model is stored but is never read
 * here and marks nothing dirty.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HtmlMessageBinding extends HtmlMessageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;

    public HtmlMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Both views are found by tag, since no ID table is given, and their tags are cleared after
     * casting; invalidateAll then schedules the first full bind.
     */
    public HtmlMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and is part of the 0xd mask, so a first pass
                // always computes the text, even with no variables set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setCountryAndLanguageViewModel((com.jallenex.mobile.viewModel.HighlightedLabelItem) variable);
        }
        else if (130 == variableId) {
            setSelectorModel((com.jallenex.mobile.viewModel.LanguageSelectorViewModel) variable);
        }
        else if (121 == variableId) {
            setSearchMsg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryAndLanguageViewModel(com.jallenex.mobile.viewModel.HighlightedLabelItem CountryAndLanguageViewModel) {
        this.mCountryAndLanguageViewModel = CountryAndLanguageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSelectorModel(com.jallenex.mobile.viewModel.LanguageSelectorViewModel SelectorModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mSelectorModel = SelectorModel;
    }
    @Override
    public void setSearchMsg(java.lang.String SearchMsg) {
        this.mSearchMsg = SearchMsg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.viewModel.HighlightedLabelItem countryAndLanguageViewModel = mCountryAndLanguageViewModel;
        java.lang.String searchMsg = mSearchMsg;
        java.lang.CharSequence countryAndLanguageViewModelGetHighlightedLabelSearchMsgFromHtml = null;
        java.lang.String countryAndLanguageViewModelGetHighlightedLabelSearchMsg = null;

        // 0xd combines bits 0x1 (label item), 0x4 (search message) and 0x8 (full refresh). For
        // example, a new search message sets 0x4, and 0x4 & 0xd is 0x4, so the label is rebuilt.
        // Bit 0x2 is never set.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no item, or when the item returns null, the parsed text stays null and the
                // text view is given null rather than keeping an old label.
                if (countryAndLanguageViewModel != null) {
                    // read countryAndLanguageViewModel.getHighlightedLabel(searchMsg)
                    countryAndLanguageViewModelGetHighlightedLabelSearchMsg = countryAndLanguageViewModel.getHighlightedLabel(searchMsg);
                }


                // read android.text.Html.fromHtml(countryAndLanguageViewModel.getHighlightedLabel(searchMsg))
                countryAndLanguageViewModelGetHighlightedLabelSearchMsgFromHtml = (countryAndLanguageViewModelGetHighlightedLabelSearchMsg == null) ? null : android.text.Html.fromHtml(countryAndLanguageViewModelGetHighlightedLabelSearchMsg);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countryAndLanguageViewModelGetHighlightedLabelSearchMsgFromHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
