/*
 * Binds one cabin-preference list row: a model row supplies two LiveData values, a selection flag
 * that picks the bold or light font string and a name shown as text, both applied to
 * tvCabinPreference. Setting the model or a change in either observed LiveData sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the view properties whose inputs changed. Both LiveData objects are
 * re-registered on each pass, so swapping the row model moves observation to the new row's values.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutCabinPreferenceAdapterItemBinding extends CabinPreferenceItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout IDs to slots 2 and 3 of the bindings array that mapBindings fills; slots 0
        // and 1 hold the root layout and the text view, passed on to the superclass by position.
        sViewsWithIds.put(R.id.rbMibeNiaItem, 2);
        sViewsWithIds.put(R.id.ivLine, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCabinPreferenceAdapterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutCabinPreferenceAdapterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches registration slots 0 (selection
        // flag) and 1 (name) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCabinPreference.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single invalidate bit so the first
        // pass binds both text and font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks 0xd and 0xe, so a full invalidation redoes the
                // font and the text.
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
            if (BR.cabinPreferenceListModel == variableId) {
                // Any other value type here fails the cast; ids other than
                // cabinPreferenceListModel return false so the caller can try another binding.
                setViewModel((app.cabin2.CabinPreferenceRow) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(app.cabin2.CabinPreferenceRow ViewModel) {
        this.mCabinPreferenceListModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both update masks, so a new row refreshes both text and font.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cabinPreferenceListModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from updateLiveDataRegistration; a slot other than 0 or 1 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBoldLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelBoldLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBoldLiveData, int fieldId) {
        // Only a whole-value change marks the binding dirty; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cabin2.CabinPreferenceRow cabinPreferenceListModel = mCabinPreferenceListModel;
        java.lang.String mboundView1ResourcesGetStringIndexOfAndroidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGetBooleanGetZRfontBoldRfontLight = null;
        androidx.lifecycle.LiveData modelTextLiveData = null;
        androidx.lifecycle.LiveData modelBoldLiveData = null;
        java.lang.String modelTextLiveDataGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd covers selection-flag change, new model and full invalidation. For
                // example, a selection change alone sets 0x1, which matches 0xd but not 0xe, so
                // only the font is rebound and the name is neither re-read nor re-set.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (cabinPreferenceListModel != null) {
                            // read model.boldLiveData
                            modelBoldLiveData = cabinPreferenceListModel.isSelected();
                        }
                        // Called even with a null model, so the observer on the previous row's
                        // LiveData is removed rather than left active.
                        updateLiveDataRegistration(0, modelBoldLiveData);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.boldLiveData.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox(modelBoldLiveData != null ? (java.lang.Boolean) modelBoldLiveData.getValue() : null);
                        if ((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGet ? 0x20L : 0x10L;
                        }
                        mboundView1ResourcesGetStringIndexOfAndroidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGetBooleanGetZRfontBoldRfontLight = tvCabinPreference.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGet ? R.string.font_bold : R.string.font_light);
                }
                // Mask 0xe covers name change, new model and full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (cabinPreferenceListModel != null) {
                            // read model.textLiveData
                            modelTextLiveData = cabinPreferenceListModel.getName();
                        }
                        updateLiveDataRegistration(1, modelTextLiveData);


                        if (modelTextLiveData != null) {
                            // read model.textLiveData.getValue()
                            modelTextLiveDataGet = (java.lang.String) modelTextLiveData.getValue();
                        }
                }
        }
        // Re-checked here because modelTextLiveDataGet is only valid when the 0xe branch above
        // ran; a null name is passed straight to setText.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCabinPreference, modelTextLiveDataGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The resource string chosen above, not the boolean, is handed to bindCustomFont.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindCustomFont(this.tvCabinPreference, mboundView1ResourcesGetStringIndexOfAndroidxDatabindingViewDataBindingSafeUnboxModelBoldLiveDataGetBooleanGetZRfontBoldRfontLight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.boldLiveData
        flag 1 (0x2L): model.textLiveData
        flag 2 (0x4L): cabinPreferenceListModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(model.boldLiveData.getValue()) ? R.string.font_bold : R.string.font_light
        flag 5 (0x20L): safeUnbox(model.boldLiveData.getValue()) ? R.string.font_bold : R.string.font_light
    flag mapping end*/
}
