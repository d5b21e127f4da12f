/*
 * Binds a baggage summary screen: it maps fourteen view slots from the root, wraps three
 * notice-item includes and a call-to-action include, and fills each notice with a drawable icon
 * and a localized title. All state is one mDirtyFlags bitmask guarded by synchronizing on this.
 * Setters and child-change callbacks set bits, and executeBindings takes and clears them in one
 * step, then does only the work those bits select. Invalidation, lifecycle owner, pending checks
 * and binding passes all cascade to the four child bindings, so the included layouts stay in step
 * with this one.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import resources.ResourceDrawables;
import model.CtaModel;
import localization.LocalizedStrings;

public class BaggageSummaryBinding extends BaggageSummaryBaseBinding {

    /**
     * Describes which slots hold included layouts; its size of 14 must match the count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views reached by id, slots 4 and 9 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Child binding for the included call-to-action layout at slot 8; executeBindings hands it the
     * CtaModel.
     */
    private final ButtonBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Bits 1, 2 and 4 record changes in the dangerous-goods, lithium and security includes, bit 8
     * a new CtaModel, and bit 16 a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 14 slots, which the second constructor
     * unpacks.
     */
    public BaggageSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public BaggageSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped with StatusBarBinding.bind only when present, and is null otherwise.
        // Slots 5 to 7 are the notice includes and slots 9 to 13 the id-mapped views, passed to
        // the base class with 3 local fields.
        super(bindingComponent, root, 3, bindings[4] != null ? StatusBarBinding.bind((View) bindings[4]) : null, (LinearLayout) bindings[10], (IconTitleDetailBinding) bindings[5], (IconTitleDetailBinding) bindings[6], (IconTitleDetailBinding) bindings[7], (CustomTextView) bindings[12], (CustomTextView) bindings[11], (CustomTextView) bindings[13], (CustomTextView) bindings[9]);
        // Marks each include as contained by this binding; executeBindingsOn below then drives
        // their passes.
        this.setContainedBinding(llDangerousGoods);
        this.setContainedBinding(llLithium);
        this.setContainedBinding(llSecurity);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the bound views are cleared once mapped; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ButtonBinding) bindings[8];
        this.setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass, so icons, titles and the CTA are
        // applied even if no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public void setCtaModel(CtaModel ctaModel) {
        // The model is stored before bit 8 is raised, so the next executeBindings reads the new
        // value. requestRebind then schedules that pass.
        this.mCtaModel = ctaModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    /**
     * Only a whole-object change (BR._all) in the lithium include marks bit 2; any other field id
     * returns false and leaves the flags untouched.
     */
    public final boolean onLithiumChanged(IconTitleDetailBinding llLithium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for the security include, using bit 4.
     */
    public final boolean onSecurityChanged(IconTitleDetailBinding llSecurity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and zeroing the flags inside one lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CtaModel ctaModel = this.mCtaModel;
        // 24 is bits 8 and 16, so the CTA is pushed on a new model or a full invalidation. Flags 8
        // or 16 give a nonzero mask, while flags of 2 alone give 0 and skip it.
        long ctaModelFlags = 24L & dirtyFlags;
        // Bit 16 is set only by invalidateAll here, so icons and localized titles load once per
        // full invalidation, not on every CTA change.
        if ((dirtyFlags & 16L) != 0L) {
            this.llDangerousGoods.setIcon(ResourceDrawables.getDrawable(this.getRoot().getContext(), R.drawable.baggage_dg_icon));
            this.llDangerousGoods.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.dangerousGoodsTitle"));
            this.llLithium.setIcon(ResourceDrawables.getDrawable(this.getRoot().getContext(), R.drawable.baggage_lithium_icon));
            this.llLithium.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.lithiumBatteriesTitle"));
            this.llSecurity.setIcon(ResourceDrawables.getDrawable(this.getRoot().getContext(), R.drawable.baggage_security_icon));
            this.llSecurity.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.securityNoticeTitle"));
            TextViewBindingAdapter.setText(this.mboundView2, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.noticeTitle"));
            if (getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription("TODO");
            }
        }

        if (ctaModelFlags != 0L) {
            this.mboundView01.setCtaModel(ctaModel);
        }

        // Children run after the setters above, so new icons, titles and CTA values land in this
        // same pass.
        executeBindingsOn(this.llDangerousGoods);
        executeBindingsOn(this.llLithium);
        executeBindingsOn(this.llSecurity);
        executeBindingsOn(this.mboundView01);
    }

    /**
     * Reports pending work if any own bit is set, including bits 1, 2 and 4, which executeBindings
     * only clears. Otherwise it asks each child in turn and stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.llDangerousGoods.hasPendingBindings()) {
            return true;
        } else if (this.llLithium.hasPendingBindings()) {
            return true;
        } else if (this.llSecurity.hasPendingBindings()) {
            return true;
        } else {
            return this.mboundView01.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 16 alone also covers the CTA through the 24 mask.
            this.mDirtyFlags = 16L;
        }

        // Children are invalidated too, so their own views are rebuilt when executeBindingsOn
        // reaches them.
        this.llDangerousGoods.invalidateAll();
        this.llLithium.invalidateAll();
        this.llSecurity.invalidateAll();
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    /**
     * Dangerous-goods counterpart of the lithium and security handlers, using bit 1.
     */
    public final boolean onDangerousGoodsChanged(IconTitleDetailBinding llDangerousGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field ids 0, 1 and 2 match the count of 3 passed to the base constructor; any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDangerousGoodsChanged((IconTitleDetailBinding) object, fieldId);
            case 1:
                return this.onLithiumChanged((IconTitleDetailBinding) object, fieldId);
            case 2:
                return this.onSecurityChanged((IconTitleDetailBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to all four child bindings, so the includes observe under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llDangerousGoods.setLifecycleOwner(lifecycleOwner);
        this.llLithium.setLifecycleOwner(lifecycleOwner);
        this.llSecurity.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.ctaModel; any other id returns false. A value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.ctaModel == variableId) {
            this.setCtaModel((CtaModel) variable);
            return true;
        } else {
            return false;
        }
    }

    static {

        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0, the root, holds the olss_cta_general include at slot 8; slot 1 holds the same
        // notice layout three times, at slots 5, 6 and 7.
        sIncludes.setIncludes(0,  new String[]{"olss_cta_general"}, new int[]{8},  new int[]{R.layout.olss_cta_general});
        sIncludes.setIncludes(1,  new String[]{"item_olci_baggage_notice", "item_olci_baggage_notice", "item_olci_baggage_notice"}, new int[]{5, 6, 7},  new int[]{R.layout.item_olci_baggage_notice, R.layout.item_olci_baggage_notice,
                        R.layout.item_olci_baggage_notice});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baggageNoticeHeader, 4);
        sViewsWithIds.put(R.id.tvPowerBank, 9);
        sViewsWithIds.put(R.id.llCcBaggageNotice, 10);
        sViewsWithIds.put(R.id.tvCcBaggageTitle, 11);
        sViewsWithIds.put(R.id.tvCcBaggageSecNotice, 12);
        sViewsWithIds.put(R.id.tvContactUs, 13);
    }
}
