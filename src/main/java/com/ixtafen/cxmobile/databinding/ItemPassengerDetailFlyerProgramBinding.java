/*
 * Binds a passenger detail FFP entry row to a PassengerDetailFFPItemModel and embeds a
 * CommonErrorBarBinding for the row's error bar. Plain getters on the model fill the titles, the
 * hint and the error model. Four observables on the model drive two visibilities, the member
 * number and a label. executeBindings registers each observable to a local slot from 0 to 3, and a
 * change comes back through onFieldChange, which sets that slot's dirty bit and triggers a rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to the
 * embedded binding, so the error bar stays in step with the row.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailFFPItemModel;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import model.ErrorBarModel;

public class ItemPassengerDetailFlyerProgramBinding extends FfpSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final CustomTextView boundView3;
    @NonNull
    private final LinearLayout boundView2;
    @NonNull
    private final CustomTextView boundView5;
    @NonNull
    private final CustomTextView boundView6;
    @NonNull
    private final ImageView boundView7;
    @NonNull
    private final CustomTextView boundView8;
    private final CommonErrorBarBinding errorBarBinding;

    static {
        // Declares that the view in slot 2 contains the common_error_bar layout, whose binding
        // goes in slot 10; 12 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
            new String[] {"common_error_bar"},
            new int[] {10},
            new int[] {R.layout.common_error_bar});
        sViewsWithIds = new SparseIntArray();
        // The selector container is found by id and lands in slot 11, the last slot, which is
        // handed to the parent constructor as a LinearLayout.
        sViewsWithIds.put(R.id.llItemPassengerDetailFfpSelector, 11);
    }
    /**
     * Dirty bits are 0x1 membershipTitleShow, 0x2 isExpand, 0x4 membershipNumber, 0x8 label, 0x10
     * a new ffpModel and 0x20 a full refresh; the mask 0x3f covers all six.
     */
    private long mDirtyFlags = -1L;

    public ItemPassengerDetailFlyerProgramBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemPassengerDetailFlyerProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observable slots, one for each model observable registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (CustomEditText) bindings[9]
            , (CustomTextView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[11]
        );
        this.cetItemPassengerDetailMemberNumber.setTag(null);
        this.ctvItemPassengerDetailAddFfp.setTag(null);
        this.ivItemPassengerDetailFfpDismiss.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        // The included layout's binding is taken from slot 10 and registered through
        // setContainedBinding, which links it to this binding as its parent.
        this.errorBarBinding = (CommonErrorBarBinding) bindings[10];
        setContainedBinding(this.errorBarBinding);
        this.boundView3 = (CustomTextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView5 = (CustomTextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (CustomTextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (ImageView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (CustomTextView) bindings[8];
        this.boundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, yet every group in executeBindings still runs,
                // because each group mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // The embedded error bar is invalidated as well, so its own views are rebound in the same
        // pass.
        errorBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with no pending work of its own still reports pending work when the embedded error
        // bar has some.
        if (errorBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted; any other id returns false.
        if (47 == variableId) {
            setFfpModel((PassengerDetailFFPItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFfpModel(@Nullable PassengerDetailFFPItemModel FfpModel) {
        this.mFfpModel = FfpModel;
        synchronized(this) {
            // Bit 0x10 is part of every group mask except the 0x20-only step, so a new model
            // causes all its values to be reread and all four observables to be re-registered
            // against it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the error bar's lifecycle-aware updates to the same owner as
        // this row.
        errorBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 membershipTitleShow, 1
        // isExpand, 2 membershipNumber, 3 label.
        switch (localFieldId) {
            case 0 :
                return onChangeMembershipTitleShow((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsExpand((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMembershipNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report fieldId 0 on set, so only that id marks the
     * bit. Returning true lets the base class schedule a rebind. The next three handlers follow
     * the same rule with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeMembershipTitleShow(ObservableBoolean ModelMembershipTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsExpand(ObservableBoolean ModelIsExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMembershipNumber(ObservableField<String> ModelMembershipNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(ObservableField<String> ModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassengerDetailFFPItemModel ffpModel = mFfpModel;
        String modelFfpTitle = null;
        ErrorBarModel modelErrorBarModel = null;
        String modelMembershipTitle = null;
        String modelAddFfpTitle = null;
        String modelMembershipHint = null;
        ObservableBoolean modelMembershipTitleShow = null;
        boolean modelMembershipTitleShowGet = false;
        int modelMembershipTitleShowViewVISIBLEViewGONE = 0;
        ObservableBoolean modelIsExpand = null;
        boolean modelIsExpandGet = false;
        int modelIsExpandViewGONEViewVISIBLE = 0;
        int modelIsExpandViewVISIBLEViewGONE = 0;
        ObservableField<String> modelMembershipNumber = null;
        String modelMembershipNumberToString = null;
        ObservableField<String> modelLabel = null;
        String modelLabelToString = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // These values come from plain getters and are not observed, so they are reread only
            // when the model changes or on a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null model every read stays null, so the hint, the titles and the
                    // error model are all cleared.
                    if (ffpModel != null) {
                        modelFfpTitle = ffpModel.getFfpTitle();
                        modelErrorBarModel = ffpModel.getErrorBarModel();
                        modelMembershipTitle = ffpModel.getMembershipTitle();
                        modelAddFfpTitle = ffpModel.getAddFfpTitle();
                        modelMembershipHint = ffpModel.getMembershipHint();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ffpModel != null) {
                        modelMembershipTitleShow = ffpModel.isMembershipTitleShow;
                    }
                    // Called even when the observable is null, so the slot 0 listener moves to the
                    // current observable or is dropped when there is none.
                    updateRegistration(0, modelMembershipTitleShow);

                    if (modelMembershipTitleShow != null) {
                        modelMembershipTitleShowGet = modelMembershipTitleShow.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelMembershipTitleShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // Example: when isMembershipTitleShow holds true, boundView8 becomes VISIBLE;
                    // when it holds false or is missing, boundView8 becomes GONE.
                    modelMembershipTitleShowViewVISIBLEViewGONE = ((modelMembershipTitleShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ffpModel != null) {
                        modelIsExpand = ffpModel.isExpand;
                    }
                    updateRegistration(1, modelIsExpand);

                    if (modelIsExpand != null) {
                        modelIsExpandGet = modelIsExpand.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelIsExpandGet) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }

                    // The two results are always opposite. When isExpand is true, the add-FFP text
                    // goes GONE and boundView2, which hosts the error bar include, becomes
                    // VISIBLE; when it is false, the reverse happens.
                    modelIsExpandViewGONEViewVISIBLE = ((modelIsExpandGet) ? (View.GONE) : (View.VISIBLE));
                    modelIsExpandViewVISIBLEViewGONE = ((modelIsExpandGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ffpModel != null) {
                        modelMembershipNumber = ffpModel.membershipNumber;
                    }
                    // Slots 2 and 3 follow the same registration rule, and a null observable
                    // leaves the text null, which clears the view.
                    updateRegistration(2, modelMembershipNumber);

                    if (modelMembershipNumber != null) {
                        modelMembershipNumberToString = modelMembershipNumber.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ffpModel != null) {
                        modelLabel = ffpModel.label;
                    }
                    updateRegistration(3, modelLabel);

                    if (modelLabel != null) {
                        modelLabelToString = modelLabel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.cetItemPassengerDetailMemberNumber.setHint(modelMembershipHint);
            TextViewBindingAdapter.setText(this.ctvItemPassengerDetailAddFfp, modelAddFfpTitle);
            // Pushes the model's ErrorBarModel into the embedded binding, whose views change only
            // when executeBindingsOn runs at the end.
            this.errorBarBinding.setErrorModel(modelErrorBarModel);
            // The same title text is shown in two places, boundView3 and boundView5.
            TextViewBindingAdapter.setText(this.boundView3, modelFfpTitle);
            TextViewBindingAdapter.setText(this.boundView5, modelFfpTitle);
            TextViewBindingAdapter.setText(this.boundView8, modelMembershipTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Writes the observable's member number into the edit text; TextViewBindingAdapter
            // skips the write when the current text already matches.
            TextViewBindingAdapter.setText(this.cetItemPassengerDetailMemberNumber, modelMembershipNumberToString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.ctvItemPassengerDetailAddFfp.setVisibility(modelIsExpandViewGONEViewVISIBLE);
            this.boundView2.setVisibility(modelIsExpandViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivItemPassengerDetailFfpDismiss.setContentDescription("TODO");
                this.boundView7.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.boundView6, modelLabelToString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // boundView8 gets both the membership title text set above and this visibility, so a
            // full refresh sets both in one pass.
            this.boundView8.setVisibility(modelMembershipTitleShowViewVISIBLEViewGONE);
        }
        // Runs the error bar's pending bindings last, after its model was set above, so the bar
        // draws with this pass's error model.
        executeBindingsOn(errorBarBinding);
    }
}
