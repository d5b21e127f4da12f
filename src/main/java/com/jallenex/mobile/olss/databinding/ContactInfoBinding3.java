/*
 * Binds a contact-info view model to a layout with a radio-style tab header, a label text view,
 * two spacers and a content area. The content area nests a phone-input binding and an email-input
 * binding. The view model, its observable boolean and string fields, and the two nested bindings
 * each report changes through onFieldChange, which sets one bit in mDirtyFlags under the object
 * lock. executeBindings snapshots and clears those bits, reads only the fields whose bits are set,
 * and derives visibility, font, drawable and text values. It writes those values to the views and
 * then runs the nested bindings. A new view model must arrive through setContactInfoViewModel or
 * setVariable, so that it is registered and a rebind is queued.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Supplies the view mapping, the change tracking and the binding pass; the view references and the
 * view model field it writes are inherited from ContactInfoBinding2.
 */
public class ContactInfoBinding3 extends ContactInfoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final Space mboundView5;
    @NonNull
    private final Space mboundView6;
    // Bits 0x1..0x100 follow the observed fields by registration id, 0x400 requests a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // Sized for the nine slots of the mapped-view array, the same count passed to mapBindings
        // and to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit inside the view at index 4 and are stored at indices 7 (phone) and 8
        // (email) of the mapped array, which the constructor casts to the nested binding types.
        sIncludes.setIncludes(4, new String[] { "layout_general_phone_input", "layout_general_email_input" }, new int[] { 7, 8 }, new int[] { R.layout.layout_general_phone_input, R.layout.layout_general_email_input });
        // With no views located by plain resource id, every mapped view comes from the layout's
        // binding tags or from the includes.
        sViewsWithIds = null;
    }

    /**
     * The array built by mapBindings holds the root at index 0 and the other views at the indices
     * the second constructor casts.
     */
    public ContactInfoBinding3(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, ContactInfoBinding3.sIncludes, ContactInfoBinding3.sViewsWithIds));
    }

    public ContactInfoBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Indices 1, 2, 7 and 8 feed the superclass fields rlBookingTypeTab, ivRadioButton,
        // layoutPhone and layoutEmail; a layout with a different order would fail these casts.
        super(bindingComponent, view, 9, (ImageView)array[2], (ContactEmailBinding)array[8], (LayoutGeneralPhoneInputBinding)array[7], (RelativeLayout)array[1]);
        // Mapping is done, so the tag on each bound view is cleared.
        this.ivRadioButton.setTag(null);
        // Links each nested binding to this one as its container.
        this.setContainedBinding(this.layoutEmail);
        this.setContainedBinding(this.layoutPhone);
        (this.mboundView0 = (LinearLayout)array[0]).setTag(null);
        (this.mboundView3 = (CustomTextView)array[3]).setTag(null);
        (this.mboundView4 = (LinearLayout)array[4]).setTag(null);
        (this.mboundView5 = (Space)array[5]).setTag(null);
        (this.mboundView6 = (Space)array[6]).setTag(null);
        this.rlBookingTypeTab.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(view);
        // Queues the first pass with the full-rebind bit, so every view gets its initial value.
        this.invalidateAll();
    }

    /**
     * Only a whole-object notification (_all) marks the view model dirty with bit 0x8; a
     * notification for a single property id returns false and leaves the flags unchanged.
     */
    private boolean onContactInfoViewModelChanged(final MandatoryContactViewModel mandatoryContactViewModel, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each handler below follows one pattern: when the notified id is _all it sets its own bit
     * under the lock and returns true, telling the framework a rebind is needed. Here bit 0x40
     * reruns the label text and the visibility of the second spacer.
     */
    public final boolean onIsCurrentBookingTabChanged(final ObservableField<Boolean> observableField, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 recomputes only the root view's visibility.
     */
    public final boolean onIsLayoutDisplayChanged(final ObservableField<Boolean> observableField, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 recomputes the one visibility value shared by the first spacer and the tab header.
     */
    public final boolean onIsTabLayoutDisplayChanged(final ObservableField<Boolean> observableField, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 recomputes the radio drawable, the label font and the content visibility together.
     */
    public final boolean onIsTabOpenChanged(final ObservableField<Boolean> observableField, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x2 and 0x80 from the nested bindings fall outside every value mask in executeBindings,
     * so such a change only triggers a pass in which the nested bindings run again.
     */
    public final boolean onLayoutPhoneChanged(final LayoutGeneralPhoneInputBinding layoutGeneralPhoneInputBinding, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLayoutEmailChanged(final ContactEmailBinding contactEmailBinding, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20, and bit 0x10 in the next handler, both fall in mask 0x478, so a change to either
     * label recomputes the label view's text.
     */
    public final boolean onUseBookingLabelChanged(final ObservableField<String> observableField, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onUseOtherBookingLabelChanged(final ObservableField<String> observableField, final int n) {
        if (n == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Computes every value first and touches views only afterwards, with each setter gated by the
     * same mask that gated its computation, so defaults from untaken branches never reach a view.
     * Every mask contains 0x400, so a full rebind refreshes every view.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Flags are cleared under the lock before anything is read, so a change arriving
            // mid-pass sets its bit again and causes another pass instead of being lost; derived
            // bits below go only into the local copy.
            this.mDirtyFlags = 0L;
        }
        // Read once so every branch works on the same view model; with a null view model each
        // field is null, which safeUnbox turns into false.
        final MandatoryContactViewModel mContactInfoViewModel = super.mContactInfoViewModel;
        Drawable drawable;
        String s;
        int tabContentVisibility;
        int tabLayoutVisibility;
        int mboundView6Visibility;
        int layoutVisibility;
        boolean safeUnbox3;
        // Mask 0x57D leaves out 0x2 and 0x80, so a change reported only by a nested binding skips
        // all value work here.
        if ((0x57DL & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x409L) != 0x0L) {
                ObservableField<Boolean> isTabOpen;
                if (mContactInfoViewModel != null) {
                    isTabOpen = mContactInfoViewModel.isTabOpen;
                }
                else {
                    isTabOpen = null;
                }
                // Registers the field under id 0 so its changes return through onFieldChange;
                // repeating this on each pass keeps the registration on the current view model's
                // field.
                this.updateRegistration(0, isTabOpen);
                Boolean obj;
                if (isTabOpen != null) {
                    obj = isTabOpen.get();
                }
                else {
                    obj = null;
                }
                // A null field or null value unboxes to false, so a missing view model shows the
                // closed state.
                final boolean safeUnbox = ViewDataBinding.safeUnbox(obj);
                if ((mDirtyFlags & 0x409L) != 0x0L) {
                    long n;
                    if (safeUnbox) {
                        n = 86016L;
                    }
                    else {
                        n = 43008L;
                    }
                    mDirtyFlags |= n;
                }
                String string;
                // Example: isTabOpen true gives the bold font name, 0 (VISIBLE) for the content
                // area and the checked drawable; false gives the regular font, 8 (GONE) and the
                // unchecked drawable.
                if (safeUnbox) {
                    string = this.mboundView3.getResources().getString(R.string.font_bold);
                }
                else {
                    string = this.mboundView3.getResources().getString(R.string.font_regular);
                }
                if (safeUnbox) {
                    tabContentVisibility = 0;
                }
                else {
                    tabContentVisibility = 8;
                }
                Drawable drawable2;
                if (safeUnbox) {
                    drawable2 = AppCompatResources.getDrawable(this.ivRadioButton.getContext(), R.drawable.mmb_mandatory_radio_btn_checked);
                }
                else {
                    drawable2 = AppCompatResources.getDrawable(this.ivRadioButton.getContext(), R.drawable.mmb_mandatory_radio_btn_uncheck);
                }
                drawable = drawable2;
                s = string;
            }
            else {
                drawable = null;
                s = null;
                tabContentVisibility = 0;
            }
            if ((mDirtyFlags & 0x40CL) != 0x0L) {
                ObservableField<Boolean> isTabLayoutDisplay;
                if (mContactInfoViewModel != null) {
                    isTabLayoutDisplay = mContactInfoViewModel.isTabLayoutDisplay;
                }
                else {
                    isTabLayoutDisplay = null;
                }
                // Id 2 ties this field to bit 0x4.
                this.updateRegistration(2, isTabLayoutDisplay);
                Boolean tabLayoutDisplayed = null;
                if (isTabLayoutDisplay != null) {
                    tabLayoutDisplayed = isTabLayoutDisplay.get();
                }
                final boolean safeUnbox2 = ViewDataBinding.safeUnbox(tabLayoutDisplayed);
                if ((mDirtyFlags & 0x40CL) != 0x0L) {
                    long n2;
                    if (safeUnbox2) {
                        n2 = 1048576L;
                    }
                    else {
                        n2 = 524288L;
                    }
                    mDirtyFlags |= n2;
                }
                // The same value drives both the first spacer and the tab header at the end of the
                // method.
                if (safeUnbox2) {
                    tabLayoutVisibility = 0;
                }
                else {
                    tabLayoutVisibility = 8;
                }
            }
            else {
                tabLayoutVisibility = 0;
            }
            if ((mDirtyFlags & 0x478L) != 0x0L) {
                ObservableField<Boolean> isCurrentBookingTab;
                if (mContactInfoViewModel != null) {
                    isCurrentBookingTab = mContactInfoViewModel.isCurrentBookingTab;
                }
                else {
                    isCurrentBookingTab = null;
                }
                this.updateRegistration(6, isCurrentBookingTab);
                Boolean obj3;
                if (isCurrentBookingTab != null) {
                    obj3 = isCurrentBookingTab.get();
                }
                else {
                    obj3 = null;
                }
                safeUnbox3 = ViewDataBinding.safeUnbox(obj3);
                if ((mDirtyFlags & 0x478L) != 0x0L) {
                    long n3;
                    // These bits choose which label is read later: 0x1000000 (flag true) selects
                    // useBookingLabel and 0x800000 (flag false) selects useOtherBookingLabel, so
                    // only the label on display is registered and read.
                    if (safeUnbox3) {
                        n3 = 16777216L;
                    }
                    else {
                        n3 = 8388608L;
                    }
                    mDirtyFlags |= n3;
                }
                // Mask 0x448 leaves out the label bits, so a label change alone does not recompute
                // the second spacer.
                final long mDirtyFlags2 = mDirtyFlags & 0x448L;
                if (mDirtyFlags2 != 0L) {
                    if (mDirtyFlags2 != 0L) {
                        if (safeUnbox3) {
                            mDirtyFlags |= 131072L;
                        }
                        else {
                            mDirtyFlags |= 262144L;
                        }
                    }
                    // The second spacer is the inverse of the flag: true hides it with 8 (GONE),
                    // and false shows it.
                    if (safeUnbox3) {
                        mboundView6Visibility = 8;
                    }
                    else {
                        mboundView6Visibility = 0;
                    }
                }
                else {
                    mboundView6Visibility = 0;
                }
            }
            else {
                mboundView6Visibility = 0;
                // This false is never used, since the text that reads it is set only under the
                // same mask 0x478.
                safeUnbox3 = false;
            }
            final long mDirtyFlags3 = mDirtyFlags & 0x508L;
            if (mDirtyFlags3 != 0L) {
                ObservableField<Boolean> isLayoutDisplay;
                if (mContactInfoViewModel != null) {
                    isLayoutDisplay = mContactInfoViewModel.isLayoutDisplay;
                }
                else {
                    isLayoutDisplay = null;
                }
                // Id 8 ties this field to bit 0x100.
                this.updateRegistration(8, isLayoutDisplay);
                Boolean layoutDisplayed = null;
                if (isLayoutDisplay != null) {
                    layoutDisplayed = isLayoutDisplay.get();
                }
                final boolean safeUnbox4 = ViewDataBinding.safeUnbox(layoutDisplayed);
                if ((mDirtyFlags & 0x508L) != 0x0L) {
                    long n4;
                    if (safeUnbox4) {
                        n4 = 4194304L;
                    }
                    else {
                        n4 = 2097152L;
                    }
                    mDirtyFlags |= n4;
                }
                // This value controls the root view, so false hides the whole layout.
                if (safeUnbox4) {
                    layoutVisibility = 0;
                }
                else {
                    layoutVisibility = 8;
                }
            }
            else {
                layoutVisibility = 0;
            }
        }
        else {
            safeUnbox3 = false;
            drawable = null;
            layoutVisibility = 0;
            tabLayoutVisibility = 0;
            tabContentVisibility = 0;
            mboundView6Visibility = 0;
            s = null;
        }
        // Stays null unless bit 0x800000 was set above, that is, unless the current-booking flag
        // was false in this pass.
        String s4 = null;
        if ((mDirtyFlags & 0x800000L) != 0x0L) {
            ObservableField<String> useOtherBookingLabel;
            if (mContactInfoViewModel != null) {
                useOtherBookingLabel = mContactInfoViewModel.useOtherBookingLabel;
            }
            else {
                useOtherBookingLabel = null;
            }
            // Registered only while this is the label in use.
            this.updateRegistration(4, useOtherBookingLabel);
            if (useOtherBookingLabel != null) {
                s4 = useOtherBookingLabel.get();
            }
        }
        String s5 = null;
        // The labeled block leaves s5 with the field's value only when bit 0x1000000 is set and
        // the field exists; every other path falls through to null.
        Label_0743: {
            if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                ObservableField<String> useBookingLabel;
                if (mContactInfoViewModel != null) {
                    useBookingLabel = mContactInfoViewModel.useBookingLabel;
                }
                else {
                    useBookingLabel = null;
                }
                this.updateRegistration(5, useBookingLabel);
                if (useBookingLabel != null) {
                    s5 = useBookingLabel.get();
                    break Label_0743;
                }
            }
            s5 = null;
        }
        String s6;
        // Example: with the current-booking flag true, the label view shows useBookingLabel's
        // value; with it false, it shows useOtherBookingLabel's value.
        if ((mDirtyFlags & 0x478L) != 0x0L) {
            if (safeUnbox3) {
                s6 = s5;
            }
            else {
                s6 = s4;
            }
        }
        else {
            s6 = null;
        }
        if ((mDirtyFlags & 0x400L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivRadioButton.setContentDescription("TODO");
        }
        if ((mDirtyFlags & 0x409L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivRadioButton, drawable);
            // The label view gets its font from the open state here and its text from the label
            // choice below, under separate masks.
            TextViewBindings.bindCustomFont(this.mboundView3, s);
            this.mboundView4.setVisibility(tabContentVisibility);
        }
        if ((mDirtyFlags & 0x408L) != 0x0L) {
            // The view model goes to both nested bindings before they run at the end, so they bind
            // against the current one.
            this.layoutEmail.setViewModel(mContactInfoViewModel);
            this.layoutPhone.setViewModel(mContactInfoViewModel);
        }
        if ((mDirtyFlags & 0x508L) != 0x0L) {
            this.mboundView0.setVisibility(layoutVisibility);
        }
        if ((mDirtyFlags & 0x478L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, s6);
        }
        if ((mDirtyFlags & 0x40CL) != 0x0L) {
            this.mboundView5.setVisibility(tabLayoutVisibility);
            this.rlBookingTypeTab.setVisibility(tabLayoutVisibility);
        }
        if ((mDirtyFlags & 0x448L) != 0x0L) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        // Runs the nested bindings after this binding's own views, on every pass, whether or not
        // their bits were set.
        ViewDataBinding.executeBindingsOn(this.layoutPhone);
        ViewDataBinding.executeBindingsOn(this.layoutEmail);
    }

    /**
     * Checks this binding's own flags under the lock first, and asks the nested bindings only when
     * none are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.layoutPhone.hasPendingBindings() || this.layoutEmail.hasPendingBindings();
    }

    /**
     * Replaces all bits with 0x400 rather than adding to them, which is enough because every mask
     * in executeBindings contains that bit; the nested bindings are invalidated too before the
     * rebind is queued.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.layoutPhone.invalidateAll();
        this.layoutEmail.invalidateAll();
        this.requestRebind();
    }

    /**
     * Dispatches by the local id the object was registered under: 0, 2, 4, 5, 6 and 8 are
     * view-model fields, 3 is the view model, and 1 and 7 are the nested bindings; any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 8: {
                return this.onIsLayoutDisplayChanged((ObservableField<Boolean>)o, n2);
            }
            case 7: {
                return this.onLayoutEmailChanged((ContactEmailBinding)o, n2);
            }
            case 6: {
                return this.onIsCurrentBookingTabChanged((ObservableField<Boolean>)o, n2);
            }
            case 5: {
                return this.onUseBookingLabelChanged((ObservableField<String>)o, n2);
            }
            case 4: {
                return this.onUseOtherBookingLabelChanged((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onContactInfoViewModelChanged((MandatoryContactViewModel)o, n2);
            }
            case 2: {
                return this.onIsTabLayoutDisplayChanged((ObservableField<Boolean>)o, n2);
            }
            case 1: {
                return this.onLayoutPhoneChanged((LayoutGeneralPhoneInputBinding)o, n2);
            }
            case 0: {
                return this.onIsTabOpenChanged((ObservableField<Boolean>)o, n2);
            }
        }
    }

    /**
     * Registers the new view model under id 3 before storing it, then marks bit 0x8, announces the
     * property change and queues a rebind.
     */
    @Override
    public void setContactInfoViewModel(final MandatoryContactViewModel mContactInfoViewModel) {
        this.updateRegistration(3, mContactInfoViewModel);
        super.mContactInfoViewModel = mContactInfoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingVariableIds.contactInfoViewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the nested bindings use the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPhone.setLifecycleOwner(lifecycleOwner);
        this.layoutEmail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only stores the value in the inherited field; no bit is set and no rebind is queued.
     */
    public void setRadioBtnLabel(final String mRadioBtnLabel) {
        this.mRadioBtnLabel = mRadioBtnLabel;
    }

    /**
     * Returns true for the two variable ids this binding knows, and false for any other so the
     * caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariableIds.contactInfoViewModel == n) {
            this.setContactInfoViewModel((MandatoryContactViewModel)o);
            return true;
        }
        if (BindingVariableIds.radioBtnLabel == n) {
            this.setRadioBtnLabel((String)o);
            return true;
        }
        return false;
    }
}
