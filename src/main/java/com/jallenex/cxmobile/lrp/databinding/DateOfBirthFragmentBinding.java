/*
 * Keeps a date-of-birth form's views in step with a DateOfBirthViewModel2 through Android data
 * binding. Seven LiveData values of the view model are observed under local field ids 0 to 6. When
 * one changes, onFieldChange routes it to a handler that sets that value's bit in mDirtyFlags, and
 * the framework later calls executeBindings, which reads only the values whose bits are set and
 * pushes them into the title, subtitle, dropdown and continue button. Text typed into the dropdown
 * flows back through an inverse binding listener into the view model's birthday LiveData.
 * setViewModel and invalidateAll set the bits that force every value to be read again.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import localization.LocalizedStrings;

public class DateOfBirthFragmentBinding extends FragmentDateOfBirthBinding
{
    /**
     * There are no included layouts and no views with ids only, so mapBindings returns just the
     * five tagged views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that has a view model, then reused; withViewModel points it at
     * whichever model is current.
     */
    private CtaClickListener mViewModelOnCtaClickedAndroidViewViewOnClickListener;
    /**
     * Bit meanings: 0x1 title, 0x2 field state, 0x4 birthday text, 0x8 button text, 0x10 button
     * loading, 0x20 title visibility, 0x40 subtitle, 0x80 view model replaced, 0x100 full
     * invalidation.
     */
    private long mDirtyFlags;
    /**
     * Attached to the dropdown only when executeBindings runs with bit 0x100 set, so it is wired
     * once per full invalidation.
     */
    private InverseBindingListener dropdownBirthdaytextFieldTextChanged;

    static {
        sViewsWithIds = null;
    }

    /**
     * The array holds the mapped views by index: 0 container, 1 title, 2 subtitle, 3 dropdown, 4
     * continue button. The 7 passed upward is the number of observed LiveData slots, matching
     * field ids 0 to 6 in onFieldChange.
     */
    public DateOfBirthFragmentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 7, (CXCtaButton)array[4], (CustomTextView)array[2], (CustomTextView)array[1], (CxLrpDropDown)array[3], (LinearLayout)array[0]);
        // Writes the text typed into the dropdown back to the view model
        this.dropdownBirthdaytextFieldTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textFieldInputText = CxLrpDropDown.CxLrpDropDownBinder.getTextFieldInputText(DateOfBirthFragmentBinding.this.dropdownBirthday);
                final DateOfBirthViewModel2 viewModel = DateOfBirthFragmentBinding.this.mViewModel;
                // If the view model or its birthday LiveData is null, the typed text is dropped
                // and stored nowhere.
                if (viewModel != null) {
                    final MutableLiveData<String> inputTextData = viewModel.getBirthday();
                    if (inputTextData != null) {
                        inputTextData.setValue(textFieldInputText);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Each view gets a transition tag string from resources; the button and the dropdown share
        // the same content tag.
        super.cxbtnContinue.setTag(this.cxbtnContinue.getResources().getString(R.string.transition_content_tag));
        super.cxtvDobSubTitle.setTag(this.cxtvDobSubTitle.getResources().getString(R.string.transition_subtitle_tag));
        super.cxtvDobTitle.setTag(this.cxtvDobTitle.getResources().getString(R.string.transition_header_tag));
        super.dropdownBirthday.setTag(this.dropdownBirthday.getResources().getString(R.string.transition_content_tag));
        super.llContainer.setTag(this.llContainer.getResources().getString(R.string.transition_container_tag));
        this.setRootTag(view);
        // invalidateAll replaces the flags with the 0x100 bit alone and requests the first rebind,
        // so the first pass reads every value and also wires the dropdown.
        this.invalidateAll();
    }

    public DateOfBirthFragmentBinding(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree for the 5 views and hands the resulting array to the
        // main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Each on...Changed handler acts only on BR._all, the id sent when a LiveData value changes.
     * It sets its own dirty bit under the lock and returns true so a rebind is scheduled; any
     * other id returns false and changes nothing.
     */
    public final boolean onCtaTextChanged(final MutableLiveData<String> ctaText, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onDobTitleChanged(final MutableLiveData<String> title, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onShowAnimationChanged(final MutableLiveData<Boolean> showAnimation, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSubtitleChanged(final MutableLiveData<String> subtitle, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Fires for changes made by the view model and also after the inverse listener writes typed
     * text, so the dropdown text is then set again from that same value.
     */
    public final boolean onTextFieldInputChanged(final MutableLiveData<String> inputText, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTextFieldStateChanged(final MutableLiveData<Integer> textFieldState, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onVisibilityChanged(final MutableLiveData<Boolean> titleVisible, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DateOfBirthViewModel2 mViewModel = this.mViewModel;
        int textFieldState;
        String ctaText;
        String title;
        String inputText;
        DropdownListener<CxLrpDropDown> dropdownListener;
        CtaClickListener ctaClickListener;
        boolean showAnimation;
        String subtitle;
        int titleVisibility;
        // 0x1FF covers all nine bits; when none is set, every local keeps its null, false or zero
        // default. Each mask below joins one value's bit with 0x80 and 0x100, so replacing the
        // view model or invalidating reloads everything. Example: a subtitle change sets only
        // 0x40, so only the 0x1C0 block reads and applies a value.
        if ((0x1FFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x181L) != 0x0L) {
                LiveData titleData;
                if (mViewModel != null) {
                    titleData = mViewModel.getTitle();
                }
                else {
                    titleData = null;
                }
                // updateLiveDataRegistration moves the observer for slot 0 onto the current title
                // LiveData, or drops it when that is null. The slot numbers here match the cases
                // in onFieldChange.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String)titleData.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            // Listeners depend only on the view model itself, so they are rebuilt on bits 0x80 and
            // 0x100. With no view model, both stay null and are cleared from the views.
            if ((mDirtyFlags & 0x180L) != 0x0L && mViewModel != null) {
                dropdownListener = mViewModel.getDateListener();
                CtaClickListener mViewModelOnCtaClickedAndroidViewViewOnClickListener = this.mViewModelOnCtaClickedAndroidViewViewOnClickListener;
                if (mViewModelOnCtaClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnCtaClickedAndroidViewViewOnClickListener = new CtaClickListener();
                    this.mViewModelOnCtaClickedAndroidViewViewOnClickListener = mViewModelOnCtaClickedAndroidViewViewOnClickListener;
                }
                ctaClickListener = mViewModelOnCtaClickedAndroidViewViewOnClickListener.withViewModel(mViewModel);
            }
            else {
                ctaClickListener = null;
                dropdownListener = null;
            }
            if ((mDirtyFlags & 0x182L) != 0x0L) {
                LiveData textFieldStateData;
                if (mViewModel != null) {
                    textFieldStateData = mViewModel.getBirthdayState();
                }
                else {
                    textFieldStateData = null;
                }
                this.updateLiveDataRegistration(1, textFieldStateData);
                // safeUnbox turns a missing or null state into 0.
                textFieldState = ViewDataBinding.safeUnbox(textFieldStateData != null ? (Integer)textFieldStateData.getValue() : null);
            }
            else {
                textFieldState = 0;
            }
            if ((mDirtyFlags & 0x184L) != 0x0L) {
                LiveData inputTextData;
                if (mViewModel != null) {
                    inputTextData = mViewModel.getBirthday();
                }
                else {
                    inputTextData = null;
                }
                this.updateLiveDataRegistration(2, inputTextData);
                if (inputTextData != null) {
                    inputText = (String)inputTextData.getValue();
                }
                else {
                    inputText = null;
                }
            }
            else {
                inputText = null;
            }
            if ((mDirtyFlags & 0x188L) != 0x0L) {
                LiveData ctaTextData;
                if (mViewModel != null) {
                    ctaTextData = mViewModel.getCtaButtonText();
                }
                else {
                    ctaTextData = null;
                }
                this.updateLiveDataRegistration(3, ctaTextData);
                if (ctaTextData != null) {
                    ctaText = (String)ctaTextData.getValue();
                }
                else {
                    ctaText = null;
                }
            }
            else {
                ctaText = null;
            }
            if ((mDirtyFlags & 0x190L) != 0x0L) {
                LiveData showAnimationData;
                if (mViewModel != null) {
                    showAnimationData = mViewModel.getShowCtaLoading();
                }
                else {
                    showAnimationData = null;
                }
                this.updateLiveDataRegistration(4, showAnimationData);
                // A missing or null loading flag unboxes to false.
                showAnimation = ViewDataBinding.safeUnbox(showAnimationData != null ? (Boolean)showAnimationData.getValue() : null);
            }
            else {
                showAnimation = false;
            }
            final long visibilityDirty = mDirtyFlags & 0x1A0L;
            if (visibilityDirty != 0x0L) {
                LiveData titleVisibleData;
                if (mViewModel != null) {
                    titleVisibleData = mViewModel.getShowFragmentTitle();
                }
                else {
                    titleVisibleData = null;
                }
                this.updateLiveDataRegistration(5, titleVisibleData);
                final boolean titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? (Boolean)titleVisibleData.getValue() : null);
                if (visibilityDirty != 0x0L) {
                    mDirtyFlags |= titleVisible ? 1024L : 512L;
                }
                // A false or null flag gives 8 (View.GONE) and hides the title; true gives 0
                // (View.VISIBLE).
                if (!titleVisible) {
                    titleVisibility = 8;
                }
                else {
                    titleVisibility = 0;
                }
            }
            else {
                titleVisibility = 0;
            }
            if ((mDirtyFlags & 0x1C0L) != 0x0L) {
                LiveData subtitleData;
                if (mViewModel != null) {
                    subtitleData = mViewModel.getSubTitle();
                }
                else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(6, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String)subtitleData.getValue();
                }
                else {
                    subtitle = null;
                }
            }
            else {
                subtitle = null;
            }
        }
        else {
            titleVisibility = 0;
            showAnimation = false;
            textFieldState = 0;
            ctaClickListener = null;
            dropdownListener = null;
            ctaText = null;
            subtitle = null;
            title = null;
            inputText = null;
        }
        // Views are written only for the values that were dirty, using the same masks as the
        // reading phase.
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            super.cxbtnContinue.setOnClickListener(ctaClickListener);
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(super.dropdownBirthday, dropdownListener);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            CXCtaButton.setText(super.cxbtnContinue, ctaText);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            CXCtaButton.setShowAnimation(super.cxbtnContinue, showAnimation);
        }
        if ((mDirtyFlags & 0x1C0L) != 0x0L) {
            TextViewBindingAdapter.setText(super.cxtvDobSubTitle, subtitle);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(super.cxtvDobTitle, title);
        }
        if ((mDirtyFlags & 0x1A0L) != 0x0L) {
            super.cxtvDobTitle.setVisibility(titleVisibility);
        }
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(super.dropdownBirthday, inputText);
        }
        // The inverse listener, error text and field title do not depend on the view model, so
        // they are set only on full invalidation. Both strings are looked up by key from
        // LocalizedStrings.
        if ((0x100L & mDirtyFlags) != 0x0L) {
            CxLrpDropDown.CxLrpDropDownBinder.setListener(super.dropdownBirthday, this.dropdownBirthdaytextFieldTextChanged);
            super.dropdownBirthday.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.enterDOB.field.error"));
            super.dropdownBirthday.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.enterDOB.field"));
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            super.dropdownBirthday.setTextFieldState(textFieldState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit remains, including right after construction.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than merges the flags with 0x100, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field ids 0 to 6 are the slots given to updateLiveDataRegistration; an unknown id is
        // ignored.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                return this.onSubtitleChanged((MutableLiveData)o, n2);
            }
            case 5: {
                return this.onVisibilityChanged((MutableLiveData)o, n2);
            }
            case 4: {
                return this.onShowAnimationChanged((MutableLiveData)o, n2);
            }
            case 3: {
                return this.onCtaTextChanged((MutableLiveData)o, n2);
            }
            case 2: {
                return this.onTextFieldInputChanged((MutableLiveData)o, n2);
            }
            case 1: {
                return this.onTextFieldStateChanged((MutableLiveData)o, n2);
            }
            case 0: {
                return this.onDobTitleChanged((MutableLiveData)o, n2);
            }
        }
    }

    @Override
    public void setViewModel(final DateOfBirthViewModel2 mViewModel) {
        // The model is stored before bit 0x80 is set, so the rebind reads the new model and
        // re-registers all seven LiveData slots against it.
        super.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only the viewModel variable is recognised; any other id returns false so the caller
        // knows nothing was set.
        if (BR.viewModel == n) {
            this.setViewModel((DateOfBirthViewModel2)o);
            return true;
        }
        return false;
    }

    /**
     * Click adapter for the continue button that forwards each click to the current view model's
     * onContinueClick.
     */
    public static class CtaClickListener implements View.OnClickListener
    {
        private DateOfBirthViewModel2 value;

        @Override
        public void onClick(final View view) {
            this.value.onContinueClick(view);
        }

        /**
         * Stores the model and returns itself, or returns null when the model is null, so the
         * button is then left with no click listener.
         */
        public CtaClickListener withViewModel(final DateOfBirthViewModel2 value) {
            this.value = value;
            CtaClickListener ctaClickListener;
            if (value == null) {
                ctaClickListener = null;
            }
            else {
                ctaClickListener = this;
            }
            return ctaClickListener;
        }
    }
}
