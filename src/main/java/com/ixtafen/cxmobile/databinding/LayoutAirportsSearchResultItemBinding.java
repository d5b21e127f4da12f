/*
 * Shows one airport search result as styled text in a single text view. The city selection model
 * builds an item string from the current search message, and Html.fromHtml turns that string into
 * styled text. Both inputs are plain values, not observables, so changes arrive only through the
 * two setters. Each setter sets its own bit and asks for a rebind, and onFieldChange always
 * returns false because nothing is registered.
 */
package com.ixtafen.cxmobile.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.dataModel.common.CitySelectionModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutAirportsSearchResultItemBinding extends AirportResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root is itself the text view at index 0, and no observable slots are reserved.
     */
    public LayoutAirportsSearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CustomTextView) bindings[0]);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass rebuilds the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock pairs with the locked writes in the setters and in
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both variables go through the typed setters, so the dirty bits and change notifications
        // stay in step with the stored fields.
        if (121 == variableId) {
            setSearchMsg((String) variable);
        } else if (17 == variableId) {
            setCitySelectionModel((CitySelectionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSearchMsg(@Nullable String SearchMsg) {
        // The search message is stored as given; null is passed to getCitySelectionItemString
        // unchanged.
        this.mSearchMsg = SearchMsg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setCitySelectionModel(@Nullable CitySelectionModel CitySelectionModel) {
        this.mCitySelectionModel = CitySelectionModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchMsg = mSearchMsg;
        CitySelectionModel citySelectionModel = mCitySelectionModel;
        java.lang.String citySelectionModelGetCitySelectionItemStringSearchMsgJavaLangStringGet = null;
        java.lang.CharSequence tvContentTextViewViewJavaLangStringTvContentTextViewViewJavaLangCharSequenceNull = null;

        // Any of the three bits (search message 0x1, model 0x2, full refresh 0x4) recomputes the
        // text, since the text depends on both inputs together.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (citySelectionModel != null) {
                        // read citySelectionModel.getCitySelectionItemString(searchMsg)
                        citySelectionModelGetCitySelectionItemStringSearchMsgJavaLangStringGet = citySelectionModel.getCitySelectionItemString(searchMsg);
                    }
                // A null item string, whether from a null model or returned by the model, skips
                // Html.fromHtml, so null text reaches the adapter and the view is cleared.
                if (citySelectionModelGetCitySelectionItemStringSearchMsgJavaLangStringGet != null) {
                    tvContentTextViewViewJavaLangStringTvContentTextViewViewJavaLangCharSequenceNull = Html.fromHtml(citySelectionModelGetCitySelectionItemStringSearchMsgJavaLangStringGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, tvContentTextViewViewJavaLangStringTvContentTextViewViewJavaLangCharSequenceNull);
        }
    }

    public LayoutAirportsSearchResultItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the single tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
}
