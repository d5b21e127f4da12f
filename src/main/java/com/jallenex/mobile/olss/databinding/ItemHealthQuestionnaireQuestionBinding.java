/*
 * Binds one yes/no health-questionnaire row to a RadioQuestionState: the question text, two radio
 * buttons with their titles and checked states, an error message with its icon, and an answer
 * background that turns red-bordered on an answer error. setViewModel sets bit 0x80 and
 * invalidateAll sets 0x100. Each of the seven ObservableFields read from the state is registered
 * under local field id 0 to 6, so its change sets one matching bit. executeBindings takes and
 * clears the bits and refreshes only views whose mask overlaps them. Clicks on the two buttons
 * reach the state through two reused listener objects.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.uicomponent.R;
import app.questionnaire.model.RadioQuestionState;
import resources.ResourceDrawables;

public class ItemHealthQuestionnaireQuestionBinding extends HqQuestionBinding {

    /**
     * Both stay null, so mapBindings has no included layouts to wire and no views to find only by
     * resource id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding runs; it is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Created lazily in executeBindings and kept across rebinds, so a new view model only changes
     * its target.
     */
    @Nullable
    private NoClickListener noClickListener;
    @Nullable
    private YesClickListener yesClickListener;

    public ItemHealthQuestionnaireQuestionBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a nine-slot array from the layout's views; the slot indices must match
        // the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemHealthQuestionnaireQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids (0 to 6) this binding can register, which matches
        // the cases in onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.RadioGroup) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                , (android.widget.RadioButton) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (android.widget.RadioButton) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.hqAnswer.setTag(null);
        this.hqErrorMsg.setTag(null);
        this.hqNo.setTag(null);
        this.hqNoTitle.setTag(null);
        this.hqQuestionItem.setTag(null);
        this.hqQuestionTitle.setTag(null);
        this.hqYes.setTag(null);
        this.hqYesTitle.setTag(null);
        this.ivErrorIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view shows any state until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x100 is part of every mask in
            // executeBindings and so already forces each view to refresh.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a field change that is not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false; a value of another type
        // under that id fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RadioQuestionState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RadioQuestionState ViewModel) {
        // The state is stored before 0x80 is set, so the next pass reads it. A null state binds
        // empty text, unchecked buttons, no click listeners, the white background, and visibility
        // 0 (View.VISIBLE) for the error views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so these case
        // numbers must stay in step with those calls.
        switch (localFieldId) {
            case 0 :
                return onNoCheckedChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNoTitleChange((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onErrorMsgChange((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onErrorVisibilityChange((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onAnswerBackgroundChange((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onYesCheckedChange((ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onYesTitleChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNoCheckedChange(ObservableField<java.lang.Boolean> NoChecked, int fieldId) {
        // Each handler marks only its own bit and only for BR._all, the id that
        // ObservableField.set reports; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoTitleChange(ObservableField<java.lang.String> NoTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorMsgChange(ObservableField<java.lang.String> ErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorVisibilityChange(ObservableField<java.lang.Integer> ErrorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAnswerBackgroundChange(ObservableField<java.lang.Boolean> AnswerBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onYesCheckedChange(ObservableField<java.lang.Boolean> YesChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onYesTitleChange(ObservableField<java.lang.String> YesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass works on the same state even if
        // setViewModel runs meanwhile.
        RadioQuestionState viewModel = mViewModel;
        java.lang.String viewModelGetMessage = null;
        java.lang.String viewModelNoTitleGet = null;
        java.lang.String viewModelErrorMsgGet = null;
        int ViewModelErrorVisibilityGet = 0;
        android.graphics.drawable.Drawable hqAnswerAndroidDrawableBgGeneralRectRedBorderHqAnswerAndroidDrawableBgRectWhite = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelYes = null;
        boolean ViewModelRadioExistErrorGet = false;
        java.lang.String ViewModelYesTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorMsgVisibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRadioExistError = null;
        android.view.View.OnClickListener noClickListenerValueNull = null;
        android.view.View.OnClickListener yesClickListenerSetValueViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYesTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;
        boolean ViewModelYesGet = false;
        boolean ViewModelNoGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoTitle = null;

        // 0x180 means a new view model or a full invalidate; the message and click targets depend
        // only on the state object, not on any observable field.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.message
                viewModelGetMessage = viewModel.getMessage();

                if(yesClickListener == null){
                    yesClickListener = new YesClickListener();
                }
                // Points the reused listener at the current state; setValue returns the listener
                // itself here because the state is non-null.
                yesClickListenerSetValueViewModel = yesClickListener.setValue(viewModel);
                if ((noClickListener) == null) {
                    noClickListener = new NoClickListener();
                }
                noClickListenerValueNull = noClickListener.setValue(viewModel);
            }
        }
        // 0x181 is 0x100 | 0x80 | 0x1, so the no button is rebound on a full invalidate, a new
        // state, or a change of its own field.
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.no
                viewModelNo = viewModel.isNo();
            }
            // Registration runs even when the field is null, so a field left over from a previous
            // state stops being watched under id 0.
            updateRegistration(0, viewModelNo);


                if (viewModelNo != null) {
                    // read app.questionnaire.model.RadioQuestionState.no.get()
                ViewModelNoGet2 = ViewDataBinding.safeUnbox(viewModelNo.get());
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.noTitle
                viewModelNoTitle = viewModel.getNoTitle();
            }
            updateRegistration(1, viewModelNoTitle);


                if (viewModelNoTitle != null) {
                    // read app.questionnaire.model.RadioQuestionState.noTitle.get()
                viewModelNoTitleGet = viewModelNoTitle.get();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.errorMsg
                viewModelErrorMsg = viewModel.getErrorMsg();
            }
            updateRegistration(2, viewModelErrorMsg);


                if (viewModelErrorMsg != null) {
                    // read app.questionnaire.model.RadioQuestionState.errorMsg.get()
                viewModelErrorMsgGet = viewModelErrorMsg.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.errorMsgVisibility
                viewModelErrorMsgVisibility = viewModel.getErrorMsgVisibility();
            }
            updateRegistration(3, viewModelErrorMsgVisibility);


                if (viewModelErrorMsgVisibility != null) {
                    // read app.questionnaire.model.RadioQuestionState.errorMsgVisibility.get()
                ViewModelErrorVisibilityGet = ViewDataBinding.safeUnbox(viewModelErrorMsgVisibility.get());
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.radioExistError
                viewModelRadioExistError = viewModel.isRadioExistError();
            }
            updateRegistration(4, viewModelRadioExistError);


                if (viewModelRadioExistError != null) {
                    // read app.questionnaire.model.RadioQuestionState.radioExistError.get()
                ViewModelRadioExistErrorGet = ViewDataBinding.safeUnbox(viewModelRadioExistError.get());
            }
        if((dirtyFlags & 0x190L) != 0) {
            // true picks the red-bordered drawable from the ui component resources, false picks
            // the white one from the app's own resources. For example, a radioExistError holding
            // true gives hqAnswer the red border on this pass.
            if(ViewModelRadioExistErrorGet) {
                    dirtyFlags |= 0x400L;
                    hqAnswerAndroidDrawableBgGeneralRectRedBorderHqAnswerAndroidDrawableBgRectWhite = ResourceDrawables.getDrawable(hqAnswer.getContext(), R.drawable.bg_general_rect_red_border
                );
            }
            else {
                    dirtyFlags |= 0x200L;
                    hqAnswerAndroidDrawableBgGeneralRectRedBorderHqAnswerAndroidDrawableBgRectWhite = ResourceDrawables.getDrawable(hqAnswer.getContext(), com.jallenex.mobile.olss.R.drawable.bg_rect_white
                );
            }
        }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.yes
                viewModelYes = viewModel.isYes();
            }
            updateRegistration(5, viewModelYes);


                if (viewModelYes != null) {
                    // read app.questionnaire.model.RadioQuestionState.yes.get()
                ViewModelYesGet = ViewDataBinding.safeUnbox(viewModelYes.get());
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read app.questionnaire.model.RadioQuestionState.yesTitle
                viewModelYesTitle = viewModel.getYesTitle();
            }
            updateRegistration(6, viewModelYesTitle);


                if (viewModelYesTitle != null) {
                    // read app.questionnaire.model.RadioQuestionState.yesTitle.get()
                ViewModelYesTitleGet = viewModelYesTitle.get();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Uses the same 0x190 mask as the block that chose the drawable, so the background set
            // here is always the one chosen in this pass.
            ViewBindingAdapter.setBackground(this.hqAnswer, hqAnswerAndroidDrawableBgGeneralRectRedBorderHqAnswerAndroidDrawableBgRectWhite);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.hqErrorMsg, viewModelErrorMsgGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // One visibility value drives both the error text and its icon, so they show and hide
            // together.
            this.hqErrorMsg.setVisibility(ViewModelErrorVisibilityGet);
            this.ivErrorIcon.setVisibility(ViewModelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.hqNo, ViewModelNoGet2);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.hqNo.setOnClickListener(noClickListenerValueNull);
            // The question message goes through the project's hyperlink HTML adapter instead of
            // plain setText; the two button listeners are set in this same block.
            TextViewBindings.bindHyperlinkHtml(this.hqQuestionTitle, viewModelGetMessage);
            this.hqYes.setOnClickListener(yesClickListenerSetValueViewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.hqNoTitle, viewModelNoTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.hqYes, ViewModelYesGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.hqYesTitle, ViewModelYesTitleGet);
        }
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            // Only a full invalidation reaches this, so the icon's content description is not
            // reapplied on field or view-model changes.
            if ((dirtyFlags & 0x100L) != 0) {

                this.ivErrorIcon.setContentDescription("TODO");
            }
        }
    }
    // Listener Stub Implementations
    public static class NoClickListener implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this value. executeBindings attaches the listener only through
         * setValue's return value, which is null when the state is null.
         */
        private RadioQuestionState value;
        public NoClickListener setValue(RadioQuestionState value) {
            this.value = value;
            // Returning null for a null state lets the result go straight to setOnClickListener,
            // which then clears the button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the state's no handler.
            this.value.onNoSelected(view);
        }
    }
    public static class YesClickListener implements android.view.View.OnClickListener{
        /**
         * Same contract as NoClickListener: a null state yields no listener, and a non-null one
         * receives clicks through onYesSelected.
         */
        private RadioQuestionState value;
        public YesClickListener setValue(RadioQuestionState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onYesSelected(view);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): noChecked
        flag 1 (0x2L): noTitle
        flag 2 (0x4L): errorMsg
        flag 3 (0x8L): errorVisibility
        flag 4 (0x10L): answerBackground
        flag 5 (0x20L): yesChecked
        flag 6 (0x40L): yesTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.radioExistError false ? bg_rect_white : bg_general_rect_red_border
        flag 10 (0x400L): viewModel.radioExistError true ? bg_general_rect_red_border : bg_rect_white
    flag mapping end*/
}
