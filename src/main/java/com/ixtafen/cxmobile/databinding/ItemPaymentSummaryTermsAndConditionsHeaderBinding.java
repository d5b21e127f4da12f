/*
 * Binds a section title and a section description to two text views in a linear layout; the view
 * model holds each as an observable string field. setViewModel stores the model and sets bit 0x4.
 * executeBindings then reads each field and registers it as local field 0 or 1, so later value
 * changes arrive through onFieldChange. It also copies the field's current text into its view.
 * Each field's change handler sets only its own bit, so a title update rewrites the title view and
 * leaves the description alone.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymentSummaryTermsAndConditionsHeaderBinding extends ViewModelScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    /**
     * Each of the three mapped views carries a binding tag, so the tag is cleared once the view is
     * stored; the 2 passed up is the number of observable slots.
     */
    public ItemPaymentSummaryTermsAndConditionsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both 0xd and 0xe, so a full invalidation refreshes both text
            // views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; any other returns false.
        if (156 == variableId) {
            setViewModel((app.payment.viewmodels.SectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSectionTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSectionDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onSectionTitleChanged(androidx.databinding.ObservableField<java.lang.String> SectionTitle, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField raises on set; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSectionDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> SectionDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.payment.viewmodels.SectionViewModel ViewModel) {
        // Replacing the model does not unregister the old fields here; executeBindings
        // re-registers slots 0 and 1 against the new model's fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionTitleGet = null;
        java.lang.String sectionDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> sectionDescription = null;
        androidx.databinding.ObservableField<java.lang.String> sectionTitle = null;
        app.payment.viewmodels.SectionViewModel viewModel = mViewModel;

        // 0xf is the union of every bit, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means title (0x1), model (0x4) or full refresh (0x8); a description change alone
            // (0x2) skips it. Example: a description update gives 0x2, and 0x2 & 0xd is 0, so the
            // title is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionTitle
                        sectionTitle = viewModel.sectionTitle;
                    }
                    // Registering even when the field is null clears any listener left over from a
                    // previous model.
                    updateRegistration(0, sectionTitle);


                    if (sectionTitle != null) {
                        // read viewModel.sectionTitle.get()
                        sectionTitleGet = sectionTitle.get();
                    }
            }
            // 0xe is the description's version of the title test, built from bits 0x2, 0x4 and
            // 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionDescription
                        sectionDescription = viewModel.sectionDescription;
                    }
                    updateRegistration(1, sectionDescription);


                    if (sectionDescription != null) {
                        // read viewModel.sectionDescription.get()
                        sectionDescriptionGet = sectionDescription.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model, field or value reaches the adapter as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sectionDescriptionGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sectionTitle
        flag 1 (0x2L): viewModel.sectionDescription
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public ItemPaymentSummaryTermsAndConditionsHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the three tagged views; there are no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
