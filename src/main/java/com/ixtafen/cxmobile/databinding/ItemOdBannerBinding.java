/*
 * Fills a search-result banner from a FlightSearchResultViewModel: the formatted date, the origin
 * and destination names, a depart or return icon, and two text colours that swap when the leg is
 * returning. setViewModel stores the model, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the lock, then
 * recomputes every shown value when either bit is set. No observable fields are tracked, so
 * changes inside the model appear only after setViewModel or invalidateAll is called again.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

import resources.ResourceDrawables;

public class ItemOdBannerBinding extends SearchOriginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView boundTextView;

    public ItemOdBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, all found by tag because viewsWithIds is null. Slot 0 is the
        // root, slot 1 is the date text view kept here, and slots 2 to 4 go to
        // SearchOriginBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ItemOdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.icSearchIcon.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.boundTextView = (CustomTextView) bindings[1];
        this.boundTextView.setTag((Object) null);
        this.tvDeparting.setTag((Object) null);
        this.tvOrigin.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 156 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false.
        if (156 == variableId) {
            this.setViewModel((FlightSearchResultViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable FlightSearchResultViewModel ViewModel) {
        // The field is written before the dirty bit and the rebind request, so the pending pass
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isReturning = false;
        FlightSearchResultViewModel viewModel = mViewModel;
        String originAirportName = null;
        String departureAirportName = null;
        String formattedDate = null;
        int destinationTextViewColor = 0;
        int isReturningOriginTextView = 0;
        Drawable icon = null;
        // Mask 3 covers both a new model (bit 1) and a full invalidation (bit 2), so every shown
        // value is recomputed in either case.
        if ((dirtyFlags & (3L)) != 0) {
            // With a null model, isReturning stays false and all texts stay null, so the views
            // show empty text with the departing icon and colours.
            if (viewModel != null) {
                formattedDate = viewModel.getFormattedDate();
                isReturning = viewModel.isReturning();
                originAirportName = viewModel.getOriginAirportName();
                departureAirportName = viewModel.getDestinationAirportName();
            }

            if ((dirtyFlags & (3L)) != 0) {
                if (isReturning) {
                    dirtyFlags |= (168L);
                } else {
                    dirtyFlags |= (84L);
                }
            }
            // Example: with isReturning true, the origin text is white and the destination text is
            // cx_green_secondary, with the return icon. With false, the two colours swap and the
            // depart icon is used.
            isReturningOriginTextView = isReturning ? ViewDataBinding.getColorFromResource(this.tvOrigin, android.R.color.white) : ViewDataBinding.getColorFromResource(this.tvOrigin, R.color.cx_green_secondary);
            icon = ResourceDrawables.getDrawable(this.icSearchIcon.getContext(), isReturning ? R.drawable.icn_search_result_return : R.drawable.icn_search_result_depart);
            destinationTextViewColor = isReturning ? ViewDataBinding.getColorFromResource(this.tvDeparting, R.color.cx_green_secondary) : ViewDataBinding.getColorFromResource(this.tvDeparting, android.R.color.white);
        }

        if ((3L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icSearchIcon, icon);
            TextViewBindingAdapter.setText(this.boundTextView, formattedDate);
            // The destination airport name is the text placed in tvDeparting.
            TextViewBindingAdapter.setText(this.tvDeparting, departureAirportName);
            this.tvDeparting.setTextColor(destinationTextViewColor);
            TextViewBindingAdapter.setText(this.tvOrigin, originAirportName);
            this.tvOrigin.setTextColor(isReturningOriginTextView);
        }

        // Only invalidateAll sets bit 2, so the icon's content description is set on the first
        // pass and after full invalidations, but not on a plain model change.
        if ((dirtyFlags & (2L)) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icSearchIcon.setContentDescription("TODO");
            }
        }
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
