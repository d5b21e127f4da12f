/*
 * Fills one flight row of a timeline from a FlightDetailItem: port codes, city names, departure,
 * arrival and current times, an optional day-difference label, and a travel bubble whose
 * background, colour, label and visibility depend on two model flags. setModel stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes both bits under the lock and reads every model getter once. It then adds helper bits
 * recording which branch each flag took, fetches only the bubble text that branch needs, and
 * writes all views.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.olci.dataModel.FlightDetailItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemOlciFlightDetailsBinding extends FlightTimelineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the transport line is mapped by id, at slot 12; slots 0 to 11 are found through
        // tags placed in the layout.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ivTransportLine, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

        public ItemOlciFlightDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The count 13 covers indices 0 to 12.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }
        public ItemOlciFlightDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow FlightTimelineBinding's constructor order, so indices are out of
            // sequence; slot 12 (ivTransportLine) is passed as a plain View and is not among the
            // views whose tags are cleared below.
            super(bindingComponent, root, 0
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[8]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[7]
                );
            this.arrivalTime.setTag(null);
            this.currentTimeValue.setTag(null);
            this.dayDiff.setTag(null);
            this.departureTime.setTag(null);
            this.destinationCityName.setTag(null);
            this.destinationPortCode.setTag(null);
            this.ivOriginTransportIcon.setTag(null);
            this.ivTransportLineRight.setTag(null);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.originCityName.setTag(null);
            this.originPortCode.setTag(null);
            this.travelBubble.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale. The 0x3 mask in executeBindings fires for it as
                // well as for a new model (0x1), while the content description block tests 0x2
                // alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 93 is the id this binding pairs with setModel; any other id returns false so the caller
        // knows the value was not taken.
        if (93 == variableId) {
            setModel((com.jallenex.mobile.module.olci.dataModel.FlightDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jallenex.mobile.module.olci.dataModel.FlightDetailItem Model) {
        // The field is written before the flag is set, so the pass that follows sees the new
        // model. Null is allowed and empties the bound texts on that pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 93 changed, then queues the
        // rebind.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter in this pass works on the same object.
        FlightDetailItem model = mModel;
        java.lang.String nonTravelBubbleText = null;
        java.lang.String travelBubbleText = null;
        java.lang.String travelBubbleLabel = null;
        java.lang.String destinationCityName = null;
        Drawable travelBubbleBackground = null;
        int colorInt = 0;
        java.lang.String originCityName = null;
        int dayDiffVisibility = 0;
        java.lang.String arrivalTimeDayDiff = null;
        int visibility = 0;
        java.lang.String originPortCode = null;
        java.lang.String departureTime = null;
        boolean dayDiffIsEmpty = false;
        java.lang.String destinationPortCode = null;
        boolean checkTravelBubble = false;
        boolean showTravelBubble = false;
        java.lang.String currentTimeValue = null;
        java.lang.String arrivalTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value keeps its default: texts stay null and both flags
                // are false. As a result the bubble and the right transport line are GONE, and the
                // null day difference counts as empty, so dayDiff is GONE too.
                if (model != null) {
                    destinationCityName = model.getDestinationCityName();
                    checkTravelBubble = model.checkTravelBubble();
                    originCityName = model.getOriginCityName();
                    showTravelBubble = model.isShowTravelBubble();
                    currentTimeValue = model.getCurrentTimeValue();
                    originPortCode = model.getOriginPortCode();
                    destinationPortCode = model.getDestinationPortCode();
                    departureTime = model.getDepartureTime();
                    arrivalTimeDayDiff = model.getArrivalTimeDayDiff();
                    arrivalTime = model.getArrivalTime();
                }
            // 0x800 / 0x400 select which bubble text is read below
            if((dirtyFlags & 0x3L) != 0) {
                // 0xa20 is 0x800|0x200|0x20 and 0x510 is 0x400|0x100|0x10. For example, with
                // checkTravelBubble true the flags gain 0x800, so only getTravelBubbleText is
                // called and nonTravelBubbleText stays null.
                if(checkTravelBubble) {
                        dirtyFlags |= 0xa20L;
                }
                else {
                        dirtyFlags |= 0x510L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showTravelBubble) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Background and text colour both follow checkTravelBubble, pairing the
                // travel-bubble drawable with cx_jade and the other drawable with greyishBrown.
                travelBubbleBackground = checkTravelBubble
                        ? AppCompatResources.getDrawable(this.travelBubble.getContext(), R.drawable.olci_travel_bubble_bg)
                        : AppCompatResources.getDrawable(this.travelBubble.getContext(), R.drawable.olci_non_travel_bubble_bg);
                colorInt = getColorFromResource(this.travelBubble, checkTravelBubble ? R.color.cx_jade : R.color.greyishBrown);
                // One visibility value drives both the bubble and ivTransportLineRight, so they
                // show and hide together.
                visibility = showTravelBubble ? View.VISIBLE : View.GONE;
                // TextUtils.isEmpty treats null and an empty string alike, so a missing day
                // difference hides the dayDiff view.
                dayDiffIsEmpty = TextUtils.isEmpty(arrivalTimeDayDiff);
            if((dirtyFlags & 0x3L) != 0) {
                if(dayDiffIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                dayDiffVisibility = dayDiffIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Runs only when the false branch of checkTravelBubble set 0x400 in this pass; that bit
        // cannot come from mDirtyFlags, since setModel and invalidateAll set only 0x1 and 0x2.
        if ((dirtyFlags & 0x400L) != 0) {
                if (model != null) {
                    nonTravelBubbleText = model.getNonTravelBubbleText();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (model != null) {
                    travelBubbleText = model.getTravelBubbleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Uses the text fetched for the same branch, so the other variable, still null, is
                // never shown.
                travelBubbleLabel = checkTravelBubble ? travelBubbleText : nonTravelBubbleText;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTime, arrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeValue, currentTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayDiff, arrivalTimeDayDiff);
            this.dayDiff.setVisibility(dayDiffVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTime, departureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationCityName, destinationCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationPortCode, destinationPortCode);
            this.ivTransportLineRight.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originCityName, originCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPortCode, originPortCode);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.travelBubble, travelBubbleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelBubble, travelBubbleLabel);
            this.travelBubble.setTextColor(colorInt);
            this.travelBubble.setVisibility(visibility);
        }
        // Only a full invalidate (bit 0x2) sets the description, so setModel alone leaves it
        // unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            // content descriptions are only set from API level 4 on
            if (getBuildSdkInt() >= 4) {
                this.ivOriginTransportIcon.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
