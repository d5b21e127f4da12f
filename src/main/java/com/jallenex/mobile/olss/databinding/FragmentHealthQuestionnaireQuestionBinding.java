/*
 * Keeps the health questionnaire page's views in step with a HealthDeclarationViewModel.
 * setViewModel or invalidateAll sets dirty bits and queues a rebind, and executeBindings later
 * reads the marked ObservableFields and pushes their values into the views. Each of the ten
 * observable fields gets a local id from 0 to 9, and executeBindings registers a listener on it
 * with updateRegistration. When a field fires, onFieldChange routes its id to a handler that sets
 * that field's own bit. The only state these paths share is mDirtyFlags, always read or written
 * while synchronized on this. Bits 0x400 (a new view model) and 0x800 (full invalidation) appear
 * in every mask, so either one refreshes every view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import app.questionnaire.model.HealthDeclarationViewModel;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

/**
 * The view fields such as bodyContainer and the mViewModel field are inherited from
 * HqTermsBinding; this class assigns them, clears their tags and drives them from the view model.
 */
public class FragmentHealthQuestionnaireQuestionBinding extends com.jallenex.mobile.olss.databinding.HqTermsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no bound expression to their slot in the bindings array;
     * slots 10 to 12 come after the bound slots 0 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.hqQuestionList, 11);
        sViewsWithIds.put(R.id.pageContainer, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the inflated tree once to collect 13 views, slots 0 to 12, into an array, then hands
     * that array to the main constructor.
     */
    public FragmentHealthQuestionnaireQuestionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentHealthQuestionnaireQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable local ids, which matches cases 0 to 9 in
        // onFieldChange; the casts fix which view type each slot must hold.
        super(bindingComponent, root, 10
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Bound views have their layout tags cleared here once they are captured, and setRootTag
        // below stores this binding on the root view.
        this.bodyContainer.setTag(null);
        this.cannotProceedPage.setTag(null);
        this.hqAcceptTnc.setTag(null);
        this.hqReminder.setTag(null);
        this.hqTerms.setTag(null);
        this.hqTitle.setTag(null);
        this.hqTncErrorMsg.setTag(null);
        // The root RelativeLayout in slot 0 has no field in the parent class, so it is kept in
        // this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeReminder.setTag(null);
        this.negativeTitle.setTag(null);
        setRootTag(root);
        // Marks everything for a first full bind before the binding is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x800 instead of OR-ing it in: since 0x800 is in every mask in executeBindings,
        // any other pending bit would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Queues a later executeBindings pass rather than setting views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the read takes the same lock as every
        // other access to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the state unchanged and returns
        // false, which tells the caller that the variable does not belong to this layout. A
        // viewModel value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HealthDeclarationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable HealthDeclarationViewModel ViewModel) {
        // Stores the model before it sets bit 0x400, so the queued pass reads the new model. A
        // null model is allowed: on the next pass every field read yields null, and each
        // registration is pointed at null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the local id that executeBindings gave to updateRegistration, so case n must
        // handle the field registered under n. For example, id 1 is the field from getPageTitle,
        // and it is routed to onChangeNegativeTitle, which sets 0x2. Returning true asks for a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTncErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNegativeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTncErrorVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeNegativeReminder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHqReminder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAcceptState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeBodyVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCannotProceedVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeHqTerms((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHqTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTncErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelHqTncErrorMsg, int fieldId) {
        // ObservableField.set reports its change with field id BR._all, and only that id sets bit
        // 0x1 here. Any other id returns false and leaves the flags alone. The nine handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNegativeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 belongs to the field registered under id 1. executeBindings reads it
                    // from getPageTitle and shows it in negativeTitle.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTncErrorVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTncErrorMsgVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNegativeReminder(androidx.databinding.ObservableField<java.lang.String> ViewModelPageBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 belongs to the field registered under id 3. executeBindings reads it
                    // from getPageBody and shows it in negativeReminder.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHqReminder(androidx.databinding.ObservableField<java.lang.String> ViewModelHqReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAcceptState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckBoxState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 belongs to the checkBoxState field, which executeBindings passes to
                    // hqAcceptTnc.setCheckboxState.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBodyVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFirstPageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 belongs to firstPageVisibility, which drives bodyContainer; bit
                    // 0x80 below drives cannotProceedPage.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCannotProceedVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSecPageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHqTerms(androidx.databinding.ObservableField<java.lang.String> ViewModelHqTnc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 belongs to the hqTnc field, which executeBindings shows in the
                    // hqTerms view.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHqTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHqTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A field that changes while the views are
        // being set then marks a fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0. Each setter below is guarded by the same mask as the
        // block that fills its value, so a value that is skipped is never used.
        java.lang.Integer viewModelTncErrorMsgVisibilityGet = null;
        java.lang.String viewModelHqTncGet = null;
        int viewModelTncErrorMsgVisibilityValue = 0;
        java.lang.String viewModelHqTncErrorMsgGet = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelHqAcceptTncListener = null;
        java.lang.String viewModelHqTitleGet = null;
        java.lang.Integer viewModelSecPageVisibilityGet = null;
        java.lang.String viewModelHqReminderGet = null;
        java.lang.Integer viewModelFirstPageVisibilityGet = null;
        java.lang.String viewModelPageTitleGet = null;
        int viewModelSecPageVisibilityValue = 0;
        int viewModelCheckBoxStateValue = 0;
        HealthDeclarationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHqTncErrorMsg = null;
        java.lang.String viewModelPageBodyGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPageBody = null;
        java.lang.Integer viewModelCheckBoxStateGet = null;
        int viewModelFirstPageVisibilityValue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCheckBoxState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHqReminder = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSecPageVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHqTnc = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFirstPageVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTncErrorMsgVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHqTitle = null;

        // 0xfff covers bits 0 to 11, the full range in the flag mapping.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: 0xc01 is bit 0x1 plus 0x400 and 0x800, so hqTncErrorMsg is re-read when
            // that field changes, when a new view model is set, or after invalidateAll. Every
            // block below is built the same way from its own bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hqTncErrorMsg
                        viewModelHqTncErrorMsg = viewModel.getHqTncErrorMsg();
                    }
                    // Registering even when the field is null moves the listener for id 0 onto the
                    // current field object, so a field that is replaced or removed stops driving
                    // this view.
                    updateRegistration(0, viewModelHqTncErrorMsg);


                    if (viewModelHqTncErrorMsg != null) {
                        // read viewModel.hqTncErrorMsg.get()
                        viewModelHqTncErrorMsgGet = viewModelHqTncErrorMsg.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.getPageTitle();
                    }
                    updateRegistration(1, viewModelPageTitle);


                    if (viewModelPageTitle != null) {
                        // read viewModel.pageTitle.get()
                        viewModelPageTitleGet = viewModelPageTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tncErrorMsgVisibility
                        viewModelTncErrorMsgVisibility = viewModel.getTncErrorMsgVisibility();
                    }
                    updateRegistration(2, viewModelTncErrorMsgVisibility);


                    if (viewModelTncErrorMsgVisibility != null) {
                        // read viewModel.tncErrorMsgVisibility.get()
                        viewModelTncErrorMsgVisibilityGet = viewModelTncErrorMsgVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tncErrorMsgVisibility.get())
                    viewModelTncErrorMsgVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTncErrorMsgVisibilityGet);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageBody
                        viewModelPageBody = viewModel.getPageBody();
                    }
                    updateRegistration(3, viewModelPageBody);


                    if (viewModelPageBody != null) {
                        // read viewModel.pageBody.get()
                        viewModelPageBodyGet = viewModelPageBody.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hqReminder
                        viewModelHqReminder = viewModel.getHqReminder();
                    }
                    updateRegistration(4, viewModelHqReminder);


                    if (viewModelHqReminder != null) {
                        // read viewModel.hqReminder.get()
                        viewModelHqReminderGet = viewModelHqReminder.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkBoxState
                        viewModelCheckBoxState = viewModel.getCheckBoxState();
                    }
                    updateRegistration(5, viewModelCheckBoxState);


                    if (viewModelCheckBoxState != null) {
                        // read viewModel.checkBoxState.get()
                        viewModelCheckBoxStateGet = viewModelCheckBoxState.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkBoxState.get())
                    viewModelCheckBoxStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckBoxStateGet);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstPageVisibility
                        viewModelFirstPageVisibility = viewModel.getFirstPageVisibility();
                    }
                    updateRegistration(6, viewModelFirstPageVisibility);


                    if (viewModelFirstPageVisibility != null) {
                        // read viewModel.firstPageVisibility.get()
                        viewModelFirstPageVisibilityGet = viewModelFirstPageVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstPageVisibility.get())
                    viewModelFirstPageVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstPageVisibilityGet);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secPageVisibility
                        viewModelSecPageVisibility = viewModel.getSecPageVisibility();
                    }
                    updateRegistration(7, viewModelSecPageVisibility);


                    if (viewModelSecPageVisibility != null) {
                        // read viewModel.secPageVisibility.get()
                        viewModelSecPageVisibilityGet = viewModelSecPageVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secPageVisibility.get())
                    viewModelSecPageVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecPageVisibilityGet);
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hqTnc
                        viewModelHqTnc = viewModel.getHqTnc();
                    }
                    updateRegistration(8, viewModelHqTnc);


                    if (viewModelHqTnc != null) {
                        // read viewModel.hqTnc.get()
                        viewModelHqTncGet = viewModelHqTnc.get();
                    }
            }
            // The checkbox listener comes from a plain getter, not an ObservableField. It has no
            // bit or registration of its own, so it is fetched again only for a new view model or
            // a full invalidation.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hqAcceptTncListener
                        viewModelHqAcceptTncListener = viewModel.getCheckboxOnChangeListener();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hqTitle
                        viewModelHqTitle = viewModel.getHqTitle();
                    }
                    updateRegistration(9, viewModelHqTitle);


                    if (viewModelHqTitle != null) {
                        // read viewModel.hqTitle.get()
                        viewModelHqTitleGet = viewModelHqTitle.get();
                    }
            }
        }
        // Setters run only after every value has been read. Each one uses the same mask as the
        // read that produced its value, so a view is touched only when its source changed.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.bodyContainer.setVisibility(viewModelFirstPageVisibilityValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.cannotProceedPage.setVisibility(viewModelSecPageVisibilityValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.hqAcceptTnc.setCheckboxState(viewModelCheckBoxStateValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.hqAcceptTnc.setOnCheckedChangeListener(viewModelHqAcceptTncListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Reminder, terms and both title views go through the project's bindHyperlinkHtml
            // adapter; the error message below is set as plain text instead.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.hqReminder, viewModelHqReminderGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.hqTerms, viewModelHqTncGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.hqTitle, viewModelHqTitleGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hqTncErrorMsg, viewModelHqTncErrorMsgGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The error text and its visibility have separate bits, 0x1 and 0x4, so either can
            // change without touching the other.
            this.hqTncErrorMsg.setVisibility(viewModelTncErrorMsgVisibilityValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.negativeReminder, viewModelPageBodyGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.negativeTitle, viewModelPageTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hqTncErrorMsg
        flag 1 (0x2L): viewModel.pageTitle
        flag 2 (0x4L): viewModel.tncErrorMsgVisibility
        flag 3 (0x8L): viewModel.pageBody
        flag 4 (0x10L): viewModel.hqReminder
        flag 5 (0x20L): viewModel.checkBoxState
        flag 6 (0x40L): viewModel.firstPageVisibility
        flag 7 (0x80L): viewModel.secPageVisibility
        flag 8 (0x100L): viewModel.hqTnc
        flag 9 (0x200L): viewModel.hqTitle
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
