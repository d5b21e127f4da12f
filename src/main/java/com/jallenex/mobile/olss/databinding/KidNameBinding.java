/*
 * Holds the views of a name entry block and the StoredPanelViewModel bound under the name
 * detailcontentvm. The views are a checkbox, a LinearLayout group named clDifferentName and three
 * CXTextField inputs (cxHKidFamilyName, cxHKidGivenName, cxHKidNum). A subclass implements
 * setDetailcontentvm to store the model and rebind; getDetailcontentvm returns the stored value,
 * which is null before the first set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXTextField;

public abstract class KidNameBinding extends ViewDataBinding {

    @NonNull
    public final CXCheckBox checkbox;

    @NonNull
    public final LinearLayout clDifferentName;

    @NonNull
    public final CXTextField cxHKidFamilyName;

    @NonNull
    public final CXTextField cxHKidGivenName;

    @NonNull
    public final CXTextField cxHKidNum;

    @Bindable
    protected StoredPanelViewModel mDetailcontentvm;

    /**
     * Only stores the five views; no listener or state is attached here.
     */
    public KidNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CXCheckBox checkbox, LinearLayout clDifferentName, CXTextField cxHKidFamilyName,
        CXTextField cxHKidGivenName, CXTextField cxHKidNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.clDifferentName = clDifferentName;
        this.cxHKidFamilyName = cxHKidFamilyName;
        this.cxHKidGivenName = cxHKidGivenName;
        this.cxHKidNum = cxHKidNum;
    }

    public abstract void setDetailcontentvm(StoredPanelViewModel detailcontentvm);

    @androidx.annotation.Nullable
    public StoredPanelViewModel getDetailcontentvm() {
        return mDetailcontentvm;
    }
}
