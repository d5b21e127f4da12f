/*
 * Binds one origin–destination row: two text views and an icon, driven by the origin, destination
 * and isRoundTrip observable fields of a FlightRouteViewModel. Changes arrive through setViewModel
 * or through field callbacks routed by onFieldChange. Each one only sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings later reads and clears those bits and updates just the
 * affected views. The bits are 1 destination, 2 origin, 4 round-trip flag, 8 view model and 16
 * full refresh from invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.payment.viewmodels.FlightRouteViewModel;
import cn.ixtafen.cxmobile.R;
import resources.ResourceDrawables;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutFareRulesOdItemBinding extends FareRulesOdItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView tvOrigin;
    @NonNull
    private final ImageView ivRoundTrip;
    @NonNull
    private final CustomTextView tvDestination;
    /**
     * Set of pending-change bits, read and written only under synchronized(this); zero means the
     * views already match the current model.
     */
    private long dirtyFlags;

    public LayoutFareRulesOdItemBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings collects four views into the array that the next constructor reads by index.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includes, viewsWithIds));
    }

    public LayoutFareRulesOdItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The 3 is the number of local observable slots, matching the registration ids 0 to 2 used
        // in executeBindings.
        super(dataBindingComponent, root, 3);

        this.dirtyFlags = -1L;

        // Views are taken from the mapped array by position: 0 root, 1 origin text, 2 icon, 3
        // destination text.
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        this.tvOrigin = (CustomTextView) objects[1];
        this.tvOrigin.setTag(null);
        this.ivRoundTrip = (ImageView) objects[2];
        this.ivRoundTrip.setTag(null);
        this.tvDestination = (CustomTextView) objects[3];
        this.tvDestination.setTag(null);

        this.setRootTag(root);

        // Forces the first executeBindings to populate every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 marks every view as stale, because it falls inside the 25, 26 and 28 masks
            // checked in executeBindings; it is also the only bit that enables the
            // content-description branch.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 156 is the binding id this layout uses for its view model; any other id returns false,
        // so the caller can tell the variable does not belong here.
        if (156 == variableId) {
            this.setViewModel((FlightRouteViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable FlightRouteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in all three field masks, so a new model re-reads and re-registers all
            // three observables.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 destination, 1 origin, 2
        // round-trip flag. The return value tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onDestinationChanged((ObservableField) observable, fieldId);
            case 1:
                return this.onOriginChanged((ObservableField) observable, fieldId);
            case 2:
                return this.onRoundTripChanged((ObservableField) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onDestinationChanged(ObservableField<String> destinationObservableField, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, marks the row dirty; other property
        // ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onOriginChanged(ObservableField<String> originObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    public final boolean onRoundTripChanged(ObservableField<Boolean> roundTripObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that lands while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean roundTripGet = false;
        String originGet = null;
        java.lang.String destinationGet1 = null;
        FlightRouteViewModel viewModel = this.mViewModel;
        java.lang.Boolean roundTripBoolGet1 = null;
        android.graphics.drawable.Drawable roundTripGet2 = null;
        // 31 is the union of every input bit, and each inner mask adds the shared bits 8 and 16 to
        // one field's own bit. Example: if only the origin changed, the flags are 2, so 2 & 25 and
        // 2 & 28 are zero and only the origin text is re-read and set.
        if ((31L & dirtyFlags) != 0L) {
            roundTripGet = false;
            originGet = null;

            ObservableField<String> stringObservableField2 = null;
            ObservableField<String> stringObservableField1 = null;
            ObservableField<Boolean> booleanObservableField = null;
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    stringObservableField1 = viewModel.destination;
                }
                // Registering on every pass moves the listener to the field of a newly set model.
                // With a null model the field is null, the listener is dropped and the text
                // becomes null.
                this.updateRegistration(0, stringObservableField1);
                destinationGet1 = stringObservableField1 != null ? stringObservableField1.get() : null;
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    stringObservableField2 = viewModel.origin;
                }
                this.updateRegistration(1, stringObservableField2);
                originGet = stringObservableField2 != null ? stringObservableField2.get() : null;
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    booleanObservableField = viewModel.isRoundTrip;
                }
                this.updateRegistration(2, booleanObservableField);
                roundTripBoolGet1 = booleanObservableField != null ? booleanObservableField.get() : null;
                // A null flag unboxes to false, so the one-way icon is shown.
                roundTripGet = ViewDataBinding.safeUnbox(roundTripBoolGet1);
                if ((dirtyFlags & 28L) != 0L) {
                    if (roundTripGet) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // Both drawables are resolved with the icon's own context.
                roundTripGet2 = roundTripGet ? ResourceDrawables.getDrawable(this.ivRoundTrip.getContext(), R.drawable.icon_round_trip) : ResourceDrawables.getDrawable(this.ivRoundTrip.getContext(), R.drawable.icon_one_way);
            }
        }

        if ((26L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvOrigin, originGet);
        }

        if (((dirtyFlags & 16L) != 0L) && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivRoundTrip.setContentDescription("TODO");
        }

        if ((28L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivRoundTrip, roundTripGet2);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvDestination, destinationGet1);
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
