/*
 * Pushes the screen's view-model LiveData values into its views: setViewModel or invalidateAll set
 * dirty bits and request a rebind, and executeBindings later reads those bits, re-subscribes to
 * each LiveData it needs and writes text, button state and visibility. Each observed LiveData has
 * a field id from 0 to 12. When one changes, onFieldChange routes its id to a handler that sets
 * that field's bit, which leads to another executeBindings pass. mDirtyFlags is shared by all
 * these paths and guarded by synchronizing on the binding, so bits set while a pass runs are kept
 * for the next pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.exbd.viewModel.SolleBexConfirmViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

/**
 * Binds SolleBexConfirmViewModel LiveData to the scan-confirm screen. Dirty bits: 1<<n for
 * observed field n (0..12), 8192 for a new view model and 16384 for a full rebind. Every update
 * mask includes 8192|16384 = 24576, so either of those refreshes every view.
 */
public class ActivityScanSolleBexConfirmBinding extends ExbdVerifyBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the mapped view array;
     * only svParent, placed at index 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Pending-work bits as listed in the class comment; executeBindings also sets higher bits, but
     * only in its local copy, to pick visibility branches.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.svParent, 12);
    }

    public ActivityScanSolleBexConfirmBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated hierarchy and fills an array of 13 views, indexed by the
        // layout's binding tags and by sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ActivityScanSolleBexConfirmBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 13 passed here is the number of observed fields, matching ids 0..12 in
        // onFieldChange; each array index hands one view to the matching field of the parent
        // binding.
        super(dataBindingComponent, view, 13, (CXCtaButton) objArr[11], (CustomTextView) objArr[3], (CustomTextView) objArr[9], (CustomTextView) objArr[8], (CustomTextView) objArr[10], (CustomTextView) objArr[6], (CustomTextView) objArr[7], (CustomTextView) objArr[2], (ImageView) objArr[1], (ScrollView) objArr[12]);
        // The all-ones value does not last: invalidateAll below replaces it with the full-rebind
        // bit alone.
        this.mDirtyFlags = -1;
        // Clears the tags the layout used for binding lookup once the views are mapped.
        this.ctaConfirmAndRetry.setTag(null);
        this.ctvContent.setTag(null);
        this.ctvTDCountryAndNumber.setTag(null);
        this.ctvTDMemberName.setTag(null);
        this.ctvTDMismatch.setTag(null);
        this.ctvTDTitle.setTag(null);
        this.ctvTDVerify.setTag(null);
        this.ctvTitle.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (CustomTextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) objArr[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(view);
        // Schedules the first pass, which fills every view because every update mask contains bit
        // 16384.
        invalidateAll();
    }

    /**
     * Same pattern as every on...Changed handler: for property id _all it sets this field's bit
     * and returns true, which lets the framework request a rebind; any other id returns false and
     * changes nothing. Here bit 4 belongs to field 2, the CTA loading flag.
     */
    private boolean onShowAnimationChanged(androidx.lifecycle.MutableLiveData<Boolean> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 (bit 16), the CTA button label.
     */
    public final boolean onConfirmTextChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onContentChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountryAndNumberChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    public final boolean onDocTitleChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onFooterTextChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 (bit 128), the isTDMatch registration that drives mboundView4's visibility.
     */
    public final boolean onFooterVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderTitleChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onMemberNameChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 (bit 1024), showTdCheckResultTextView, which gates both ctvTDMismatch and
     * mboundView5.
     */
    public final boolean onMismatchFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    public final boolean onMismatchTextChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 (bit 32), the second registration of isTDMatch, read only when the check result is
     * shown.
     */
    public final boolean onMismatchVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onVerifyTextChanged(androidx.lifecycle.MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after invalidateAll or any change event until executeBindings clears the
        // flags.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone satisfies every update
            // mask in executeBindings.
            this.mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids follow the updateLiveDataRegistration calls in executeBindings; any id outside
        // 0..12 is ignored.
        switch (i) {
            case 0:
                return onMemberNameChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 1:
                return onHeaderTitleChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 2:
                return onShowAnimationChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 3:
                return onDocTitleChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 4:
                return onConfirmTextChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 5:
                return onMismatchVisibleChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 6:
                return onContentChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 7:
                return onFooterVisibleChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 8:
                return onMismatchTextChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 9:
                return onVerifyTextChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 10:
                return onMismatchFlagChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 11:
                return onFooterTextChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            case 12:
                return onCountryAndNumberChanged((androidx.lifecycle.MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable SolleBexConfirmViewModel solleBexConfirmViewModel) {
        // The model is stored before bit 8192 is set so the next pass reads it; with a null model
        // every section drops its LiveData registration and writes null, false or 0.
        this.mViewModel = solleBexConfirmViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable is accepted; returning false tells the caller that no other
        // id was consumed.
        if (BindingVariableIds.viewModel == i) {
            setViewModel((SolleBexConfirmViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        boolean z4;
        boolean z6;
        int i;
        long j;
        // Snapshot and clear under the lock, so a LiveData change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SolleBexConfirmViewModel solleBexConfirmViewModel = this.mViewModel;
        // 32767 covers bits 0..14; when none of them is set, every local keeps its null, false or
        // 0 default, and no view write below runs because each write mask needs one of these bits.
        if ((32767 & j) != 0) {
            // Each section pairs its field bit with 24576, e.g. 24577 = 24576 + 1 for the member
            // name, so a new model or a full rebind also refreshes it.
            if ((j & 24577) != 0) {
                androidx.lifecycle.LiveData tdMemberName = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getTdMemberName() : null;
                // Subscribes field 0 to the current model's LiveData, or drops the subscription
                // when it is null, so later changes reach onMemberNameChanged.
                updateLiveDataRegistration(0, tdMemberName);
                if (tdMemberName != null) {
                    str7 = (String) tdMemberName.getValue();
                } else {
                    str7 = null;
                }
            } else {
                str7 = null;
            }
            if ((j & 24578) != 0) {
                androidx.lifecycle.LiveData title = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getTitle() : null;
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    str6 = (String) title.getValue();
                } else {
                    str6 = null;
                }
            } else {
                str6 = null;
            }
            if ((j & 24580) != 0) {
                androidx.lifecycle.LiveData showCtaLoading = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getShowCtaLoading() : null;
                updateLiveDataRegistration(2, showCtaLoading);
                // safeUnbox turns a null Boolean into false, so the button animation stays off
                // until a value arrives.
                z6 = ViewDataBinding.safeUnbox(showCtaLoading != null ? (Boolean) showCtaLoading.getValue() : null);
            } else {
                z6 = false;
            }
            if ((j & 24584) != 0) {
                androidx.lifecycle.LiveData tdTitle = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getTdTitle() : null;
                updateLiveDataRegistration(3, tdTitle);
                if (tdTitle != null) {
                    str5 = (String) tdTitle.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            if ((j & 24592) != 0) {
                androidx.lifecycle.LiveData ctaContent = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getCtaContent() : null;
                updateLiveDataRegistration(4, ctaContent);
                if (ctaContent != null) {
                    str4 = (String) ctaContent.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            if ((j & 24640) != 0) {
                androidx.lifecycle.LiveData descriptionContent1 = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getDescriptionContent1() : null;
                updateLiveDataRegistration(6, descriptionContent1);
                if (descriptionContent1 != null) {
                    str3 = (String) descriptionContent1.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            // Field 7 decides only mboundView4's visibility: true gives 0 (View.VISIBLE), and
            // false or null gives 8 (View.GONE).
            if ((j & 24704) != 0) {
                androidx.lifecycle.LiveData isTDMatch = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.isTDMatch() : null;
                updateLiveDataRegistration(7, isTDMatch);
                boolean z5 = ViewDataBinding.safeUnbox(isTDMatch != null ? (Boolean) isTDMatch.getValue() : null);
                if ((j & 24704) != 0) {
                    if (z5) {
                        j |= 4194304;
                    } else {
                        j |= 2097152;
                    }
                }
                if (z5) {
                    i = 0;
                } else {
                    i = 8;
                }
            } else {
                i = 0;
            }
            if ((j & 24832) != 0) {
                androidx.lifecycle.LiveData tdMismatchError = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getTdMismatchError() : null;
                updateLiveDataRegistration(8, tdMismatchError);
                if (tdMismatchError != null) {
                    str2 = (String) tdMismatchError.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 25088) != 0) {
                androidx.lifecycle.LiveData tdVerified = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getTdVerified() : null;
                updateLiveDataRegistration(9, tdVerified);
                if (tdVerified != null) {
                    str = (String) tdVerified.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 25632 = 24576 + 1024 + 32, so a change to either the check-result flag or field 5
            // re-reads this flag.
            if ((j & 25632) != 0) {
                androidx.lifecycle.LiveData showTdCheckResultTextView = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getShowTDCheckResultTextView() : null;
                updateLiveDataRegistration(10, showTdCheckResultTextView);
                z4 = ViewDataBinding.safeUnbox(showTdCheckResultTextView != null ? (Boolean) showTdCheckResultTextView.getValue() : null);
                if ((j & 25632) != 0) {
                    // A true flag adds 16842752 (1<<24 | 1<<16) to the local mask; the block below
                    // tests those bits to read isTDMatch and set z3.
                    if (z4) {
                        j |= 16842752;
                    } else {
                        j |= 8421376;
                    }
                }
            } else {
                z4 = false;
            }
            if ((j & 26624) != 0) {
                androidx.lifecycle.LiveData descriptionContent2 = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getDescriptionContent2() : null;
                updateLiveDataRegistration(11, descriptionContent2);
                if (descriptionContent2 != null) {
                    str9 = (String) descriptionContent2.getValue();
                } else {
                    str9 = null;
                }
            } else {
                str9 = null;
            }
            if ((j & 28672) != 0) {
                androidx.lifecycle.LiveData tdCountryAndNumber = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.getTdCountryAndNumber() : null;
                updateLiveDataRegistration(12, tdCountryAndNumber);
                if (tdCountryAndNumber != null) {
                    str8 = (String) tdCountryAndNumber.getValue();
                } else {
                    str8 = null;
                }
            } else {
                str8 = null;
            }
        } else {
            str8 = null;
            z4 = false;
            str = null;
            str7 = null;
            str6 = null;
            z6 = false;
            str5 = null;
            str4 = null;
            str3 = null;
            i = 0;
            str2 = null;
            str9 = null;
        }
        boolean z2;
        boolean z3;
        // Runs only when the check result is shown; it re-reads isTDMatch under field id 5, where
        // z2 is the match and z3 its negation.
        if ((j & 16842752) != 0) {
            androidx.lifecycle.LiveData isTDMatch2 = solleBexConfirmViewModel != null ? solleBexConfirmViewModel.isTDMatch() : null;
            updateLiveDataRegistration(5, isTDMatch2);
            z2 = ViewDataBinding.safeUnbox(isTDMatch2 != null ? (Boolean) isTDMatch2.getValue() : null);
            if ((j & 65536) != 0) {
                z3 = !z2;
            } else {
                z3 = false;
            }
        } else {
            z2 = false;
            z3 = false;
        }
        int i3;
        int i4;
        // Example: with the result shown and isTDMatch false, z2 is false and z3 true, so
        // ctvTDMismatch gets 0 and mboundView5 gets 8; with the result hidden, both get 8.
        if ((j & 25632) != 0) {
            // Both views stay hidden unless the check result is shown
            if (!z4) {
                z3 = false;
            }
            if (!z4) {
                z2 = false;
            }
            if ((j & 25632) != 0) {
                if (z3) {
                    j |= 1048576;
                } else {
                    j |= 524288;
                }
            }
            if ((j & 25632) != 0) {
                if (z2) {
                    j |= 262144;
                } else {
                    j |= 131072;
                }
            }
            i3 = z3 ? 0 : 8;
            i4 = z2 ? 0 : 8;
        } else {
            i3 = 0;
            i4 = 0;
        }
        // Each view is written only when its section's bits were dirty, so a view whose LiveData
        // did not change is not touched.
        if ((j & 24592) != 0) {
            CXCtaButton.setText(this.ctaConfirmAndRetry, str4);
        }
        if ((j & 24580) != 0) {
            CXCtaButton.setShowAnimation(this.ctaConfirmAndRetry, z6);
        }
        if ((j & 24640) != 0) {
            TextViewBindingAdapter.setText(this.ctvContent, str3);
        }
        if ((j & 28672) != 0) {
            TextViewBindingAdapter.setText(this.ctvTDCountryAndNumber, str8);
        }
        if ((j & 24577) != 0) {
            TextViewBindingAdapter.setText(this.ctvTDMemberName, str7);
        }
        if ((j & 24832) != 0) {
            TextViewBindingAdapter.setText(this.ctvTDMismatch, str2);
        }
        if ((j & 25632) != 0) {
            this.ctvTDMismatch.setVisibility(i3);
            this.mboundView5.setVisibility(i4);
        }
        if ((j & 24584) != 0) {
            TextViewBindingAdapter.setText(this.ctvTDTitle, str5);
        }
        if ((j & 25088) != 0) {
            TextViewBindingAdapter.setText(this.ctvTDVerify, str);
        }
        if ((j & 24578) != 0) {
            TextViewBindingAdapter.setText(this.ctvTitle, str6);
        }
        // Runs only on a full rebind, not on a view-model swap, because the text comes from a
        // localized-string lookup rather than the model; the build SDK must also be at least 4.
        if ((16384 & j) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.Close"));
        }
        if ((j & 26624) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, str9);
        }
        // Uses i from field 7, which does not depend on the check-result flag that gates
        // ctvTDMismatch.
        if ((j & 24704) != 0) {
            this.mboundView4.setVisibility(i);
        }
    }
}
