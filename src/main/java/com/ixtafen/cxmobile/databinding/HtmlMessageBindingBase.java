/*
 * Base for an HTML message binding that exposes no view fields. It declares three bindable
 * variables: a highlighted label item, a search message string, and a language selector model.
 * Each has an abstract setter that a concrete subclass implements.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HtmlMessageBindingBase extends ViewDataBinding {

    /**
     * No views are passed, so the layout's views are reachable only through the root view or the
     * subclass.
     */
    public HtmlMessageBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCountryAndLanguageViewModel(@Nullable com.jallenex.mobile.viewModel.HighlightedLabelItem countryAndLanguageViewModel);

    @Bindable
    protected com.jallenex.mobile.viewModel.HighlightedLabelItem mCountryAndLanguageViewModel;
    public abstract void setSearchMsg(@Nullable java.lang.String searchMsg);

    @Bindable
    protected java.lang.String mSearchMsg;
    public abstract void setSelectorModel(@Nullable com.jallenex.mobile.viewModel.LanguageSelectorViewModel selectorModel);

    @Bindable
    protected com.jallenex.mobile.viewModel.LanguageSelectorViewModel mSelectorModel;

    /**
     * Returns the last stored search message, or null until one is set.
     */
    public java.lang.String getSearchMsg() {
        return mSearchMsg;
    }
}
