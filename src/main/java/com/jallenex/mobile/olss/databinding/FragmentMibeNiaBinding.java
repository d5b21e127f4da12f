/*
 * Keeps the seat preference page in step with a MibeNiaViewModel, reading four ObservableFields
 * directly from its public fields. Two of them are a notice and an exit-row disclaimer, each
 * rendered from HTML into a text view. The other two are Booleans that show or hide the disclaimer
 * views and the seat list. setViewModel and invalidateAll set bits and queue a rebind.
 * executeBindings registers listeners on the fields it reads, and their changes return through
 * onFieldChange to set per-field bits in the shared, lock-guarded mDirtyFlags.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel;

/**
 * Binds the seat preference page to a MibeNiaViewModel. Each of the four observable fields
 * owns a dirty bit, 0x10 marks a new view model and 0x20 a full invalidation.
 */
public class FragmentMibeNiaBinding extends com.jallenex.mobile.olss.databinding.SeatSelectionBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only remarkPanel, in slot 5, has an id without a bound expression; the bound views fill
     * slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.remarkPanel, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @androidx.annotation.NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    /**
     * A plain View whose visibility always matches mboundView4, the disclaimer text, because both
     * are set from one value in executeBindings.
     */
    @androidx.annotation.NonNull
    private final android.view.View mboundView3;
    @androidx.annotation.NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;

    public FragmentMibeNiaBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects the six views, slots 0 to 5, from the inflated tree in one walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMibeNiaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the count of observable local ids, cases 0 to 3 in onFieldChange. The
        // parent holds only the remark panel and the seat list; the other views are kept here.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvSeatSelection.setTag(null);
        setRootTag(root);
        // Marks everything for a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than OR-ing it in, since 0x20 is in every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, and a viewModel value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MibeNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MibeNiaViewModel ViewModel) {
        // The model is stored before bit 0x10 is set, so the queued pass sees it; a null model
        // makes every field read null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration in executeBindings: 0 is the notice, 1 the disclaimer text,
        // 2 the disclaimer switch and 3 the seat-list switch.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayPreferenceNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeExitRowDisclaimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowExitRowDisclaimer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDisplayOptions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDisplayPreferenceNotice(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayPreferenceNotice, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, sets a bit; any other id returns
        // false, and the other three handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExitRowDisclaimer(androidx.databinding.ObservableField<java.lang.String> ViewModelExitRowDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowExitRowDisclaimer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowExitRowDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayOptions(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDisplayOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets a new
        // bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned viewModelExitRowDisclaimerHtml = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExitRowDisclaimer = null;
        java.lang.String viewModelExitRowDisclaimerGet = null;
        java.lang.String viewModelDisplayPreferenceNoticeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayPreferenceNotice = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowExitRowDisclaimer = null;
        java.lang.Boolean viewModelShowExitRowDisclaimerGet = null;
        boolean viewModelShowExitRowDisclaimerValue = false;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel viewModel = mViewModel;
        android.text.Spanned viewModelDisplayPreferenceNoticeHtml = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDisplayOptions = null;
        java.lang.Boolean viewModelIsDisplayOptionsGet = null;
        boolean viewModelIsDisplayOptionsValue = false;
        int exitRowDisclaimerVisibility = 0;
        int seatSelectionVisibility = 0;

        // 0x3f covers the four field bits plus 0x10 and 0x20. Example: 0x31 below is 0x1 | 0x10 |
        // 0x20, so the notice is re-read when its field changes, when the model is replaced, or on
        // invalidateAll.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayPreferenceNotice
                        viewModelDisplayPreferenceNotice = viewModel.displayPreferenceNotice;
                    }
                    // Registration follows the current field object, and passing null drops the
                    // old listener.
                    updateRegistration(0, viewModelDisplayPreferenceNotice);


                    if (viewModelDisplayPreferenceNotice != null) {
                        // read viewModel.displayPreferenceNotice.get()
                        viewModelDisplayPreferenceNoticeGet = viewModelDisplayPreferenceNotice.get();
                    }


                    // read android.text.Html.fromHtml(viewModel.displayPreferenceNotice.get())
                    viewModelDisplayPreferenceNoticeHtml = (viewModelDisplayPreferenceNoticeGet == null) ? null : android.text.Html.fromHtml(viewModelDisplayPreferenceNoticeGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exitRowDisclaimer
                        viewModelExitRowDisclaimer = viewModel.exitRowDisclaimer;
                    }
                    updateRegistration(1, viewModelExitRowDisclaimer);


                    if (viewModelExitRowDisclaimer != null) {
                        // read viewModel.exitRowDisclaimer.get()
                        viewModelExitRowDisclaimerGet = viewModelExitRowDisclaimer.get();
                    }


                    // read android.text.Html.fromHtml(viewModel.exitRowDisclaimer.get())
                    viewModelExitRowDisclaimerHtml = (viewModelExitRowDisclaimerGet == null) ? null : android.text.Html.fromHtml(viewModelExitRowDisclaimerGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExitRowDisclaimer
                        viewModelShowExitRowDisclaimer = viewModel.showExitRowDisclaimer;
                    }
                    // The Boolean switch is registered like the text fields, so setting it re-runs
                    // only the disclaimer visibility step.
                    updateRegistration(2, viewModelShowExitRowDisclaimer);


                    if (viewModelShowExitRowDisclaimer != null) {
                        // read viewModel.showExitRowDisclaimer.get()
                        viewModelShowExitRowDisclaimerGet = viewModelShowExitRowDisclaimer.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showExitRowDisclaimer.get())
                    viewModelShowExitRowDisclaimerValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowExitRowDisclaimerGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowExitRowDisclaimerValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showExitRowDisclaimer.get()) ? View.VISIBLE : View.GONE
                    exitRowDisclaimerVisibility = ((viewModelShowExitRowDisclaimerValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDisplayOptions
                        viewModelIsDisplayOptions = viewModel.isDisplayOptions;
                    }
                    updateRegistration(3, viewModelIsDisplayOptions);


                    if (viewModelIsDisplayOptions != null) {
                        // read viewModel.isDisplayOptions.get()
                        viewModelIsDisplayOptionsGet = viewModelIsDisplayOptions.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisplayOptions.get())
                    viewModelIsDisplayOptionsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisplayOptionsGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsDisplayOptionsValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisplayOptions.get()) ? View.VISIBLE : View.GONE
                    seatSelectionVisibility = ((viewModelIsDisplayOptionsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the Spanned built from HTML, so its markup appears as styled text rather than
            // raw tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDisplayPreferenceNoticeHtml);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // View 3 and the disclaimer text share one visibility value, so they appear and
            // disappear together. The disclaimer's text has its own bit, 0x2, and is updated
            // separately below.
            this.mboundView3.setVisibility(exitRowDisclaimerVisibility);
            this.mboundView4.setVisibility(exitRowDisclaimerVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelExitRowDisclaimerHtml);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Only the seat list's visibility is bound here; its contents come from elsewhere.
            this.rvSeatSelection.setVisibility(seatSelectionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayPreferenceNotice
        flag 1 (0x2L): viewModel.exitRowDisclaimer
        flag 2 (0x4L): viewModel.showExitRowDisclaimer
        flag 3 (0x8L): viewModel.isDisplayOptions
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isDisplayOptions is false
        flag 7 (0x80L): viewModel.isDisplayOptions is true
        flag 8 (0x100L): viewModel.showExitRowDisclaimer is false
        flag 9 (0x200L): viewModel.showExitRowDisclaimer is true
    flag mapping end*/
}
