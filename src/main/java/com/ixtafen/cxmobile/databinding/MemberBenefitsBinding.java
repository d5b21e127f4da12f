/*
 * Binds a MemberViewModel to a member benefits layout of 25 views, setting section and bar
 * visibility, two points texts, a bar background colour, fixed label texts and image click
 * handlers. Setting the view model, or a change in any of its eight observable fields, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, rereads
 * only the dirty values, re-registers the observables in slots 0 to 7 and pushes the results to
 * the views. Bits above 0x200 live only in a local copy and record which side of each condition
 * was taken, so later steps know which other fields they must still read. The two nested listener
 * classes forward clicks to the view model held at the last bind.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.binder.MessageBindingAdapters;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.MemberViewModel;

public class MemberBenefitsBinding extends MemberBenefitsBindingBase {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x80 mark the eight observable fields, 0x100 the view model and 0x200 a full
     * refresh, as in the flag mapping at the end. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final CustomTextView mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final CustomTextView mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final CustomTextView mboundView21;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final CustomTextView mboundView23;
    @NonNull
    private final ImageView mboundView24;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    public MemberBenefitsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 25 bound views under root and passes them to the other constructor as an array
        // indexed 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public MemberBenefitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the local field ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // bind, since no view holds data yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 alone is enough: every mask tested in
                // executeBindings includes 0x200, so each value is reread and each view is set.
                // Example: 0x200 & 0x301 is nonzero, so the MPO bar visibility is recomputed.
                mDirtyFlags = 0x200L;
        }
        // Rebinding is requested only after the lock on the flags is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x200 left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted, as the view model. Any other id leaves state unchanged
        // and returns false, and a value that is not a MemberViewModel throws ClassCastException
        // at the cast.
        if (156 == variableId) {
            setViewModel((MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MemberViewModel ViewModel) {
        // A null view model is allowed: executeBindings then treats every field as false, 0 or
        // null and clears the click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask, so a new view model rereads all eight fields and
            // rebinds both click listeners.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding are notified under the same id 156 before the rebind is
        // requested.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each
        // handler sets flag 1 << localFieldId. An id outside 0 to 7 returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onIsShowMpoBarChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onIsRuOrGuestChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onMpoPointsChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIsMpoChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onMpoBarColorChanged((ObservableInt) object, fieldId);
            case 5 :
                return onIsShowAmBarChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onAsiaMilesChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onIsAmChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with fieldId 0 sets the bit and returns true; any other fieldId is
     * ignored. The seven handlers below follow the same pattern, each with its own bit. Bit 0x1
     * feeds masks 0x301, 0x321 and 0x329, which drive the MPO bar, the any-bar-hidden image and
     * the MPO section.
     */
    public final boolean onIsShowMpoBarChanged(ObservableBoolean ViewModelIsShowMpoBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only mask 0x322, the visibility of mboundView14.
     */
    public final boolean onIsRuOrGuestChanged(ObservableBoolean ViewModelIsRuOrGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only mask 0x304, the text of mboundView6.
     */
    public final boolean onMpoPointsChanged(ObservableField<java.lang.String> ViewModelMpoPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x329, the visibility of mboundView1.
     */
    public final boolean onIsMpoChanged(ObservableBoolean ViewModelIsMPO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x310, the background colour of mboundView2.
     */
    public final boolean onMpoBarColorChanged(ObservableInt ViewModelMpoBarColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds masks 0x320, 0x321, 0x322, 0x329 and 0x3a0, since isShowAmBar is an input to
     * five visibility values.
     */
    public final boolean onIsShowAmBarChanged(ObservableBoolean ViewModelIsShowAmBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x340, the three texts that show asiaMiles.
     */
    public final boolean onAsiaMilesChanged(ObservableField<java.lang.String> ViewModelAsiaMiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x3a0, the visibility of mboundView20.
     */
    public final boolean onIsAmChanged(ObservableBoolean ViewModelIsAM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are copied and cleared under the lock, so changes arriving during this
        // pass set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelIsShowMpoBarObservable = null;
        ObservableBoolean viewModelIsShowAmBarObservable;
        int viewModelIsShowMpoBarViewVISIBLEViewGONE;
        MpoBenefitClickListener viewModelOnMpoBenefitClick;
        AmBenefitClickListener viewModelOnAmBenefitClick;
        boolean viewModelIsRuOrGuest;
        boolean viewModelIsMPO;
        int viewModelMpoBarColor;
        boolean viewModelIsShowAmBar;
        boolean viewModelIsShowAmBarNegated;
        java.lang.String viewModelAsiaMiles;
        int viewModelIsShowAmBarViewVISIBLEViewGONE;
        java.lang.String viewModelMpoPoints;
        boolean viewModelIsAM;
        boolean viewModelIsShowMpoBar;

        // 0x3ff covers all ten flags. When none is set, every local takes its default and no view
        // is touched, since each later check needs one of these bits or a bit derived from them.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is isShowMpoBar, the view model or a full refresh. updateRegistration(0, ...)
            // moves slot 0's listener onto the current observable, so later changes to it reach
            // onIsShowMpoBarChanged.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.isShowMpoBar
                viewModelIsShowMpoBarObservable = (viewModel != null) ? viewModel.isShowMpoBar : null;
                updateRegistration(0, viewModelIsShowMpoBarObservable);
                viewModelIsShowMpoBar = (viewModelIsShowMpoBarObservable != null) ? viewModelIsShowMpoBarObservable.get() : false;
                if(viewModelIsShowMpoBar) {
                        // Records which way isShowMpoBar went, as a derived bit in the local copy
                        // only.
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }

                // read viewModel.isShowMpoBar ? View.VISIBLE : View.GONE
                viewModelIsShowMpoBarViewVISIBLEViewGONE = ((viewModelIsShowMpoBar) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                // Defaults for a skipped block; the views that use these values are guarded by the
                // same mask, so the defaults are never written.
                viewModelIsShowMpoBarViewVISIBLEViewGONE = 0;
                viewModelIsShowMpoBar = false;
                viewModelIsShowMpoBarObservable = null;
            }
            // Listeners are rebuilt only for a new view model or a full refresh, and only when the
            // view model is non-null. With a null view model both stay null, and the setters at
            // the end remove the click handlers.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {
                // read (viewModel::onMpoBenefitClick) and (viewModel::onAmBenefitClick)
                viewModelOnMpoBenefitClick = (((mpoBenefitClickListener == null) ? (mpoBenefitClickListener = new MpoBenefitClickListener()) : mpoBenefitClickListener).setValue(viewModel));
                viewModelOnAmBenefitClick = (((amBenefitClickListener == null) ? (amBenefitClickListener = new AmBenefitClickListener()) : amBenefitClickListener).setValue(viewModel));
            }
            else {
                viewModelOnMpoBenefitClick = null;
                viewModelOnAmBenefitClick = null;
            }
            // 0x322 includes isShowAmBar because the RU-or-guest row depends on both values.
            if ((dirtyFlags & 0x322L) != 0) {
                // read viewModel.isRuOrGuest
                ObservableBoolean viewModelIsRuOrGuestObservable = (viewModel != null) ? viewModel.isRuOrGuest : null;
                updateRegistration(1, viewModelIsRuOrGuestObservable);
                viewModelIsRuOrGuest = (viewModelIsRuOrGuestObservable != null) ? viewModelIsRuOrGuestObservable.get() : false;
                if(viewModelIsRuOrGuest) {
                        // 0x80000 marks isRuOrGuest true, which makes the later block guarded by
                        // 0x8a0000 read isShowAmBar for the AND further down.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            else {
                viewModelIsRuOrGuest = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.mpoPoints
                ObservableField<java.lang.String> viewModelMpoPointsObservable = (viewModel != null) ? viewModel.mpoPoints : null;
                updateRegistration(2, viewModelMpoPointsObservable);
                // A null view model or null observable yields null text.
                viewModelMpoPoints = (viewModelMpoPointsObservable != null) ? viewModelMpoPointsObservable.get() : null;
            }
            else {
                viewModelMpoPoints = null;
            }
            // 0x329 covers isMPO, isShowAmBar and isShowMpoBar, the three inputs of the MPO
            // section visibility.
            if ((dirtyFlags & 0x329L) != 0) {
                // read viewModel.isMPO
                ObservableBoolean viewModelIsMPOObservable = (viewModel != null) ? viewModel.isMPO : null;
                updateRegistration(3, viewModelIsMPOObservable);
                viewModelIsMPO = (viewModelIsMPOObservable != null) ? viewModelIsMPOObservable.get() : false;
                if(viewModelIsMPO) {
                        // 0x800000 marks isMPO true. Only then do isShowAmBar and isShowMpoBar
                        // matter for the OR computed later, so later steps test this bit before
                        // reading them.
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            else {
                viewModelIsMPO = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.mpoBarColor
                ObservableInt viewModelMpoBarColorObservable = (viewModel != null) ? viewModel.mpoBarColor : null;
                updateRegistration(4, viewModelMpoBarColorObservable);
                // Defaults to 0 when the view model or observable is null, and that 0 is what
                // bindBackgroundColor receives.
                viewModelMpoBarColor = (viewModelMpoBarColorObservable != null) ? viewModelMpoBarColorObservable.get() : 0;
            }
            else {
                viewModelMpoBarColor = 0;
            }
            if ((dirtyFlags & 0x321L) != 0) {
                // read viewModel.isShowAmBar
                viewModelIsShowAmBarObservable = (viewModel != null) ? viewModel.isShowAmBar : null;
                updateRegistration(5, viewModelIsShowAmBarObservable);
                viewModelIsShowAmBar = (viewModelIsShowAmBarObservable != null) ? viewModelIsShowAmBarObservable.get() : false;
                // With isMPO true, 0x2000 or 0x1000 records isShowAmBar; 0x1000 (false) triggers a
                // later read of isShowMpoBar to finish isShowAmBar || isShowMpoBar. Example: isMPO
                // true and isShowAmBar false set 0x1000, so isShowMpoBar is read even if only
                // isShowAmBar changed.
                if((dirtyFlags & 0x800000L) != 0) {
                    if(viewModelIsShowAmBar) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsShowAmBar) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read !viewModel.isShowAmBar
                viewModelIsShowAmBarNegated = !viewModelIsShowAmBar;
                // 0x4000 marks the negation false, that is isShowAmBar true, so !isShowAmBar ||
                // !isShowMpoBar still depends on isShowMpoBar, and the later block guarded by
                // 0x8a4000 reads it.
                if((dirtyFlags & 0x321L) != 0) {
                    if(viewModelIsShowAmBarNegated) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.isShowAmBar ? View.VISIBLE : View.GONE
                viewModelIsShowAmBarViewVISIBLEViewGONE = (((dirtyFlags & 0x320L) != 0) && viewModelIsShowAmBarNegated) ? (View.GONE) : (View.VISIBLE);
            }
            else {
                viewModelIsShowAmBarObservable = null;
                viewModelIsShowAmBar = false;
                viewModelIsShowAmBarNegated = false;
                viewModelIsShowAmBarViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.asiaMiles
                ObservableField<java.lang.String> viewModelAsiaMilesObservable = (viewModel != null) ? viewModel.asiaMiles : null;
                updateRegistration(6, viewModelAsiaMilesObservable);
                viewModelAsiaMiles = (viewModelAsiaMilesObservable != null) ? viewModelAsiaMilesObservable.get() : null;
            }
            else {
                viewModelAsiaMiles = null;
            }
            // 0x3a0 is isAM, isShowAmBar, the view model or a full refresh.
            if ((dirtyFlags & 0x3a0L) != 0) {
                // read viewModel.isAM
                ObservableBoolean viewModelIsAMObservable = (viewModel != null) ? viewModel.isAM : null;
                updateRegistration(7, viewModelIsAMObservable);
                viewModelIsAM = (viewModelIsAMObservable != null) ? viewModelIsAMObservable.get() : false;
                if(viewModelIsAM) {
                        // 0x20000 marks isAM true, which makes the later block read isShowAmBar
                        // for isAM && isShowAmBar.
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            else {
                viewModelIsAM = false;
            }
        }
        else {
            viewModelMpoPoints = null;
            viewModelOnMpoBenefitClick = null;
            viewModelOnAmBenefitClick = null;
            viewModelAsiaMiles = null;
            viewModelIsShowAmBarObservable = null;
            viewModelIsAM = false;
            viewModelIsMPO = false;
            viewModelIsShowMpoBarViewVISIBLEViewGONE = 0;
            viewModelIsShowMpoBar = false;
            viewModelIsShowAmBarViewVISIBLEViewGONE = 0;
            viewModelIsRuOrGuest = false;
            viewModelMpoBarColor = 0;
            viewModelIsShowAmBar = false;
            viewModelIsShowAmBarNegated = false;
        }

        // true when either the MPO bar or the AM bar is hidden
        boolean anyBarHidden;
        // 0x8a4000 collects the branch bits that still need a field: 0x4000 needs isShowMpoBar,
        // while 0x800000, 0x80000 or 0x20000 need isShowAmBar.
        if ((dirtyFlags & 0x8a4000L) != 0) {
            // Reaching here means isShowAmBar is true, so anyBarHidden reduces to !isShowMpoBar.
            // The observable is read and registered in case the first pass skipped it. Example:
            // isShowAmBar true and isShowMpoBar false give anyBarHidden true.
            if((dirtyFlags & 0x4000L) != 0) {
                    // read viewModel.isShowMpoBar
                    if (viewModel != null) {
                        viewModelIsShowMpoBarObservable = viewModel.isShowMpoBar;
                    }
                    updateRegistration(0, viewModelIsShowMpoBarObservable);
                    if (viewModelIsShowMpoBarObservable != null) {
                        viewModelIsShowMpoBar = viewModelIsShowMpoBarObservable.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsShowMpoBar) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    // read !viewModel.isShowMpoBar
                    anyBarHidden = !viewModelIsShowMpoBar;
            }
            else {
                // This false is overwritten with true further down when isShowAmBar is false,
                // which completes the OR.
                anyBarHidden = false;
            }
            // Rereads isShowAmBar so the AND and OR steps below use its current value whenever
            // isMPO, isRuOrGuest or isAM was true.
            if((dirtyFlags & 0x8a0000L) != 0) {
                    // read viewModel.isShowAmBar
                    if (viewModel != null) {
                        viewModelIsShowAmBarObservable = viewModel.isShowAmBar;
                    }
                    updateRegistration(5, viewModelIsShowAmBarObservable);
                    if (viewModelIsShowAmBarObservable != null) {
                        viewModelIsShowAmBar = viewModelIsShowAmBarObservable.get();
                    }
                if((dirtyFlags & 0x800000L) != 0) {
                    if(viewModelIsShowAmBar) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsShowAmBar) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }
        else {
            anyBarHidden = false;
        }

        int viewModelAnyBarHiddenViewGONEViewVISIBLE;
        if ((dirtyFlags & 0x321L) != 0) {
                // read !viewModel.isShowAmBar || !viewModel.isShowMpoBar
                if (viewModelIsShowAmBarNegated) {
                    // Short-circuit of !isShowAmBar || !isShowMpoBar: a hidden AM bar alone is
                    // enough, without the MPO value.
                    anyBarHidden = true;
                }
                if(anyBarHidden) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // Example: isShowAmBar and isShowMpoBar both true give VISIBLE; if either is false
                // the result is GONE.
                viewModelAnyBarHiddenViewGONEViewVISIBLE = ((anyBarHidden) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            viewModelAnyBarHiddenViewGONEViewVISIBLE = 0;
        }

        int viewModelIsAMAndIsShowAmBarViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x3a0L) != 0) {
                // read viewModel.isAM && viewModel.isShowAmBar
                boolean viewModelIsAMAndIsShowAmBar = viewModelIsAM ? viewModelIsShowAmBar : false;
                if(viewModelIsAMAndIsShowAmBar) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                viewModelIsAMAndIsShowAmBarViewVISIBLEViewGONE = ((viewModelIsAMAndIsShowAmBar) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            viewModelIsAMAndIsShowAmBarViewVISIBLEViewGONE = 0;
        }

        int viewModelIsRuOrGuestAndIsShowAmBarViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x322L) != 0) {
                // read viewModel.isRuOrGuest && viewModel.isShowAmBar
                boolean viewModelIsRuOrGuestAndIsShowAmBar = viewModelIsRuOrGuest ? viewModelIsShowAmBar : false;
                if(viewModelIsRuOrGuestAndIsShowAmBar) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                viewModelIsRuOrGuestAndIsShowAmBarViewVISIBLEViewGONE = ((viewModelIsRuOrGuestAndIsShowAmBar) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            viewModelIsRuOrGuestAndIsShowAmBarViewVISIBLEViewGONE = 0;
        }

        // 0x1000 means isMPO is true and isShowAmBar is false, so the OR below depends on
        // isShowMpoBar, which is read and registered here.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read viewModel.isShowMpoBar
                if (viewModel != null) {
                    viewModelIsShowMpoBarObservable = viewModel.isShowMpoBar;
                }
                updateRegistration(0, viewModelIsShowMpoBarObservable);
                if (viewModelIsShowMpoBarObservable != null) {
                    viewModelIsShowMpoBar = viewModelIsShowMpoBarObservable.get();
                }
            if((dirtyFlags & 0x301L) != 0) {
                if(viewModelIsShowMpoBar) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        // read viewModel.isShowAmBar || viewModel.isShowMpoBar
        boolean viewModelIsShowAnyBar;
        // Computed only when isMPO is true; otherwise it stays false, which already matches the
        // AND below.
        if ((dirtyFlags & 0x800000L) != 0) {
            viewModelIsShowAnyBar = viewModelIsShowAmBar || viewModelIsShowMpoBar;
        }
        else {
            viewModelIsShowAnyBar = false;
        }

        int viewModelIsMPOAndShowAnyBarViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x329L) != 0) {
                // read viewModel.isMPO && (viewModel.isShowAmBar || viewModel.isShowMpoBar)
                if (!viewModelIsMPO) {
                    viewModelIsShowAnyBar = false;
                }
                if(viewModelIsShowAnyBar) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                viewModelIsMPOAndShowAnyBarViewVISIBLEViewGONE = ((viewModelIsShowAnyBar) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            viewModelIsMPOAndShowAnyBarViewVISIBLEViewGONE = 0;
        }

        // Each setter below is guarded by the same mask as the value it writes, so a value left at
        // its default by a skipped block never reaches a view.
        if ((dirtyFlags & 0x329L) != 0) {

            this.mboundView1.setVisibility(viewModelIsMPOAndShowAnyBarViewVISIBLEViewGONE);
        }
        // Fixed label texts come from MessageHandler.getMessage with constant keys, so they are
        // set only on a full refresh and not on view model or field changes.
        if ((dirtyFlags & 0x200L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView10, MessageHandler.getMessage("common.member.asiaMiles"));
                TextViewBindingAdapter.setText(this.mboundView15, MessageHandler.getMessage("ibe.frmIbeFlightSummary.asiaMilesEntitlementHeader"));
                TextViewBindingAdapter.setText(this.mboundView16, MessageHandler.getMessage("common.member.asiaMiles"));
                TextViewBindingAdapter.setText(this.mboundView21, MessageHandler.getMessage("common.member.asiaMiles"));
                TextViewBindingAdapter.setText(this.mboundView4, MessageHandler.getMessage("common.member.marcoPoloClub"));
                TextViewBindingAdapter.setText(this.mboundView5, MessageHandler.getMessage("common.member.clubPoint"));
            if(getBuildSdkInt() >= 4) {
                this.mboundView11.setContentDescription("TODO");
                this.mboundView13.setContentDescription("TODO");
                this.mboundView17.setContentDescription("TODO");
                this.mboundView19.setContentDescription("TODO");
                this.mboundView22.setContentDescription("TODO");
                this.mboundView24.setContentDescription("TODO");
                this.mboundView7.setContentDescription("TODO");
                this.mboundView8.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                // The same asiaMiles value, possibly null, goes to all three text views.
                TextViewBindingAdapter.setText(this.mboundView12, viewModelAsiaMiles);
                TextViewBindingAdapter.setText(this.mboundView18, viewModelAsiaMiles);
                TextViewBindingAdapter.setText(this.mboundView23, viewModelAsiaMiles);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // Three image views share the AM listener and one uses the MPO listener; null
                // values remove the handlers.
                this.mboundView13.setOnClickListener(viewModelOnAmBenefitClick);
                this.mboundView19.setOnClickListener(viewModelOnAmBenefitClick);
                this.mboundView24.setOnClickListener(viewModelOnAmBenefitClick);
                this.mboundView7.setOnClickListener(viewModelOnMpoBenefitClick);
        }
        if ((dirtyFlags & 0x322L) != 0) {

                this.mboundView14.setVisibility(viewModelIsRuOrGuestAndIsShowAmBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                MessageBindingAdapters.bindBackgroundColor(this.mboundView2, viewModelMpoBarColor);
        }
        if ((dirtyFlags & 0x3a0L) != 0) {

                this.mboundView20.setVisibility(viewModelIsAMAndIsShowAmBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                this.mboundView3.setVisibility(viewModelIsShowMpoBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView6, viewModelMpoPoints);
        }
        // mboundView8 is GONE whenever either bar is hidden.
        if ((dirtyFlags & 0x321L) != 0) {

                this.mboundView8.setVisibility(viewModelAnyBarHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                this.mboundView9.setVisibility(viewModelIsShowAmBarViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class MpoBenefitClickListener implements android.view.View.OnClickListener{
        private MemberViewModel value;
        /**
         * Returns null for a null view model, so the caller's setOnClickListener receives null
         * instead of a listener that would fail on click.
         */
        public MpoBenefitClickListener setValue(MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model from the most recent setValue; one instance serves every view
            // it is set on.
            this.value.onMpoBenefitClick(arg0); 
        }
    }

    /**
     * Forwards clicks to onAmBenefitClick the same way MpoBenefitClickListener does; one instance
     * serves the three AM image views.
     */
    public static class AmBenefitClickListener implements android.view.View.OnClickListener{
        private MemberViewModel value;
        public AmBenefitClickListener setValue(MemberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAmBenefitClick(arg0); 
        }
    }
    /**
     * Created on the first bind with a non-null view model and reused by later binds.
     */
    private  MpoBenefitClickListener mpoBenefitClickListener;
    private  AmBenefitClickListener amBenefitClickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowMpoBar
        flag 1 (0x2L): viewModel.isRuOrGuest
        flag 2 (0x4L): viewModel.mpoPoints
        flag 3 (0x8L): viewModel.isMPO
        flag 4 (0x10L): viewModel.mpoBarColor
        flag 5 (0x20L): viewModel.isShowAmBar
        flag 6 (0x40L): viewModel.asiaMiles
        flag 7 (0x80L): viewModel.isAM
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
