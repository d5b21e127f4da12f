/*
 * Holds typed references to the views of the cx_stored_panel_detail_content layout, together with
 * one bindable StoredTDDetailViewModel. Its bind and inflate entry points follow the same scheme
 * as the other bindings in this package. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.bind or inflateInternal with R.layout.cx_stored_panel_detail_content. The view
 * model arrives through setDetailcontentvm. The enclosing detail layout binding calls it from its
 * executeBindings, passing its own detailvm.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel;

/**
 * A subclass must pass every view to the constructor and must implement setDetailcontentvm;
 * because the view fields are final, the set of views is fixed once the binding exists.
 */
public abstract class CxStoredPanelDetailContentBinding extends ViewDataBinding {
    @NonNull
    public final CXCheckBox checkbox;
    @NonNull
    public final LinearLayout clDifferentName;
    @NonNull
    public final ConstraintLayout clReturnPermit;
    /**
     * cxHKidFamilyName, cxHKidGivenName and cxHKidNum are a group of CXTextField inputs kept apart
     * from the cxtif fields.
     */
    @NonNull
    public final CXTextField cxHKidFamilyName;
    @NonNull
    public final CXTextField cxHKidGivenName;
    @NonNull
    public final CXTextField cxHKidNum;
    /**
     * The cxtif fields use two widget types. Country, DOB, expiry date, gender, nationality and
     * SolleBexType are CXSelectionField. Family name, given name and SolleBexNum are CXTextField.
     */
    @NonNull
    public final CXSelectionField cxtifCountry;
    @NonNull
    public final CXSelectionField cxtifDOB;
    @NonNull
    public final CXSelectionField cxtifExpiryDate;
    @NonNull
    public final CXTextField cxtifFamilyName;
    @NonNull
    public final CXSelectionField cxtifGender;
    @NonNull
    public final CXTextField cxtifGivenName;
    @NonNull
    public final CXSelectionField cxtifNationality;
    @NonNull
    public final CXTextField cxtifSolleBexNum;
    @NonNull
    public final CXSelectionField cxtifSolleBexType;
    @NonNull
    public final ImageView imageViewReturnPermit;
    /**
     * This is this layout's own container, separate from the llContainer field of
     * CxStoredPanelDetailLayoutBinding.
     */
    @NonNull
    public final LinearLayout llContainer;
    @Bindable
    protected StoredTDDetailViewModel mDetailcontentvm;
    @NonNull
    public final CXCheckBox storeCheckbox;
    @NonNull
    public final CustomTextView tvStoreTravelContent;
    @NonNull
    public final CustomTextView tvStoreTravelTitle;

    /**
     * Arguments are assigned by position. Swapping two of the same type, such as the two
     * CXCheckBox or the two CustomTextView views, still compiles but wires the fields to the wrong
     * views.
     */
    public CxStoredPanelDetailContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CXCheckBox checkbox, LinearLayout clDifferentName,
            ConstraintLayout clReturnPermit, CXTextField cxHKidFamilyName,
            CXTextField cxHKidGivenName, CXTextField cxHKidNum,
            CXSelectionField cxtifCountry, CXSelectionField cxtifDOB,
            CXSelectionField cxtifExpiryDate, CXTextField cxtifFamilyName,
            CXSelectionField cxtifGender, CXTextField cxtifGivenName,
            CXSelectionField cxtifNationality, CXTextField cxtifSolleBexNum,
            CXSelectionField cxtifSolleBexType, ImageView imageViewReturnPermit,
            LinearLayout llContainer, CXCheckBox storeCheckbox,
            CustomTextView tvStoreTravelContent, CustomTextView tvStoreTravelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.clDifferentName = clDifferentName;
        this.clReturnPermit = clReturnPermit;
        this.cxHKidFamilyName = cxHKidFamilyName;
        this.cxHKidGivenName = cxHKidGivenName;
        this.cxHKidNum = cxHKidNum;
        this.cxtifCountry = cxtifCountry;
        this.cxtifDOB = cxtifDOB;
        this.cxtifExpiryDate = cxtifExpiryDate;
        this.cxtifFamilyName = cxtifFamilyName;
        this.cxtifGender = cxtifGender;
        this.cxtifGivenName = cxtifGivenName;
        this.cxtifNationality = cxtifNationality;
        this.cxtifSolleBexNum = cxtifSolleBexNum;
        this.cxtifSolleBexType = cxtifSolleBexType;
        this.imageViewReturnPermit = imageViewReturnPermit;
        this.llContainer = llContainer;
        this.storeCheckbox = storeCheckbox;
        this.tvStoreTravelContent = tvStoreTravelContent;
        this.tvStoreTravelTitle = tvStoreTravelTitle;
    }

    /**
     * Abstract, so the concrete binding decides how the value is stored and when a rebind is
     * requested; the annotation allows null.
     */
    public abstract void setDetailcontentvm(@Nullable StoredTDDetailViewModel detailcontentvm);

    @Nullable
    public StoredTDDetailViewModel getDetailcontentvm() {
        // Returns the field as last stored, so the result is null before any view model has been
        // set.
        return mDetailcontentvm;
    }

    public static CxStoredPanelDetailContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CxStoredPanelDetailContentBinding bind(@NonNull View view,
            Object bindingComponent) {
        // The cast holds only for a view whose layout is cx_stored_panel_detail_content.
        return (CxStoredPanelDetailContentBinding) bind(bindingComponent, view, R.layout.cx_stored_panel_detail_content);
    }

    @NonNull
    public static CxStoredPanelDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CxStoredPanelDetailContentBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and gets no
        // container layout params.
        return (CxStoredPanelDetailContentBinding) inflateInternal(inflater, R.layout.cx_stored_panel_detail_content, null, false, bindingComponent);
    }

    @NonNull
    public static CxStoredPanelDetailContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CxStoredPanelDetailContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Even without attaching, a non-null root supplies layout params to the inflated root.
        return (CxStoredPanelDetailContentBinding) inflateInternal(inflater, R.layout.cx_stored_panel_detail_content, root, attachToRoot, bindingComponent);
    }
}
