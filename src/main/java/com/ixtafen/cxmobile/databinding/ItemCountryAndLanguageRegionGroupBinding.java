/*
 * Holds the container and label of one region group in the country-and-language list, plus two
 * bindable models: a RegionSelectorViewModel and a LanguageSelectorViewModel. Each model has its
 * own abstract setter for a subclass to implement. Only the LanguageSelectorViewModel can be read
 * back through a getter.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.LanguageSelectorViewModel;
import com.jallenex.mobile.viewModel.RegionSelectorViewModel;

public abstract class ItemCountryAndLanguageRegionGroupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLocaleRegion;
    @NonNull
    public final CustomTextView tvRegionLabel;
    @Bindable
    protected RegionSelectorViewModel mRegionViewModel;
    @Bindable
    protected LanguageSelectorViewModel mSelectorModel;

    public ItemCountryAndLanguageRegionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLocaleRegion, CustomTextView tvRegionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLocaleRegion = llLocaleRegion;
        this.tvRegionLabel = tvRegionLabel;
    }

    public abstract void setRegionViewModel(@Nullable RegionSelectorViewModel viewModel);

    public abstract void setSelectorModel(@Nullable LanguageSelectorViewModel model);

    /**
     * Returns the model last passed to setSelectorModel, or null if none has been set.
     */
    public LanguageSelectorViewModel getSelectorModel() {
        return mSelectorModel;
    }
}
