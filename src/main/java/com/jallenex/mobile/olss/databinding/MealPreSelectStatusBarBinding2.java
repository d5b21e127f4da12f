/*
 * Binds a TitleRightLabelModel to a status bar layout, putting its observable title into ctvTitle
 * and its rightLabelText into buttonText. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * instance lock and writes only the views whose bits are set. Bit 0x1 marks a title change, 0x2 a
 * new view model and 0x4 a full refresh. The title field is registered again on every pass, so a
 * replaced ObservableField is tracked in place of the old one.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

import app.rightlabel.TitleRightLabelModel;

public class MealPreSelectStatusBarBinding2 extends MealPreSelectStatusBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two LinearLayouts carry ids but no bound values, so they only need slots, 5 and 6,
        // in the 7-entry array that the second constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLeftView, 5);
        sViewsWithIds.put(R.id.llRightView, 6);
    }

    public MealPreSelectStatusBarBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 7 views in the slot order the
        // next constructor casts them from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MealPreSelectStatusBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the number of observable slots; only slot 0, the title field, is ever
        // registered or handled in onFieldChange.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings has already located these views, so their tags are cleared here.
        this.buttonText.setTag(null);
        this.ctvTitle.setTag(null);
        this.ivBack.setTag(null);
        this.rightButton.setTag(null);
        this.rlStatusBar.setTag(null);
        setRootTag(root);
        // The first rebind therefore writes every view, including the content descriptions that
        // only bit 0x4 reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because 0x4 lies inside each mask tested in
        // executeBindings (0x7, 0x6 and 0x4), so it alone makes every branch run.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since this layout has no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BindingVariableIds.statusBarViewModel == variableId) {
            setStatusBarViewModel((TitleRightLabelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusBarViewModel(@Nullable TitleRightLabelModel StatusBarViewModel) {
        // Null is accepted; the next pass then writes null text into both ctvTitle and buttonText.
        this.mStatusBarViewModel = StatusBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.statusBarViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title field registered in executeBindings; changes from any other
                // slot return false and schedule nothing.
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only a whole-field notification marks the title dirty; returning true lets the framework
        // schedule the rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rightLabelTextStatusBarViewModel = null;
        java.lang.String titleGet = null;
        TitleRightLabelModel statusBarViewModel = mStatusBarViewModel;
        androidx.databinding.ObservableField<java.lang.String> statusBarViewModelTitle = null;

        // Example: a title-only change leaves dirtyFlags at 0x1, so this block rereads the title,
        // but the 0x6 test fails and buttonText is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (statusBarViewModel != null) {
                    // read statusBarViewModel.title
                    statusBarViewModelTitle = statusBarViewModel.getTitle();
                }
                // Runs even when the field is null, so a registration left from an earlier view
                // model or title field is replaced by the current one.
                updateRegistration(0, statusBarViewModelTitle);


                if (statusBarViewModelTitle != null) {
                    // read statusBarViewModel.title.get()
                    titleGet = statusBarViewModelTitle.get();
                }
            // rightLabelText is read through a plain getter, not an observable, so it is reread
            // only for a new view model or a full refresh; changing it on the same model does not
            // show until one of those bits is set.
            if ((dirtyFlags & 0x6L) != 0) {
                        if (statusBarViewModel != null) {
                            // read statusBarViewModel.rightLabelText
                            rightLabelTextStatusBarViewModel = statusBarViewModel.getRightLabelText();
                        }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, rightLabelTextStatusBarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitle, titleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivBack.setContentDescription("TODO");
                this.rightButton.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBarViewModel.title
        flag 1 (0x2L): statusBarViewModel
        flag 2 (0x4L): android.databinding.isRequired()
    flag mapping end*/
}
