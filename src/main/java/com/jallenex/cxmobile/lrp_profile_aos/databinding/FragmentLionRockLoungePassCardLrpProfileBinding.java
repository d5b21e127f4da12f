/*
 * Binds one lounge pass card's views to a LoungePassItemViewModel: pass texts, the QR image and
 * its mask, the card background, a loading spinner, a retry button and a travel companion label.
 * Each observable the view model exposes is watched under a local slot from 0 to 14. A change in
 * slot n sets bit 1 << n in mDirtyFlags through onFieldChange, setViewModel sets 0x8000 and
 * invalidateAll sets 0x10000. executeBindings takes and clears those bits under the lock, re-reads
 * and re-registers only the observables whose bits are set, then writes only the views those bits
 * cover. Retry clicks go through one reused RetryClickListener that holds the current view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import localization.LocalizedStrings;

public class FragmentLionRockLoungePassCardLrpProfileBinding extends LoungePassBinding2 {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // iconGroup is placed at index 13, which is the entry the constructor casts to
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenex.cxmobile.lrp_profile_aos.R.id.iconGroup, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private FragmentLionRockLoungePassCardLrpProfileBinding.RetryClickListener mRetryClickListener;
    /**
     * Pending-change bits, read and written only under the lock on this. Bits 0 to 14 are the
     * observable slots, 0x8000 is a new view model and 0x10000 is a full refresh. The initial -1
     * is replaced by 0x10000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * bindings holds the views collected from the layout in a fixed index order, so each cast
     * below depends on that order. The 15 passed up is the number of observable slots, 0 to 14,
     * that onFieldChange handles.
     */
    public FragmentLionRockLoungePassCardLrpProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 15
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[8]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
        );
        // The tags only served to find these views while building bindings, so they are cleared
        // once each view is stored.
        this.ivLRQRCode.setTag(null);
        this.linoRockCabinClass.setTag(null);
        this.llQR.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.passExp.setTag(null);
        this.passId.setTag(null);
        this.passIndex.setTag(null);
        this.passName.setTag(null);
        this.retryButton.setTag(null);
        this.travelCompanion.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules a first full pass, so every view is written even before a view model is set.
        invalidateAll();
    }

    public FragmentLionRockLoungePassCardLrpProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 14 entries from the views' binding tags and
        // from sViewsWithIds. The array is then handed to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough: every view mask in executeBindings includes
            // 0x10000, so this one bit already forces every observable to be re-read and every
            // view to be written.
            mDirtyFlags = 0x10000L;
        }
        // Only schedules executeBindings; it does not run the pass now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a field, a new view model or a full refresh, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout. Any other id returns false, so the
        // caller knows nothing was applied.
        if (ProfileBindingIds.viewModel == variableId) {
            setViewModel((LoungePassItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoungePassItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8000 is part of every view mask. The next pass therefore reads every observable
            // from the new model and moves each slot's registration over to it.
            mDirtyFlags |= 0x8000L;
        }
        // Tells anyone observing this binding's viewModel property that it changed.
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateLiveDataRegistration or
        // updateRegistration in executeBindings. Slots 1 and 5 both watch the model's isQRLoading
        // value: slot 1 drives the spinner and slot 5 drives the retry button.
        switch (localFieldId) {
            case 0 :
                return onQrMaskChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPassIdChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onPaxNameChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onQrStringChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onQrLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onQrImageChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onPassIndexChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onQrBackgroundChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onPassIconChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onPassExpChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11 :
                return onPassNameMaskChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onCabinClassChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13 :
                return onBackgroundDrawableChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 14 :
                return onTravelCompanionVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Every handler below follows the same rule. It reacts only when fieldId is _all, meaning the
     * whole value changed. It then sets bit 1 << slot (here slot 13, 0x2000) and returns true so a
     * rebind is requested. Any other fieldId returns false and changes nothing.
     */
    public final boolean onBackgroundDrawableChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBackgroundDrawable, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCabinClassChanged(androidx.lifecycle.MutableLiveData<String> ViewModelCabinClass, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onQrMaskChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelQrMask, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPassExpChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPassExp, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the loading value as seen by the spinner.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPassIdChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPassId, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onQrImageChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelQrImage, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPassNameMaskChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPassNameMask, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onQrBackgroundChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelQrBackground, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onQrStringChanged(androidx.databinding.ObservableField<String> ViewModelQrString, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPassIndexChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPassIndex, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTravelCompanionVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTravelCompanionVisibility, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 watches the same loading value, but only for the retry button. It is registered only
     * on passes where the QR string was found empty.
     */
    public final boolean onQrLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelQrLoading, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPassIconChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelPassIcon, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaxNameChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPaxName, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them under one lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel viewModel = mViewModel;
        boolean qrMasked;
        int loadingVisibility;
        RetryClickListener retryClickListener;
        String passIdText;
        String passNameText;
        Drawable qrImage;
        String passIndexText;
        Drawable passIcon;
        String expiryDateText;
        int travelCompanionVisibility;
        boolean passNameMasked;
        String cabinClassText;
        Drawable cardBackground;
        boolean qrStringEmpty;
        int qrBackgroundColor;

        // 0x1ffff covers all 17 low bits: slots 0 to 14, the new-model bit and the refresh bit. If
        // none is set, every value takes its default in the else branch.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask joins a slot's own bit with 0x8000 and 0x10000. For example, 0x18001 =
            // 0x10000 | 0x8000 | 0x1, so the QR mask is re-read on a mask change, a new model or a
            // full refresh.
            if ((dirtyFlags & 0x18001L) != 0) {
                LiveData<Boolean> viewModelIsQRCodeMasked = null;
                if (viewModel != null) {
                    viewModelIsQRCodeMasked = viewModel.isQRCodeMasked();
                }
                // Registering again on each pass keeps slot 0 attached to the current model's
                // LiveData. A null argument drops the old observer when there is no model.
                updateLiveDataRegistration(0, viewModelIsQRCodeMasked);
                // safeUnbox turns a missing value into false, so a model without a value leaves
                // the QR code unmasked.
                qrMasked = ViewDataBinding.safeUnbox(viewModelIsQRCodeMasked != null ? viewModelIsQRCodeMasked.getValue() : null);
            } else {
                qrMasked = false;
            }

            long loadingDirty = dirtyFlags & 0x18002L;
            if (loadingDirty != 0) {
                LiveData<Boolean> viewModelIsQRLoading = null;
                if (viewModel != null) {
                    viewModelIsQRLoading = viewModel.isQRLoading();
                }
                updateLiveDataRegistration(1, viewModelIsQRLoading);
                boolean isQRLoading = ViewDataBinding.safeUnbox(viewModelIsQRLoading != null ? viewModelIsQRLoading.getValue() : null);
                if (loadingDirty != 0) {
                    // Notes which branch was taken in the local copy of the bits only; mDirtyFlags
                    // is not touched.
                    dirtyFlags |= isQRLoading ? 0x40000L : 0x20000L;
                }
                // The spinner is GONE rather than INVISIBLE when idle, so it takes no space.
                loadingVisibility = isQRLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                loadingVisibility = 0;
            }

            // A listener is built only when there is a model. Otherwise null is used, which
            // removes click handling from the retry button below.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // One listener instance is created on first use and then re-pointed at the current
                // model. setValue returns that same instance.
                retryClickListener = (((mRetryClickListener == null) ? (mRetryClickListener = new com.jallenex.cxmobile.lrp_profile_aos.databinding.FragmentLionRockLoungePassCardLrpProfileBinding.RetryClickListener()) : mRetryClickListener).setValue(viewModel));
            } else {
                retryClickListener = null;
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<String> viewModelPassId = null;
                if (viewModel != null) {
                    viewModelPassId = viewModel.getMIdText();
                }
                updateLiveDataRegistration(2, viewModelPassId);
                passIdText = viewModelPassId != null ? viewModelPassId.getValue() : null;
            } else {
                passIdText = null;
            }

            if ((dirtyFlags & 0x18008L) != 0) {
                LiveData<String> viewModelPassName = null;
                if (viewModel != null) {
                    viewModelPassName = viewModel.getPaxName();
                }
                updateLiveDataRegistration(3, viewModelPassName);
                passNameText = viewModelPassName != null ? viewModelPassName.getValue() : null;
            } else {
                passNameText = null;
            }

            // 0x18030 includes 0x20, so a loading change in slot 5 also re-reads the QR string and
            // re-derives the retry visibility.
            long qrStringDirty = dirtyFlags & 0x18030L;
            if (qrStringDirty != 0) {
                ObservableField<String> viewModelQrString = null;
                if (viewModel != null) {
                    viewModelQrString = viewModel.getQrString();
                }
                updateRegistration(4, viewModelQrString);
                String viewModelQrStringGet = viewModelQrString != null ? viewModelQrString.get() : null;
                // A null QR string counts as not empty; only "" does. For example, null gives
                // false and the retry button stays hidden, while "" gives true.
                qrStringEmpty = viewModelQrStringGet != null ? viewModelQrStringGet.isEmpty() : false;
                if (qrStringDirty != 0) {
                    // 0x400000 marks the empty case; the retry step below checks that bit to
                    // decide whether to read the loading state.
                    dirtyFlags |= qrStringEmpty ? 0x400000L : 0x200000L;
                }
            } else {
                qrStringEmpty = false;
            }

            if ((dirtyFlags & 0x18040L) != 0) {
                LiveData<Drawable> viewModelIvLRQRCodePlaceholder = null;
                if (viewModel != null) {
                    viewModelIvLRQRCodePlaceholder = viewModel.getIvLRQRCodePlaceholder();
                }
                updateLiveDataRegistration(6, viewModelIvLRQRCodePlaceholder);
                qrImage = viewModelIvLRQRCodePlaceholder != null ? viewModelIvLRQRCodePlaceholder.getValue() : null;
            } else {
                qrImage = null;
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<String> viewModelIndexText = null;
                if (viewModel != null) {
                    viewModelIndexText = viewModel.getPositionText();
                }
                updateLiveDataRegistration(7, viewModelIndexText);
                passIndexText = viewModelIndexText != null ? viewModelIndexText.getValue() : null;
            } else {
                passIndexText = null;
            }

            long qrBackgroundDirty = dirtyFlags & 0x18100L;
            if (qrBackgroundDirty != 0) {
                LiveData<Boolean> viewModelQrBackground = null;
                if (viewModel != null) {
                    viewModelQrBackground = viewModel.isShowQRCode();
                }
                updateLiveDataRegistration(8, viewModelQrBackground);
                boolean showQRCode = ViewDataBinding.safeUnbox(viewModelQrBackground != null ? viewModelQrBackground.getValue() : null);
                if (qrBackgroundDirty != 0) {
                    dirtyFlags |= showQRCode ? 0x100000L : 0x80000L;
                }
                // White behind the QR code when it is shown, otherwise transparent. The colour int
                // becomes a drawable where llQR's background is set.
                qrBackgroundColor = ViewDataBinding.getColorFromResource(this.llQR,
                        showQRCode ? com.jallenex.cxmobile.lrp_profile_aos.R.color.white : R.color.transparent);
            } else {
                qrBackgroundColor = 0;
            }

            if ((dirtyFlags & 0x18200L) != 0) {
                LiveData<Drawable> viewModelIvCxLogo = null;
                if (viewModel != null) {
                    viewModelIvCxLogo = viewModel.getIvCxLogo();
                }
                updateLiveDataRegistration(9, viewModelIvCxLogo);
                passIcon = viewModelIvCxLogo != null ? viewModelIvCxLogo.getValue() : null;
            } else {
                passIcon = null;
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                LiveData<String> viewModelExpiryDate = null;
                if (viewModel != null) {
                    viewModelExpiryDate = viewModel.getExpiryDate();
                }
                updateLiveDataRegistration(10, viewModelExpiryDate);
                expiryDateText = viewModelExpiryDate != null ? viewModelExpiryDate.getValue() : null;
            } else {
                expiryDateText = null;
            }

            if ((dirtyFlags & 0x18800L) != 0) {
                LiveData<Boolean> viewModelPassNameMask = null;
                if (viewModel != null) {
                    viewModelPassNameMask = viewModel.isPaxNameMasked();
                }
                updateLiveDataRegistration(11, viewModelPassNameMask);
                passNameMasked = ViewDataBinding.safeUnbox(viewModelPassNameMask != null ? viewModelPassNameMask.getValue() : null);
            } else {
                passNameMasked = false;
            }

            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData<String> viewModelTvLoungeName = null;
                if (viewModel != null) {
                    viewModelTvLoungeName = viewModel.getTvLoungeName();
                }
                updateLiveDataRegistration(12, viewModelTvLoungeName);
                cabinClassText = viewModelTvLoungeName != null ? viewModelTvLoungeName.getValue() : null;
            } else {
                cabinClassText = null;
            }

            if ((dirtyFlags & 0x1a000L) != 0) {
                LiveData<Drawable> viewModelCardBgColor = null;
                if (viewModel != null) {
                    viewModelCardBgColor = viewModel.getCardBgColor();
                }
                updateLiveDataRegistration(13, viewModelCardBgColor);
                cardBackground = viewModelCardBgColor != null ? viewModelCardBgColor.getValue() : null;
            } else {
                cardBackground = null;
            }

            long travelCompanionDirty = dirtyFlags & 0x1c000L;
            if (travelCompanionDirty != 0) {
                LiveData<Boolean> viewModelIsShowTravelCompanion = null;
                if (viewModel != null) {
                    viewModelIsShowTravelCompanion = viewModel.isShowTravelCompanion();
                }
                updateLiveDataRegistration(14, viewModelIsShowTravelCompanion);
                boolean showTravelCompanion = ViewDataBinding.safeUnbox(viewModelIsShowTravelCompanion != null ? viewModelIsShowTravelCompanion.getValue() : null);
                if (travelCompanionDirty != 0) {
                    dirtyFlags |= showTravelCompanion ? 0x1000000L : 0x800000L;
                }
                // INVISIBLE rather than GONE keeps the label's space, so the card layout does not
                // shift when it is hidden.
                travelCompanionVisibility = showTravelCompanion ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            } else {
                travelCompanionVisibility = 0;
            }
        } else {
            cabinClassText = null;
            cardBackground = null;
            passNameMasked = false;
            retryClickListener = null;
            passIcon = null;
            qrMasked = false;
            loadingVisibility = 0;
            passIdText = null;
            passNameText = null;
            qrImage = null;
            passIndexText = null;
            qrStringEmpty = false;
            qrBackgroundColor = 0;
            expiryDateText = null;
            travelCompanionVisibility = 0;
        }

        // the loading state is only read again when the QR string is empty
        boolean retryVisible;
        // Only set on a pass where the QR string was dirty and equal to "". With loading true,
        // retryVisible is false; with loading false, it is true.
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<Boolean> viewModelIsQRLoading = null;
            if (viewModel != null) {
                viewModelIsQRLoading = viewModel.isQRLoading();
            }
            updateLiveDataRegistration(5, viewModelIsQRLoading);
            retryVisible = !ViewDataBinding.safeUnbox(viewModelIsQRLoading != null ? viewModelIsQRLoading.getValue() : null);
        } else {
            retryVisible = false;
        }

        // retry shows only when there is no QR string and nothing is loading
        long retryDirty = dirtyFlags & 0x18030L;
        int retryVisibility;
        if (retryDirty != 0) {
            // A QR string that is present or null always hides retry. For example, "" with loading
            // false gives VISIBLE, "" with loading true gives GONE, and "abc" gives GONE.
            if (!qrStringEmpty) {
                retryVisible = false;
            }
            if (retryDirty != 0) {
                dirtyFlags |= retryVisible ? 0x4000000L : 0x2000000L;
            }
            retryVisibility = retryVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            retryVisibility = 0;
        }

        // Each view below is written only when its mask overlaps the bits of this pass, so
        // unchanged views are left alone.
        if ((dirtyFlags & 0x18001L) != 0) {
            ViewBinder.maskControl(this.ivLRQRCode, qrMasked);
        }
        // The QR image and its mask sit under separate bits, so a mask change does not set the
        // drawable again.
        if ((dirtyFlags & 0x18040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivLRQRCode, qrImage);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.linoRockCabinClass, cabinClassText);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // Turns the colour chosen above into a drawable for llQR's background.
            ViewBindingAdapter.setBackground(this.llQR, Converters.convertColorToDrawable(qrBackgroundColor));
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // mboundView1 is the card's ConstraintLayout, so the model's card drawable replaces
            // the whole card background.
            ViewBindingAdapter.setBackground(this.mboundView1, cardBackground);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, passIcon);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(this.passExp, expiryDateText);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.passId, passIdText);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.passIndex, passIndexText);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.passName, passNameText);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewBinder.maskControl(this.passName, passNameMasked);
        }
        // These labels do not come from the model, so they are set only on a full refresh, which
        // includes the first pass.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, LocalizedStrings.get("newLoungePass.loungePassPage.retry"));
            TextViewBindingAdapter.setText(this.travelCompanion, LocalizedStrings.get("newLoungePass.loungePassPage.travelCompanion"));
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // Set on every new model or full refresh; a null listener, when there is no model,
            // clears the click handler.
            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x18030L) != 0) {
            // Runs for changes to either the QR string or the loading state, the two inputs that
            // retryVisibility is built from.
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.travelCompanion.setVisibility(travelCompanionVisibility);
        }
    }
    // Listener Stub Implementations

    public static class RetryClickListener implements android.view.View.OnClickListener{
        private com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel value;
        /**
         * Returns null for a null model, so the button then gets no listener at all instead of one
         * holding a null model.
         */
        public RetryClickListener setValue(com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassItemViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's refreshQRCode.
            this.value.refreshQRCode(arg0);
        }
    }
}
