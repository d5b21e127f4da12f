/*
 * Binds one DrataDex list row to a DrataDexItemViewModel. The binding observes the view model as a
 * whole, and each property notification sets bits in mDirtyFlags. Those bits choose which views
 * the next executeBindings pass refreshes. Bit 1 means the model was replaced or all its
 * properties changed, bits 2 and 4 come from two specific property ids, and bit 8 is the full
 * refresh set by invalidateAll. executeBindings derives texts, a visibility and a background
 * colour from the model and writes only the views whose mask matches. Every flag access is
 * synchronized on the binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.DrataDexItemViewModel;

public class DrataDexItemBinding extends DrataDexItemBindingBase {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView7;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get array slots 8 to 10. mapBindings
        // places slots 0 to 7 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItemDrataDexHeader, 8);
        sViewsWithIds.put(R.id.llItemDrataDexContentHeader, 9);
        sViewsWithIds.put(R.id.ctvItemDrataDexMsg, 10);
    }

    public DrataDexItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 is the size of the array that mapBindings fills, one slot for each view index 0 to 10
        // that the other constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public DrataDexItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 passed to the superclass is the number of observed slots; only slot 0, holding the
        // view model, is used.
        super(dataBindingComponent, view, 1, (CustomTextView) objArr[10], (CustomTextView) objArr[4], (CustomTextView) objArr[3], (ImageView) objArr[2], (LinearLayout) objArr[9], (LinearLayout) objArr[8], (RelativeLayout) objArr[1]);
        this.ctvItemDrataDexTimezone.setTag(null);
        this.ctvDrataDexTitle.setTag(null);
        this.ivItemDrataDexIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (RelativeLayout) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) objArr[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) objArr[7];
        this.mboundView7.setTag(null);
        this.rlItemDrataDexImageBackground.setTag(null);
        setRootTag(view);
        // Until this runs mDirtyFlags is -1, with every bit set. invalidateAll replaces that with
        // 8, so the first pass binds everything, including the content descriptions that only bit
        // 8 triggers.
        invalidateAll();
    }

    /**
     * Replacing the model sets bit 1, which is part of all three view masks (11, 9 and 13), so
     * every bound view is refreshed. 150 is the same variable id that setVariable checks.
     */
    @Override
    public void setDrataDexViewModel(DrataDexItemViewModel variable) {
        // The view model itself is observed in slot 0, so its notifyPropertyChanged calls reach
        // onChangeDrataDexViewModel.
        updateRegistration(0, variable);
        this.mDrataDexViewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the ones left by the constructor, means executeBindings still
            // has work to do.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier partial bits are dropped. Nothing is missed
            // because bit 8 is in every mask.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDrataDexViewModel((DrataDexItemViewModel) object, fieldId);
    }

    /**
     * Worked cases: fieldId 0 (all properties) sets bit 1 and refreshes everything. 149 sets bit
     * 2, which appears only in mask 11, so just the icon background is recomputed. 146 sets bit 4,
     * which appears only in mask 13, so just the alert title is rebound. Any other id returns
     * false and schedules nothing.
     */
    public final boolean onChangeDrataDexViewModel(DrataDexItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 146) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String date;
        int imageBackground;
        int visibility;
        String title;
        String titleIcon;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A notification that arrives while views
            // are being written then sets fresh bits and triggers another pass, instead of being
            // wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrataDexItemViewModel drataDexViewModel2 = this.mDrataDexViewModel;
        String str = null;
        // 15 covers bits 1, 2, 4 and 8. If none is set, every derived value keeps its default and
        // no view is written.
        if ((dirtyFlags & 15) != 0) {
            boolean read;
            // Mask 11 is bits 1, 2 and 8. The isDrataDex result picks the yellow or the grey
            // icon background.
            if ((11 & dirtyFlags) != 0) {
                // A null model counts as false, which selects the grey background.
                if (drataDexViewModel2 != null) {
                    read = drataDexViewModel2.isDrataDex();
                } else {
                    read = false;
                }
                if ((11 & dirtyFlags) != 0) {
                    if (read) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (read) {
                    imageBackground = getColorFromResource(this.rlItemDrataDexImageBackground, R.color.bg_item_travel_icon_yellow);
                } else {
                    imageBackground = getColorFromResource(this.rlItemDrataDexImageBackground, R.color.bg_item_travel_icon_grey);
                }
            } else {
                imageBackground = 0;
            }
            // Mask 9 is bits 1 and 8, so the title, the timestamp text and the mboundView5
            // visibility change only on a model replacement or a full refresh, never on ids 149 or
            // 146.
            if ((dirtyFlags & 9) != 0) {
                if (drataDexViewModel2 != null) {
                    title = drataDexViewModel2.getTitle();
                    // This reuses the same local for isRead. The background colour has already
                    // been resolved from isDrataDex, so overwriting it here is harmless.
                    read = drataDexViewModel2.isRead();
                    date = drataDexViewModel2.getFormattedLastUpdatedTime();
                    titleIcon = drataDexViewModel2.getTimeZone();
                } else {
                    title = null;
                    read = false;
                    date = null;
                    titleIcon = null;
                }
                if ((dirtyFlags & 9) != 0) {
                    if (read) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a read item hides mboundView5 but
                // keeps its space in the layout.
                if (read) {
                    visibility = 4;
                } else {
                    visibility = 0;
                }
                // Joins the formatted time and the time zone with one space; for example "09:15"
                // and "GMT+8" give "09:15 GMT+8". The local titleIcon is reused to hold the
                // combined text.
                titleIcon = date + " " + titleIcon;
            } else {
                titleIcon = null;
                title = null;
                visibility = 0;
            }
            // Mask 13 is bits 1, 4 and 8. With a null model str stays null, which clears the alert
            // title view.
            if ((dirtyFlags & 13) != 0) {
                if (drataDexViewModel2 != null) {
                    str = drataDexViewModel2.getAlertTitle();
                }
            }
        } else {
            titleIcon = null;
            title = null;
            visibility = 0;
            imageBackground = 0;
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvItemDrataDexTimezone, titleIcon);
            this.mboundView5.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.mboundView7, title);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvDrataDexTitle, str);
        }
        // Only on a full refresh, and only where setContentDescription exists (API level 4 and
        // later), do the two icons get a fixed content description.
        if ((8 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivItemDrataDexIcon.setContentDescription("TODO");
            this.mboundView6.setContentDescription("TODO");
        }
        if ((dirtyFlags & 11) != 0) {
            // The colour int is wrapped in a drawable before it is set as the background. Whenever
            // mask 11 matches, the branch above has already computed the colour, so the default of
            // 0 never reaches this line.
            ViewBindingAdapter.setBackground(this.rlItemDrataDexImageBackground, Converters.convertColorToDrawable(imageBackground));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 150 returns false, telling the caller that the variable does not
        // belong to this layout.
        if (150 != variableId) {
            return false;
        }
        setDrataDexViewModel((DrataDexItemViewModel) variable);
        return true;
    }
}
