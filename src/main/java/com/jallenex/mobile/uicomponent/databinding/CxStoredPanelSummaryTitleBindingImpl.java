/*
 * Keeps a summary-title row in step with a StoredTDSummaryViewModel: the title text, an error
 * message with its icon, a red-border or white background, and a show-more or show-less arrow.
 * setSummaryvm and the per-field change handlers only set bits in mDirtyFlags and ask for a
 * rebind. Later, executeBindings takes and clears those bits, re-reads only the view-model fields
 * whose bits are set, re-registers their observers and pushes the values into the views. Clicks on
 * the title container go to the view model's onSummaryTitleClick through one click callback, which
 * the first bind attaches.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.BR;

import resources.ResourceDrawables;

/**
 * Implements the callback Listener interface so that mCallback2 can route clicks back into
 * _internalCallbackOnClick.
 */
public class CxStoredPanelSummaryTitleBindingImpl extends CxStoredPanelSummaryTitleBinding implements com.jallenex.mobile.uicomponent.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every bound view is found by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public CxStoredPanelSummaryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 6 slots. bindings[0] is the root LinearLayout
        // and bindings[1] to bindings[5] are the tagged children, which the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelSummaryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields this binding tracks: ids 0 to 4, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // mapBindings found these views by their layout tags, so the tags are cleared now that the
        // views are held in fields.
        this.ctvCxTextInputFieldNotifyMessage.setTag(null);
        this.ivErrorIcon.setTag(null);
        this.ivShowMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSummaryTitleContainer.setTag(null);
        this.tvSelectSolleBex.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.jallenex.mobile.uicomponent.generated.callback.OnClickListener(this, 1);
        // Sets only the initial-binding bit. Because 0x20 is in every mask in executeBindings, the
        // first pass refreshes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every block of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes close together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set by another thread is not missed.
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
        // Only the summaryvm variable is accepted. Any other id returns false so the caller knows
        // this layout has no such variable.
        if (BR.summaryvm == variableId) {
            setSummaryvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel Summaryvm) {
        // Moves the observer from the old view model to the new one as local field 4, so the new
        // instance's own change notices reach onChangeSummaryvm. Passing null only drops the
        // registration.
        updateRegistration(4, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized(this) {
            // 0x10 is in every field mask, so a new view model makes the next pass re-read all
            // four observable fields and re-register them on the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.summaryvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 1 the error
        // message, 2 the error-notice flag, 3 the expanded flag and 4 the view model. Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryvmStoredSummaryTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSummaryvmErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSummaryvmShouldDisplayErrorNotice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSummaryvmIsTitleExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSummaryvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredSummaryTitle(androidx.databinding.ObservableField<java.lang.String> SummaryvmStoredSummaryTitle, int fieldId) {
        // ObservableField reports a set as BR._all, so only that id marks the title dirty (bit
        // 0x1). Notices with any other id return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmErrorMessage(androidx.databinding.ObservableField<java.lang.String> SummaryvmErrorMessage, int fieldId) {
        // Same rule as for the title, marking bit 0x2 for the error message.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmShouldDisplayErrorNotice(androidx.databinding.ObservableField<java.lang.Boolean> SummaryvmShouldDisplayErrorNotice, int fieldId) {
        // Same rule, marking bit 0x4 for the error-notice flag, which drives visibility and
        // background together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmIsTitleExpanded(androidx.databinding.ObservableField<java.lang.Boolean> SummaryvmIsTitleExpanded, int fieldId) {
        // Same rule, marking bit 0x8 for the expanded flag, which picks the arrow icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel Summaryvm, int fieldId) {
        // A BR._all notice from the view model itself marks 0x10, the same bit setSummaryvm sets,
        // so all its fields are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single view-model reference even if
        // setSummaryvm runs meanwhile.
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel summaryvm = mSummaryvm;
        // These defaults are written only to views whose block below ran. When a block is skipped,
        // its value is never used.
        int errorNoticeVisibility = 0;
        java.lang.String summaryvmStoredSummaryTitleGet = null;
        java.lang.String summaryvmErrorMessageGet = null;
        android.graphics.drawable.Drawable summaryTitleContainerBackground = null;
        android.graphics.drawable.Drawable showMoreIcon = null;

        // 0x3f is the union of all six bits. If none is set, nothing below reads the view model.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 is 0x20 + 0x10 + 0x1, so the title is re-read on the first bind, when the
                // view model is replaced, or when the title field changes.
                if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> summaryvmStoredSummaryTitle = null;
                    if (summaryvm != null) {
                        // read summaryvm.storedSummaryTitle
                        summaryvmStoredSummaryTitle = summaryvm.storedSummaryTitle;
                    }
                    // Re-registering on every pass keeps the observer on the current view model's
                    // field. With a null view model the registration is dropped and the text
                    // becomes null.
                    updateRegistration(0, summaryvmStoredSummaryTitle);
                    if (summaryvmStoredSummaryTitle != null) {
                        // read summaryvm.storedSummaryTitle.get()
                        summaryvmStoredSummaryTitleGet = summaryvmStoredSummaryTitle.get();
                    }
                }
                // 0x32 is 0x20 + 0x10 + 0x2, the error-message bit with the two shared bits.
                if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> summaryvmErrorMessage = null;
                    if (summaryvm != null) {
                        // read summaryvm.errorMessage
                        summaryvmErrorMessage = summaryvm.errorMessage;
                    }
                    updateRegistration(1, summaryvmErrorMessage);
                    if (summaryvmErrorMessage != null) {
                        // read summaryvm.errorMessage.get()
                        summaryvmErrorMessageGet = summaryvmErrorMessage.get();
                    }
                }
                // 0x34 is 0x20 + 0x10 + 0x4, the error-notice bit with the two shared bits.
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> summaryvmShouldDisplayErrorNotice = null;
                    if (summaryvm != null) {
                        // read summaryvm.shouldDisplayErrorNotice
                        summaryvmShouldDisplayErrorNotice = summaryvm.shouldDisplayErrorNotice;
                    }
                    updateRegistration(2, summaryvmShouldDisplayErrorNotice);
                    java.lang.Boolean summaryvmShouldDisplayErrorNoticeGet = null;
                    if (summaryvmShouldDisplayErrorNotice != null) {
                        // read summaryvm.shouldDisplayErrorNotice.get()
                        summaryvmShouldDisplayErrorNoticeGet = summaryvmShouldDisplayErrorNotice.get();
                    }
                    // safeUnbox turns a null Boolean into false. A missing view model or an unset
                    // flag therefore hides the notice and selects the white background.
                    boolean shouldDisplayErrorNotice = androidx.databinding.ViewDataBinding.safeUnbox(summaryvmShouldDisplayErrorNoticeGet);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(shouldDisplayErrorNotice) {
                                dirtyFlags |= 0xa00L;
                        }
                        else {
                                dirtyFlags |= 0x500L;
                        }
                    }
                    // Example: true gives VISIBLE with the red-border background, and false gives
                    // GONE with the white solid background.
                    errorNoticeVisibility = shouldDisplayErrorNotice ? android.view.View.VISIBLE : android.view.View.GONE;
                    summaryTitleContainerBackground = ResourceDrawables.getDrawable(rlSummaryTitleContainer.getContext(), shouldDisplayErrorNotice ? com.jallenex.mobile.uicomponent.R.drawable.bg_general_rect_red_border : com.jallenex.mobile.uicomponent.R.drawable.bg_general_rect_white_solid);
                }
                // 0x38 is 0x20 + 0x10 + 0x8, the expanded bit with the two shared bits.
                if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> summaryvmIsTitleExpanded = null;
                    if (summaryvm != null) {
                        // read summaryvm.isTitleExpanded
                        summaryvmIsTitleExpanded = summaryvm.isTitleExpanded;
                    }
                    updateRegistration(3, summaryvmIsTitleExpanded);
                    java.lang.Boolean summaryvmIsTitleExpandedGet = null;
                    if (summaryvmIsTitleExpanded != null) {
                        // read summaryvm.isTitleExpanded.get()
                        summaryvmIsTitleExpandedGet = summaryvmIsTitleExpanded.get();
                    }
                    // A null view model or null value counts as collapsed, so the down-pointing
                    // show-more icon is chosen.
                    boolean isTitleExpanded = androidx.databinding.ViewDataBinding.safeUnbox(summaryvmIsTitleExpandedGet);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(isTitleExpanded) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // Expanded shows the up-pointing show-less icon and collapsed shows the
                    // down-pointing show-more icon, loaded through the arrow view's own context.
                    showMoreIcon = ResourceDrawables.getDrawable(this.ivShowMore.getContext(), isTitleExpanded ? com.jallenex.mobile.uicomponent.R.drawable.icon_general_show_less_up : com.jallenex.mobile.uicomponent.R.drawable.icon_show_more_down);
                }
        }
        // Example: a new error message sets only 0x2. 0x2 & 0x32 is nonzero, so the text is set,
        // while 0x34, 0x38 and 0x31 all mask to zero and those views keep their state.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCxTextInputFieldNotifyMessage, summaryvmErrorMessageGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The message text and the error icon share one visibility, so they appear and
            // disappear together.
            this.ctvCxTextInputFieldNotifyMessage.setVisibility(errorNoticeVisibility);
            this.ivErrorIcon.setVisibility(errorNoticeVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlSummaryTitleContainer, summaryTitleContainerBackground);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivShowMore, showMoreIcon);
        }
        // Only the initial-binding bit attaches the listener. It does not depend on the view
        // model, because the callback reads mSummaryvm when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rlSummaryTitleContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectSolleBex, summaryvmStoredSummaryTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel summaryvm = mSummaryvm;
        boolean summaryvmJavaLangObjectNull = false;

        // The view model current at click time is used, and when none is set the click is dropped.
        summaryvmJavaLangObjectNull = (summaryvm) != (null);
        if (summaryvmJavaLangObjectNull) {
            summaryvm.onSummaryTitleClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 storedSummaryTitle, 0x2 errorMessage, 0x4 shouldDisplayErrorNotice,
    // 0x8 isTitleExpanded, 0x10 summaryvm, 0x20 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
