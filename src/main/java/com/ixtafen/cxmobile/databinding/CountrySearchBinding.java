/*
 * Base for a country search screen binding. It keeps final references to an expandable list, the
 * cancel and header texts, a clear-search icon, a header ConstraintLayout, a search edit field
 * with its container, and a divider. All of them are passed in by a concrete subclass that
 * resolves them from the layout. The screen's model is a LanguageSelectorViewModel, supplied only
 * through the abstract setter.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CountrySearchBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableListView countryListview;

    @NonNull
    public final CustomTextView ctvCancel;

    @NonNull
    public final CustomTextView ctvHeader;

    @NonNull
    public final ImageView ivCancelSearch;

    @NonNull
    public final ConstraintLayout rlHeader;

    @NonNull
    public final CustomEditText searchET;

    @NonNull
    public final LinearLayout searchlayout;

    @NonNull
    public final View vHeaderDivider;

    /**
     * The superclass call must come first so the root view and the observable slot count are set
     * before the view fields are assigned. Arguments are stored unchanged.
     */
    public CountrySearchBinding(Object bindingComponent, View root, int localFieldCount
        , ExpandableListView countryListview, CustomTextView ctvCancel, CustomTextView ctvHeader
        , ImageView ivCancelSearch, ConstraintLayout rlHeader, CustomEditText searchET
        , LinearLayout searchlayout, View vHeaderDivider) {
        super(bindingComponent, root, localFieldCount);
        this.countryListview = countryListview;
        this.ctvCancel = ctvCancel;
        this.ctvHeader = ctvHeader;
        this.ivCancelSearch = ivCancelSearch;
        this.rlHeader = rlHeader;
        this.searchET = searchET;
        this.searchlayout = searchlayout;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * The concrete subclass implements this. A null model is accepted.
     */
    public abstract void setSelectViewModel(@Nullable com.jallenex.mobile.viewModel.LanguageSelectorViewModel selectViewModel);

    @Bindable
    protected com.jallenex.mobile.viewModel.LanguageSelectorViewModel mSelectViewModel;
}
