/*
 * Fills a mismatch summary layout with fixed localized text: a binding pass looks up eight message
 * keys through MessageHandler, parses six of them with Html.fromHtml into text views, and sets two
 * as plain text on CTA buttons. The constructor casts the mapped view array into typed fields,
 * clears their tags and calls invalidateAll. invalidateAll sets the single dirty bit 0x1 and
 * requests a rebind. setVariable stores nothing and no observable is registered, so once
 * executeBindings clears the bit, hasPendingBindings stays false until invalidateAll runs again.
 */
package com.ixtafen.cxmobile.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

@SuppressWarnings("unchecked")
public class MismatchSummaryBinding extends AbstractMismatchSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MismatchSummaryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects the layout's bound views into a 10-slot array with the root
        // RelativeLayout at slot 0; the second constructor indexes into it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MismatchSummaryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the number of observable slots this binding can register, so onFieldChange
        // never has a local field to handle; the array slots map in order onto the base class's
        // view parameters.
        super(bindingComponent, root, 0,
                (CXCtaButton) bindings[6], (CXCtaButton) bindings[9],
                (CustomTextView) bindings[5], (CustomTextView) bindings[4],
                (CustomTextView) bindings[8], (CustomTextView) bindings[7],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2],
                (ImageView) bindings[1]);
        // Clears the layout tags that mapBindings used to find each view.
        this.ctaAddBooking.setTag(null);
        this.ctaGuest.setTag(null);
        this.ctvAddBookingContent.setTag(null);
        this.ctvAddBookingTitle.setTag(null);
        this.ctvGuestContent.setTag(null);
        this.ctvGuestTitle.setTag(null);
        this.ctvMismatchSubTitle.setTag(null);
        this.ctvMismatchTitle.setTag(null);
        this.ivMismatchClose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the initial -1 with the one bit that
            // executeBindings tests.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the same lock invalidateAll uses, so an invalidate that
            // arrives during this pass sets the bit again and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // API level 4 is the first level with View.setContentDescription.
            if (getBuildSdkInt() >= 4) {
                this.ivMismatchClose.setContentDescription("TODO");
            }
            // The buttons receive the raw message through CXCtaButton.setText. The text views
            // below get the message passed through Html.fromHtml, so markup in those messages
            // renders as styled text.
            CXCtaButton.setText(this.ctaAddBooking, MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchCtaAdd"));
            CXCtaButton.setText(this.ctaGuest, MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchCtaGuest"));
            TextViewBindingAdapter.setText(this.ctvAddBookingContent, Html.fromHtml(MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchSummaryAdd")));
            TextViewBindingAdapter.setText(this.ctvAddBookingTitle, Html.fromHtml(MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchTitleAdd")));
            TextViewBindingAdapter.setText(this.ctvGuestContent, Html.fromHtml(MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchSummaryGuest")));
            TextViewBindingAdapter.setText(this.ctvGuestTitle, Html.fromHtml(MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchTitleGuest")));
            TextViewBindingAdapter.setText(this.ctvMismatchSubTitle, Html.fromHtml(MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchSummary")));
            TextViewBindingAdapter.setText(this.ctvMismatchTitle, Html.fromHtml(MessageHandler.getMessage("mmb.frmMmbBookingSummary.occiMismatchTitle")));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
