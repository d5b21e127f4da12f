/*
 * Abstract binding base for a list row with a single CustomTextView, bound to a CitySelectionModel
 * and a search message string. Concrete subclasses implement both setters, and only the search
 * message has a getter here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.common.CitySelectionModel;

public abstract class AirportResultItemBinding extends ViewDataBinding {


    @Bindable
    protected CitySelectionModel mCitySelectionModel;
    @Bindable
    protected String mSearchMsg;

    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvContent;

    public AirportResultItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.jallenex.mobile.uicomponent.CustomTextView tvContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }


    public abstract void setCitySelectionModel(@Nullable CitySelectionModel CitySelectionModel);
    public abstract void setSearchMsg(@Nullable String SearchMsg);

    /**
     * Reads the protected field directly and does not schedule or force a rebind, so it reflects
     * the last value stored rather than what the view currently shows.
     */
    public String getSearchMsg() {
        return mSearchMsg;
    }
}
