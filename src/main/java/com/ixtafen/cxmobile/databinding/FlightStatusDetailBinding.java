/*
 * Binds a flight leg, its flight, a list position and an OD model onto a flight status detail
 * card, which includes a flight summary header layout. Each setter stores its variable, sets a
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, works out text and visibility values only for the groups whose bits are set, and
 * writes them to the views. The leg drives times, dates, terminals and advice. The flight drives
 * partner code-share hiding, the flight code and the rerouted text. Position and flight together
 * decide the rerouted label, and the OD model is passed on to the header binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.ArrivalModel;
import com.jallenex.mobile.dataModel.common.CodeShareFlightModel;
import com.jallenex.mobile.dataModel.common.DepartureModel;
import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.LatestUpdatedTimeModel;
import com.jallenex.mobile.dataModel.common.LegModel;
import com.jallenex.mobile.dataModel.common.ScheduleTimeModel;

import java.util.List;

import flightsummary.OdModel;

/**
 * The view fields and the mLeg, mFlight, mPosition and mOdModel variables used here are inherited
 * from FlightInfoBinding2; this class only fills them and keeps them in step with the views.
 */
public class FlightStatusDetailBinding extends FlightInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 37 slots that mapBindings fills (indexes 0 to 36); slot 4 holds the
        // include of layout_flight_summary_header, and the binding of that include lands in slot
        // 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(4, 
            new String[] {"layout_flight_summary_header"},
            new int[] {26},
            new int[] {R.layout.layout_flight_summary_header});
        // Views that have ids but no expressions are mapped to slots 27 to 36, so mapBindings can
        // place them in the array that the super constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyFlightStatusSummary, 27);
        sViewsWithIds.put(R.id.tvFlightShortStatus, 28);
        sViewsWithIds.put(R.id.tvFlightStatus, 29);
        sViewsWithIds.put(R.id.flDepartureAndArrivalInfo, 30);
        sViewsWithIds.put(R.id.lyActualDeparture, 31);
        sViewsWithIds.put(R.id.tvDepartureStdLabel, 32);
        sViewsWithIds.put(R.id.lyActualArrival, 33);
        sViewsWithIds.put(R.id.tvArrivalStdLabel, 34);
        sViewsWithIds.put(R.id.flTerminal, 35);
        sViewsWithIds.put(R.id.tvAdviceTitle, 36);
    }
    // bits: 0x1 leg, 0x2 flight, 0x4 position, 0x8 odModel, 0x10 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mLayoutRoot;
    @NonNull
    private final ImageView mIconView2;
    @NonNull
    private final ImageView mIconView24;
    @NonNull
    private final ImageView mIconView5;
    @NonNull
    private final ImageView mIconView8;
    /**
     * The child binding for the included header; invalidation, pending state, lifecycle owner and
     * execution are all passed on to it.
     */
    private final FlightSummaryHeaderBinding mHeaderBinding;

    /**
     * mapBindings walks the inflated hierarchy into a 37-slot array, and the other constructor
     * then casts each slot to its view.
     */
    public FlightStatusDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FlightStatusDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each slot index
        // must match the one registered in sIncludes or sViewsWithIds, or a cast fails or the
        // wrong view is bound.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[30]
            , (FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[25]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[36]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[34]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[22]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[32]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[28]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[29]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            );
        // Bound views carried tags that mapBindings used to find them; once each view is held in a
        // field, its tag is cleared.
        this.lyAdvice.setTag(null);
        this.lyArrivalInfo.setTag(null);
        this.lyDepartureInfo.setTag(null);
        this.lyFlightInfo.setTag(null);
        this.lyReroutedLabel.setTag(null);
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mIconView2 = (android.widget.ImageView) bindings[2];
        this.mIconView2.setTag(null);
        this.mIconView24 = (android.widget.ImageView) bindings[24];
        this.mIconView24.setTag(null);
        this.mHeaderBinding = (com.ixtafen.cxmobile.databinding.FlightSummaryHeaderBinding) bindings[26];
        // Registers the header as a contained binding of this one.
        setContainedBinding(this.mHeaderBinding);
        this.mIconView5 = (android.widget.ImageView) bindings[5];
        this.mIconView5.setTag(null);
        this.mIconView8 = (android.widget.ImageView) bindings[8];
        this.mIconView8.setTag(null);
        this.tvAdvice.setTag(null);
        this.tvArrivalDate.setTag(null);
        this.tvArrivalTerminal.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvArrivalTimeLabel.setTag(null);
        this.tvDateSta.setTag(null);
        this.tvDateStd.setTag(null);
        this.tvDepartureDate.setTag(null);
        this.tvDepartureTerminal.setTag(null);
        this.tvDepartureTime.setTag(null);
        this.tvDepartureTimeLabel.setTag(null);
        this.tvFlightCode.setTag(null);
        this.tvOperated.setTag(null);
        this.tvReroutedLabel.setTag(null);
        this.tvTimeSta.setTag(null);
        this.tvTimeStd.setTag(null);
        // Ends with invalidateAll so the first executeBindings has the full-rebind bit and writes
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every group test in executeBindings
                // (0x11, 0x12, 0x13, 0x16, 0x17, 0x18, 0x10) includes bit 0x10, so that bit alone
                // runs all of them.
                mDirtyFlags = 0x10L;
        }
        mHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any of this binding's bits is still set or the header has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its setter. Any other id returns false, which tells
        // the caller that this layout has no such variable.
        if (84 == variableId) {
            setLeg((LegModel) variable);
        }
        else if (48 == variableId) {
            setFlight((FlightModel) variable);
        }
        else if (108 == variableId) {
            setPosition((Integer) variable);
        }
        else if (96 == variableId) {
            setOdModel((OdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeg(@Nullable LegModel Leg) {
        // Every setter follows the same order: store the value, OR its bit under the lock, notify,
        // then request a rebind. Bits from several setter calls gather until the next
        // executeBindings, which handles them in one pass.
        this.mLeg = Leg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setFlight(@Nullable FlightModel Flight) {
        // Bit 0x2 covers the flight groups: code share, rerouted text, flight code, and together
        // with other bits the info and rerouted-label visibility.
        this.mFlight = Flight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // A null position is turned into 0 by safeUnbox during the binding pass.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setOdModel(@Nullable OdModel OdModel) {
        this.mOdModel = OdModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header binding follows the same lifecycle.
        mHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a setter called during this pass
        // sets new bits for the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass uses one set of values even if a
        // setter runs meanwhile.
        LegModel leg = mLeg;
        FlightModel flight = mFlight;
        Integer position = mPosition;
        OdModel odModel = mOdModel;
        int arrivalDateVisibility = 0;
        int departureDateVisibility = 0;
        boolean adviceToPassengersIsNull = false;
        boolean adviceIsEmpty = false;
        java.lang.String adviceText = null;
        java.lang.String arrivalLatestDate = null;
        java.lang.String arrivalLatestTime = null;
        java.lang.String arrivalLatestSource = null;
        java.lang.String arrivalScheduleDate = null;
        java.lang.String arrivalScheduleTimeText = null;
        java.lang.String arrivalTerminalText = null;
        java.lang.String departureLatestDate = null;
        java.lang.String departureLatestTime = null;
        java.lang.String departureLatestSource = null;
        java.lang.String departureScheduleDate = null;
        java.lang.String departureScheduleTimeText = null;
        java.lang.String departureTerminalText = null;
        boolean partnerCodeShare = false;
        boolean hideField = false;
        boolean codeShareFlightsIsNull = false;
        boolean codeShareFlightsIsEmpty = false;
        List<CodeShareFlightModel> codeShareFlights = null;
        java.lang.String reroutedLegFlightNum = null;
        int reroutedLabelVisibility = 0;
        int infoVisibility = 0;
        int adviceVisibility = 0;
        int operatedVisibility = 0;
        java.lang.String flightNumFullName = null;
        java.lang.String summaryFlightNumber = null;
        java.lang.String flightCode = null;

        // Leg group (bit 0x1 or 0x10). With a null leg every text stays null, both date views stay
        // visible, and advice is treated as empty, so lyAdvice is hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean sameArrivalFlightDate = false;
            boolean sameDepartureFlightDate = false;
            List<java.lang.String> adviceToPassengers = null;
            DepartureModel legDeparture = null;
            ArrivalModel legArrival = null;
            if (leg != null) {
                // read leg.sameArrivalFlightDate
                sameArrivalFlightDate = leg.isSameArrivalFlightDate();
                // read leg.departure
                legDeparture = leg.getDeparture();
                // read leg.adviceToPassengers
                adviceToPassengers = leg.getAdviceToPassengers();
                // read leg.adviceString
                adviceText = leg.getAdviceString();
                // read leg.sameDepartureFlightDate
                sameDepartureFlightDate = leg.isSameDepartureFlightDate();
                // read leg.arrival
                legArrival = leg.getArrival();
            }
            // The higher bits ORed in here record which branch each condition took; later steps
            // test some of them (0x20, 0x80, 0x800000, 0x80000, 0x100000) to decide whether a
            // dependent value needs to be read.
            if((dirtyFlags & 0x11L) != 0) {
                if(sameArrivalFlightDate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(sameDepartureFlightDate) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. The latest-date text is hidden when the leg
            // reports the same date as the flight date.
            arrivalDateVisibility = sameArrivalFlightDate ? 8 : 0;
            // A null list picks bit 0x100, otherwise 0x80; only 0x80 allows the size check further
            // down, so the size is never read for a null list.
            adviceToPassengersIsNull = adviceToPassengers == null;
            departureDateVisibility = sameDepartureFlightDate ? 8 : 0;
            if((dirtyFlags & 0x11L) != 0) {
                if(adviceToPassengersIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            LatestUpdatedTimeModel departureLatestUpdatedTime = null;
            java.lang.String departureTerminal = null;
            ScheduleTimeModel departureScheduleTime = null;
            if (legDeparture != null) {
                departureLatestUpdatedTime = legDeparture.getLatestUpdatedTime();
                departureTerminal = legDeparture.getTerminal();
                departureScheduleTime = legDeparture.getScheduleTime();
            }
            ScheduleTimeModel arrivalScheduleTime = null;
            java.lang.String arrivalTerminal = null;
            LatestUpdatedTimeModel arrivalLatestUpdatedTime = null;
            if (legArrival != null) {
                arrivalScheduleTime = legArrival.getScheduleTime();
                arrivalTerminal = legArrival.getTerminal();
                arrivalLatestUpdatedTime = legArrival.getLatestUpdatedTime();
            }

            // The date format, time and source come from the latest updated time; if it is missing
            // they stay null and the matching views show empty text.
            if (departureLatestUpdatedTime != null) {
                departureLatestDate = departureLatestUpdatedTime.getFlightStatusDetailCardDateFormat();
                departureLatestTime = departureLatestUpdatedTime.getTimeString();
                departureLatestSource = departureLatestUpdatedTime.getSource();
            }
            // toUpperCase without an argument uses the default locale of the JVM.
            if (departureTerminal != null) {
                departureTerminalText = departureTerminal.toUpperCase();
            }
            if (departureScheduleTime != null) {
                departureScheduleDate = departureScheduleTime.getFlightStatusDetailCardDateFormat();
                departureScheduleTimeText = departureScheduleTime.getTimeString();
            }
            if (arrivalScheduleTime != null) {
                arrivalScheduleDate = arrivalScheduleTime.getFlightStatusDetailCardDateFormat();
                arrivalScheduleTimeText = arrivalScheduleTime.getTimeString();
            }
            if (arrivalTerminal != null) {
                arrivalTerminalText = arrivalTerminal.toUpperCase();
            }
            if (arrivalLatestUpdatedTime != null) {
                arrivalLatestSource = arrivalLatestUpdatedTime.getSource();
                arrivalLatestTime = arrivalLatestUpdatedTime.getTimeString();
                arrivalLatestDate = arrivalLatestUpdatedTime.getFlightStatusDetailCardDateFormat();
            }
        }
        // Mask 0x17 is the union of the leg, flight, position and full bits that the
        // flight-related values below depend on.
        if ((dirtyFlags & 0x17L) != 0) {
            // Partner code share needs only the flight, but it is recomputed on leg changes too,
            // because the info visibility it feeds also depends on the leg.
            if ((dirtyFlags & 0x13L) != 0) {
                // read flight?.partnerCodeShare
                if (flight != null) {
                    partnerCodeShare = flight.isPartnerCodeShare();
                }
                // Bit 0x20 (not a partner) is what later allows leg.isHideField to be read; bit
                // 0x40 skips that read.
                if((dirtyFlags & 0x13L) != 0) {
                    if(partnerCodeShare) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (flight != null) {
                    // read flight?.reroutedLegFlightNum
                    reroutedLegFlightNum = flight.getReroutedLegFlightNum();
                    // read flight?.codeShareFlights
                    codeShareFlights = flight.getCodeShareFlights();
                }
                codeShareFlightsIsNull = codeShareFlights == null;
                // A non-null list sets bit 0x800000, which enables the size check that can still
                // mark an empty list as empty.
                if((dirtyFlags & 0x12L) != 0) {
                    if(codeShareFlightsIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // A flight or position change re-asks the flight whether a rerouted leg follows a normal
        // leg at this position. A null flight gives false, so the label is GONE.
        if ((dirtyFlags & 0x16L) != 0) {
            int positionValue = safeUnbox(position);
            boolean reroutedLegAfterNormalLegItem = false;
            // read flight?.isReroutedLegAfterNormalLegItem(position)
            if (flight != null) {
                reroutedLegAfterNormalLegItem = flight.isReroutedLegAfterNormalLegItem(positionValue);
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(reroutedLegAfterNormalLegItem) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            reroutedLabelVisibility = reroutedLegAfterNormalLegItem ? 0 : 8;
        }
        // Mask 0xa0 is 0x80 | 0x20: run only when the advice list is non-null or the flight is not
        // a partner code share.
        if ((dirtyFlags & 0xa0L) != 0) {
            // hideField comes from the leg only for non-partner flights; for partner code shares
            // it is forced to true further down.
            if ((dirtyFlags & 0x20L) != 0 && leg != null) {
                // read leg.isHideField
                hideField = leg.isHideField();
            }
            // Example: a leg with a non-null list of size 0 sets bit 0x80, the size check sees 0,
            // adviceIsEmpty becomes true, and lyAdvice becomes GONE.
            if ((dirtyFlags & 0x80L) != 0 && (leg != null ? leg.getAdviceToPassengersSize() : 0) == 0) {
                adviceIsEmpty = true;
            }
        }
        if ((dirtyFlags & 0x800000L) != 0 && (codeShareFlights != null ? codeShareFlights.size() : 0) == 0) {
            codeShareFlightsIsEmpty = true;
        }
        // Example: partnerCodeShare false and leg.isHideField true gives hideField true and
        // infoVisibility 8, which hides both the arrival and departure info.
        if ((dirtyFlags & 0x13L) != 0) {
            if (partnerCodeShare) {
                hideField = true;
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(hideField) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            infoVisibility = hideField ? 8 : 0;
        }
        // A null advice list counts as empty too, so the advice block shows only for a non-null
        // list with at least one entry.
        if ((dirtyFlags & 0x11L) != 0) {
            if (adviceToPassengersIsNull) {
                adviceIsEmpty = true;
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(adviceIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            adviceVisibility = adviceIsEmpty ? 8 : 0;
        }
        // A null or empty code-share list hides tvOperated. Bit 0x104000 includes 0x100000, so the
        // full flight name is read; bit 0x82000 includes 0x80000, so the summary flight number is
        // read instead.
        if ((dirtyFlags & 0x12L) != 0) {
            if (codeShareFlightsIsNull) {
                codeShareFlightsIsEmpty = true;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(codeShareFlightsIsEmpty) {
                        dirtyFlags |= 0x104000L;
                }
                else {
                        dirtyFlags |= 0x82000L;
                }
            }
            operatedVisibility = codeShareFlightsIsEmpty ? 8 : 0;
        } else {
            // Outside the flight group, flightCode is not rebuilt, so this value is never used.
            codeShareFlightsIsEmpty = false;
        }
        if ((dirtyFlags & 0x100000L) != 0 && flight != null) {
            flightNumFullName = flight.getFlightNumFullName();
        }
        if ((dirtyFlags & 0x80000L) != 0 && flight != null) {
            summaryFlightNumber = flight.getFlightSummaryFlightNumber(false);
        }
        // Example: a flight with no code-share entries shows getFlightNumFullName(); a flight with
        // two entries shows getFlightSummaryFlightNumber(false).
        if ((dirtyFlags & 0x12L) != 0) {
            flightCode = codeShareFlightsIsEmpty ? flightNumFullName : summaryFlightNumber;
        }
        // Views fed by the leg are written only when the leg bit or the full bit is set; the other
        // groups skip them.
        if ((dirtyFlags & 0x11L) != 0) {
            lyAdvice.setVisibility(adviceVisibility);
            TextViewBindingAdapter.setText(this.tvAdvice, adviceText);
            TextViewBindingAdapter.setText(this.tvArrivalDate, arrivalLatestDate);
            this.tvArrivalDate.setVisibility(arrivalDateVisibility);
            TextViewBindingAdapter.setText(this.tvArrivalTerminal, arrivalTerminalText);
            TextViewBindingAdapter.setText(this.tvArrivalTime, arrivalLatestTime);
            TextViewBindingAdapter.setText(this.tvArrivalTimeLabel, arrivalLatestSource);
            TextViewBindingAdapter.setText(this.tvDateSta, arrivalScheduleDate);
            TextViewBindingAdapter.setText(this.tvDateStd, departureScheduleDate);
            TextViewBindingAdapter.setText(this.tvDepartureDate, departureLatestDate);
            this.tvDepartureDate.setVisibility(departureDateVisibility);
            TextViewBindingAdapter.setText(this.tvDepartureTerminal, departureTerminalText);
            TextViewBindingAdapter.setText(this.tvDepartureTime, departureLatestTime);
            TextViewBindingAdapter.setText(this.tvDepartureTimeLabel, departureLatestSource);
            TextViewBindingAdapter.setText(this.tvTimeSta, arrivalScheduleTimeText);
            TextViewBindingAdapter.setText(this.tvTimeStd, departureScheduleTimeText);
        }
        // Arrival and departure info always share one visibility, which depends on both flight and
        // leg.
        if ((dirtyFlags & 0x13L) != 0) {
            lyArrivalInfo.setVisibility(infoVisibility);
            lyDepartureInfo.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            lyReroutedLabel.setVisibility(reroutedLabelVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mIconView2.setContentDescription("TODO");
                this.mIconView24.setContentDescription("TODO");
                this.mIconView5.setContentDescription("TODO");
                this.mIconView8.setContentDescription("TODO");
            }
        }
        // The header gets the OD model on an OD model change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
                mHeaderBinding.setViewModel(odModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvFlightCode, flightCode);
            this.tvOperated.setVisibility(operatedVisibility);
            TextViewBindingAdapter.setText(this.tvReroutedLabel, reroutedLegFlightNum);
        }
        // Runs the header's pending bindings right after this one's, so the header updates in the
        // same pass.
        executeBindingsOn(mHeaderBinding);
    }
}
