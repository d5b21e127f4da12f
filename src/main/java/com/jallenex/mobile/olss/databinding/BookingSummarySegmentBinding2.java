/*
 * Binds a booking summary segment layout to a BookingSummaryViewModel using AndroidX Data Binding.
 * The constructor takes the views and eight included status bindings from the mapped bindings
 * array, and executeBindings copies view-model values into them. Each of the nineteen observables
 * read from the view model is registered under a local id from 0 to 18. A change comes back
 * through onFieldChange to a handler that sets that id's bit in mDirtyFlags; setViewModel sets bit
 * 19 and invalidateAll sets bit 20. executeBindings takes and clears the flags under the object
 * lock, recomputes only the values whose bits are set, writes only the affected views, and then
 * runs the included bindings.
 */
package com.jallenex.mobile.olss.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.mmb.summary.BookingSummaryAdapter;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import resources.ResourceDrawables;

/**
 * Keeps one 64-bit dirty mask. Bits 0–18 mirror the registered observables in the same order as
 * the cases in onFieldChange, bit 19 marks a new view model and bit 20 a full invalidation. The
 * mask of every observed group also carries bits 19 and 20 (0x180000), so either of them
 * recomputes everything. Bits 21 and up are set only inside executeBindings, to record which side
 * of a conditional was chosen, so that a later step reads a value only when the chosen side needs
 * it.
 */
public class BookingSummarySegmentBinding2 extends BookingSummaryBinding4 {

    /**
     * Describes the eight included status layouts and is filled in the static block; mapBindings
     * uses it to place each include at its binding index.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Set to null in the static block, so no view is mapped by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time a rebind has a non-null view model, then kept and reused;
     * withViewModel repoints it at the current view model instead of allocating a new listener.
     */
    private ViewModelClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Root container at binding index 0; only its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final LinearLayout bookingContainer;
    /**
     * Shown (0) or removed (8) from the value of viewModel.showFlightDate.
     */
    @NonNull
    private final RelativeLayout flightDateContainer;
    /**
     * Receives the expand click listener and is removed when the view model reports a single
     * segment.
     */
    @NonNull
    private final LinearLayout expandToggle;
    /**
     * Its text and start drawable both follow isExpanded: show-less text and icon while expanded,
     * show-more otherwise.
     */
    @NonNull
    private final CustomTextView expandToggleText;
    /**
     * Parent of the first-row status includes at binding index 3; its own visibility is not bound
     * here.
     */
    @NonNull
    private final LinearLayout statusContainer;
    /**
     * First-row status bindings at indices 12–15, each registered with setContainedBinding; apart
     * from the staff and companion rules below, each receives its flag ANDed with
     * not-multiBookingLabels.
     */
    private final BookingSegmentOnHoldStatusBinding onHoldStatus;
    private final RedemptionBinding redemptionStatus;
    private final StaffBookingBinding staffStatus;
    private final CompanionBookingBinding companionStatus;
    /**
     * Bound to viewModel.bookingReferenceTitle (local id 9).
     */
    @NonNull
    private final CustomTextView bookingReferenceTitleText;
    /**
     * Bound to viewModel.bookingReference (local id 6).
     */
    @NonNull
    private final CustomTextView bookingReferenceText;
    /**
     * Visible only while multiBookingLabels is true, so the second row replaces the first row in
     * multi-booking mode.
     */
    @NonNull
    private final LinearLayout secondaryStatusContainer;
    /**
     * Second-row status bindings at indices 16–19 in the order on-hold, redemption, companion,
     * staff, which is the order the static block gives for this container.
     */
    private final BookingSegmentOnHoldStatusBinding secondaryOnHoldStatus;
    private final RedemptionBinding secondaryRedemptionStatus;
    private final CompanionBookingBinding secondaryCompanionStatus;
    private final StaffBookingBinding secondaryStaffStatus;
    /**
     * Receives viewModel.adapter only when the view model is set or everything is invalidated,
     * because the adapter is read as a plain field and not observed.
     */
    @NonNull
    private final RecyclerView segmentList;
    /**
     * Starts at -1 (all bits dirty) until the constructor's invalidateAll replaces it with bit 20;
     * every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Unpacks the array that mapBindings filled: index 0 is the root container, 2 the year
     * divider, 7 and 8 the two remark panels, and 12–19 the included bindings. The 19 handed to
     * super is the number of local observable ids that onFieldChange handles.
     */
    public BookingSummarySegmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19, (CXRemarkPanel) bindings[7], (CXRemarkPanel) bindings[8], (CustomTextView) bindings[2]);
        this.alertMessagePanel.setTag(null);
        this.bookingContainer = (LinearLayout) bindings[0];
        this.bookingContainer.setTag(null);
        this.flightDateContainer = (RelativeLayout) bindings[1];
        this.flightDateContainer.setTag(null);
        this.expandToggle = (LinearLayout) bindings[10];
        this.expandToggle.setTag(null);
        this.expandToggleText = (CustomTextView) bindings[11];
        this.expandToggleText.setTag(null);
        this.statusContainer = (LinearLayout) bindings[3];
        this.statusContainer.setTag(null);
        this.onHoldStatus = (BookingSegmentOnHoldStatusBinding) bindings[12];
        // setContainedBinding makes this binding the include's container, so rebind requests from
        // the include are routed through this binding.
        this.setContainedBinding(onHoldStatus);
        this.redemptionStatus = (RedemptionBinding) bindings[13];
        this.setContainedBinding(redemptionStatus);
        this.staffStatus = (StaffBookingBinding) bindings[14];
        this.setContainedBinding(staffStatus);
        this.companionStatus = (CompanionBookingBinding) bindings[15];
        this.setContainedBinding(companionStatus);
        this.bookingReferenceTitleText = (CustomTextView) bindings[4];
        this.bookingReferenceTitleText.setTag(null);
        this.bookingReferenceText = (CustomTextView) bindings[5];
        this.bookingReferenceText.setTag(null);
        this.secondaryStatusContainer = (LinearLayout) bindings[6];
        this.secondaryStatusContainer.setTag(null);
        this.secondaryOnHoldStatus = (BookingSegmentOnHoldStatusBinding) bindings[16];
        this.setContainedBinding(secondaryOnHoldStatus);
        this.secondaryRedemptionStatus = (RedemptionBinding) bindings[17];
        this.setContainedBinding(secondaryRedemptionStatus);
        this.secondaryCompanionStatus = (CompanionBookingBinding) bindings[18];
        this.setContainedBinding(secondaryCompanionStatus);
        this.secondaryStaffStatus = (StaffBookingBinding) bindings[19];
        this.setContainedBinding(secondaryStaffStatus);
        this.segmentList = (RecyclerView) bindings[9];
        this.segmentList.setTag(null);
        this.unCancelledMessagePanel.setTag(null);
        this.yearDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Must stay the last step, because invalidateAll calls invalidateAll on every include
        // field and those are all assigned above.
        this.invalidateAll();
    }

    /**
     * Inflation path: mapBindings walks the root and fills a 20-slot array (indices 0–19) using
     * sIncludes, which the main constructor then unpacks.
     */
    public BookingSummarySegmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Handler for local id 6. An observable field reports a value change with BR._all, and only
     * then is bit 6 (64) set and true returned, which makes the base class schedule a rebind. Any
     * other field id returns false and leaves the flags untouched. Every on...Changed handler
     * below follows this pattern, with local id n setting bit n.
     */
    public final boolean onBookingReferenceChanged(ObservableField<String> bookingReference, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 9 sets bit 9 (512), which recomputes and rewrites only the reference title text.
     */
    public final boolean onBookingReferenceTitleChanged(ObservableField<String> bookingReferenceTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Works in three phases. First it computes each dirty group and registers the observables it
     * reads. Next it computes the conditional values gated by bits 21 and up. Last it writes each
     * view whose mask matches and runs the included bindings. Locals that are not recomputed keep
     * a default, but each view write is gated by the same mask as the computation it uses, so a
     * default never reaches a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once. When it is null, every lookup below treats its observables as null, booleans
        // as false and strings as null.
        BookingSummaryViewModel viewModel = this.mViewModel;
        CXRemarkPanel.RemarkPanelEventListener unRemarkPanelEventListener;
        String disruptionAlertMessageValue;
        boolean showDisruptionAlertValue;
        boolean multiBookingLabelsValue;
        boolean isExpandedValue;
        BookingSummaryAdapter segmentAdapter;
        ViewModelClickListener viewModelToggleExpandEventListener;
        int expandToggleVisibility;
        Drawable expandToggleTextDrawable;
        int hiddenVisibility;
        int flightDateVisibility;
        String staffPriorityLabelValue;
        boolean showUnCancelledAlertValue;
        CXRemarkPanel.RemarkPanelEventListener remarkPanelEventListener;
        String flightDateValue;
        int alertMessagePanelVisibility;
        boolean isCompanionBookingValue;
        String unCancelledAlertMessageValue;
        boolean isRedemptionBookingValue;
        boolean isOnHoldValue;
        ObservableBoolean showDisruptionAlert;
        int secondaryStatusVisibility;
        String bookingReferenceValue;
        ObservableBoolean isStaffBooking;
        String bookingReferenceTitleValue;
        ObservableBoolean multiBookingLabels;
        boolean isStaffBookingValue;
        // Bits 0–20 are everything the handlers, setViewModel and invalidateAll can set. With none
        // of them set, every local takes its default, no view below is written, and only the
        // included bindings execute.
        if ((dirtyFlags & 0x1fffffL) != 0L) {
            // 0x180001 is bit 0 plus bits 19 and 20. Every group below uses the same pattern: one
            // or more observed bits plus 0x180000.
            long showFlightDateDirty = dirtyFlags & 0x180001L;
            if (showFlightDateDirty != 0L) {
                ObservableField<Boolean> showFlightDate;
                if (viewModel != null) {
                    showFlightDate = viewModel.showFlightDate;
                } else {
                    showFlightDate = null;
                }

                // Registers the observable under local id 0 in place of the one registered there
                // before, so its later changes reach onShowFlightDateChanged; passing null
                // unregisters it.
                this.updateRegistration(0, showFlightDate);
                // safeUnbox turns a null Boolean into false, so a missing field and a null value
                // both hide the container.
                boolean showFlightDateValue = ViewDataBinding.safeUnbox(showFlightDate != null ? showFlightDate.get() : null);
                if (showFlightDateDirty != 0L) {
                    dirtyFlags |= showFlightDateValue ? 17179869184L : 8589934592L;
                }

                // 8 is View.GONE and 0 is View.VISIBLE, the only two visibility values used in
                // this method.
                if (!showFlightDateValue) {
                    flightDateVisibility = 8;
                } else {
                    flightDateVisibility = 0;
                }
            } else {
                flightDateVisibility = 0;
            }

            // Also reruns when multiBookingLabels (bit 3) changes, because the first-row
            // redemption badge depends on both values.
            long redemptionDirty = dirtyFlags & 0x18000aL;
            if (redemptionDirty != 0L) {
                ObservableBoolean isRedemptionBooking;
                if (viewModel != null) {
                    isRedemptionBooking = viewModel.isRedemptionBooking;
                } else {
                    isRedemptionBooking = null;
                }

                this.updateRegistration(1, isRedemptionBooking);
                if (isRedemptionBooking != null) {
                    isRedemptionBookingValue = isRedemptionBooking.get();
                } else {
                    isRedemptionBookingValue = false;
                }

                if (redemptionDirty != 0L) {
                    // Bit 42 is set when the booking is a redemption; together with the on-hold
                    // and companion true bits it triggers the later read of multiBookingLabels.
                    dirtyFlags |= isRedemptionBookingValue ? 4398046511104L : 2199023255552L;
                }
            } else {
                isRedemptionBookingValue = false;
            }

            // Bits 2 and 13: the un-cancelled panel depends on its own flag and on the disruption
            // flag, because it is hidden while a disruption alert shows.
            long unCancelledAlertDirty = dirtyFlags & 0x182004L;
            if (unCancelledAlertDirty != 0L) {
                ObservableBoolean showUnCancelledAlert;
                if (viewModel != null) {
                    showUnCancelledAlert = viewModel.showUnCancelledAlert;
                } else {
                    showUnCancelledAlert = null;
                }

                this.updateRegistration(2, showUnCancelledAlert);
                if (showUnCancelledAlert != null) {
                    showUnCancelledAlertValue = showUnCancelledAlert.get();
                } else {
                    showUnCancelledAlertValue = false;
                }

                if (unCancelledAlertDirty != 0L) {
                    // Bit 38 (true) gates the later read of showDisruptionAlert that is needed for
                    // notShowDisruptionAlert.
                    dirtyFlags |= showUnCancelledAlertValue ? 274877906944L : 137438953472L;
                }
            } else {
                showUnCancelledAlertValue = false;
            }

            // Bit 3 only: the multi-booking flag drives the second-row container directly.
            long multiBookingDirty = dirtyFlags & 0x180008L;
            if (multiBookingDirty != 0L) {
                if (viewModel != null) {
                    multiBookingLabels = viewModel.multiBookingLabels;
                } else {
                    multiBookingLabels = null;
                }

                this.updateRegistration(3, multiBookingLabels);
                if (multiBookingLabels != null) {
                    multiBookingLabelsValue = multiBookingLabels.get();
                } else {
                    multiBookingLabelsValue = false;
                }

                if (multiBookingDirty != 0L) {
                    if (multiBookingLabelsValue) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // The second status row is visible only in multi-booking mode: true gives 0, while
                // false or a missing observable gives 8.
                secondaryStatusVisibility = multiBookingLabelsValue ? 0 : 8;
            } else {
                secondaryStatusVisibility = 0;
                // Left null here; each later block that needs the value fetches it again from the
                // view model before re-registering id 3.
                multiBookingLabels = null;
                multiBookingLabelsValue = false;
            }

            // Bits 4, 7 and 11: the toggle text depends on isExpanded and on whichever of the two
            // indicator strings it selects.
            long expandedDirty = dirtyFlags & 0x180890L;
            if (expandedDirty != 0L) {
                ObservableBoolean isExpanded;
                if (viewModel != null) {
                    isExpanded = viewModel.isExpanded;
                } else {
                    isExpanded = null;
                }

                this.updateRegistration(4, isExpanded);
                if (isExpanded != null) {
                    isExpandedValue = isExpanded.get();
                } else {
                    isExpandedValue = false;
                }

                if (expandedDirty != 0L) {
                    // Bit 22 (expanded) or bit 21 (collapsed) decides which indicator string is
                    // fetched further down, and only that one is read and registered. For example,
                    // while expanded, a change to showMoreIndicator sets bit 11 and reruns this
                    // group, but only showLessIndicator is read.
                    dirtyFlags |= isExpandedValue ? 4194304L : 2097152L;
                }

                // The drawable depends on isExpanded alone (bit 4), so a change to an indicator
                // string on its own does not reload it.
                if ((dirtyFlags & 0x180010L) != 0L) {
                    dirtyFlags |= isExpandedValue ? 268435456L : 134217728L;
                }

                if ((dirtyFlags & 0x180010L) != 0L) {
                    Context context;
                    int iconRes;
                    if (isExpandedValue) {
                        context = this.expandToggleText.getContext();
                        iconRes = R.drawable.icon_show_less;
                    } else {
                        context = this.expandToggleText.getContext();
                        iconRes = R.drawable.icon_show_more;
                    }

                    // Loaded with the context of the toggle text view.
                    expandToggleTextDrawable = ResourceDrawables.getDrawable(context, iconRes);
                } else {
                    expandToggleTextDrawable = null;
                }
            } else {
                isExpandedValue = false;
                expandToggleTextDrawable = null;
            }

            // Local id 5; this string becomes the content of the un-cancelled remark panel.
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableField<String> unCancelledAlertMessage;
                if (viewModel != null) {
                    unCancelledAlertMessage = viewModel.unCancelledAlertMessage;
                } else {
                    unCancelledAlertMessage = null;
                }

                this.updateRegistration(5, unCancelledAlertMessage);
                if (unCancelledAlertMessage != null) {
                    unCancelledAlertMessageValue = unCancelledAlertMessage.get();
                } else {
                    unCancelledAlertMessageValue = null;
                }
            } else {
                unCancelledAlertMessageValue = null;
            }

            if ((dirtyFlags & 0x180040L) != 0L) {
                ObservableField<String> bookingReference;
                if (viewModel != null) {
                    bookingReference = viewModel.bookingReference;
                } else {
                    bookingReference = null;
                }

                this.updateRegistration(6, bookingReference);
                if (bookingReference != null) {
                    bookingReferenceValue = bookingReference.get();
                } else {
                    bookingReferenceValue = null;
                }
            } else {
                bookingReferenceValue = null;
            }

            // Bits 19 and 20 only: isSingleSegment() and adapter are read directly, not observed,
            // so changes to them appear only after setViewModel or invalidateAll.
            long viewModelDirty = dirtyFlags & 0x180000L;
            if (viewModelDirty != 0L) {
                boolean isSingle;
                if (viewModel != null) {
                    isSingle = viewModel.isSingleSegment();
                    segmentAdapter = viewModel.adapter;
                    // The cached listener is reused across rebinds; withViewModel points it at the
                    // current view model.
                    ViewModelClickListener clickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                    if (clickListener == null) {
                        clickListener = new ViewModelClickListener();
                        this.mViewModelOnClickAndroidViewViewOnClickListener = clickListener;
                    }

                    viewModelToggleExpandEventListener = clickListener.withViewModel(viewModel);
                } else {
                    viewModelToggleExpandEventListener = null;
                    segmentAdapter = null;
                    isSingle = false;
                }

                if (viewModelDirty != 0L) {
                    dirtyFlags |= isSingle ? 17592186044416L : 8796093022208L;
                }

                // A single segment removes the expand toggle; with more segments the toggle stays
                // visible (0).
                if (isSingle) {
                    expandToggleVisibility = 8;
                } else {
                    expandToggleVisibility = 0;
                }
            } else {
                viewModelToggleExpandEventListener = null;
                segmentAdapter = null;
                expandToggleVisibility = 0;
            }

            // Local id 8; the same label is later given to the staff bindings in both rows.
            if ((dirtyFlags & 0x180100L) != 0L) {
                ObservableField<String> staffPriorityLabel;
                if (viewModel != null) {
                    staffPriorityLabel = viewModel.staffPriorityLabel;
                } else {
                    staffPriorityLabel = null;
                }

                this.updateRegistration(8, staffPriorityLabel);
                if (staffPriorityLabel != null) {
                    staffPriorityLabelValue = staffPriorityLabel.get();
                } else {
                    staffPriorityLabelValue = null;
                }
            } else {
                staffPriorityLabelValue = null;
            }

            if ((dirtyFlags & 0x180200L) != 0L) {
                ObservableField<String> bookingReferenceTitle;
                if (viewModel != null) {
                    bookingReferenceTitle = viewModel.bookingReferenceTitle;
                } else {
                    bookingReferenceTitle = null;
                }

                this.updateRegistration(9, bookingReferenceTitle);
                if (bookingReferenceTitle != null) {
                    bookingReferenceTitleValue = bookingReferenceTitle.get();
                } else {
                    bookingReferenceTitleValue = null;
                }
            } else {
                bookingReferenceTitleValue = null;
            }

            // Local id 10; the event listener for the disruption remark panel.
            if ((dirtyFlags & 0x180400L) != 0L) {
                ObservableField<CXRemarkPanel.RemarkPanelEventListener> remarkPanelListener;
                if (viewModel != null) {
                    remarkPanelListener = viewModel.remarkPanelListener;
                } else {
                    remarkPanelListener = null;
                }

                this.updateRegistration(10, remarkPanelListener);
                if (remarkPanelListener != null) {
                    remarkPanelEventListener = remarkPanelListener.get();
                } else {
                    remarkPanelEventListener = null;
                }
            } else {
                remarkPanelEventListener = null;
            }

            // Bits 3, 12 and 14: the first-row companion badge needs the companion, staff and
            // multi-booking values, and the second-row badge needs companion and staff.
            if ((dirtyFlags & 0x185008L) != 0L) {
                ObservableBoolean isCompanionBooking;
                if (viewModel != null) {
                    isCompanionBooking = viewModel.isCompanionBooking;
                } else {
                    isCompanionBooking = null;
                }

                this.updateRegistration(12, isCompanionBooking);
                if (isCompanionBooking != null) {
                    isCompanionBookingValue = isCompanionBooking.get();
                } else {
                    isCompanionBookingValue = false;
                }

                if ((dirtyFlags & 0x185000L) != 0L) {
                    // Bit 26 (companion true) gates the read of isStaffBooking used for the
                    // second-row companion badge.
                    dirtyFlags |= isCompanionBookingValue ? 67108864L : 33554432L;
                }

                if ((dirtyFlags & 0x185008L) != 0L) {
                    // Bit 36 (companion true) is one of the three bits that trigger the later
                    // multiBookingLabels read.
                    dirtyFlags |= isCompanionBookingValue ? 68719476736L : 34359738368L;
                }
            } else {
                isCompanionBookingValue = false;
            }

            long disruptionAlertDirty = dirtyFlags & 0x182000L;
            if (disruptionAlertDirty != 0L) {
                if (viewModel != null) {
                    showDisruptionAlert = viewModel.showDisruptionAlert;
                } else {
                    showDisruptionAlert = null;
                }

                this.updateRegistration(13, showDisruptionAlert);
                if (showDisruptionAlert != null) {
                    showDisruptionAlertValue = showDisruptionAlert.get();
                } else {
                    showDisruptionAlertValue = false;
                }

                // The disruption panel is visible exactly when its flag is true.
                alertMessagePanelVisibility = showDisruptionAlertValue ? 0 : 8;
                if (disruptionAlertDirty != 0L) {
                    dirtyFlags |= showDisruptionAlertValue ? 70368744177664L : 35184372088832L;
                }
            } else {
                showDisruptionAlert = null;
                showDisruptionAlertValue = false;
                alertMessagePanelVisibility = 0;
            }

            // Reruns on staff or multi-booking changes. Bit 32, set for a staff booking, triggers
            // the later multiBookingLabels read for the first-row staff badge.
            long staffBookingDirty = dirtyFlags & 0x184008L;
            if (staffBookingDirty != 0L) {
                if (viewModel != null) {
                    isStaffBooking = viewModel.isStaffBooking;
                } else {
                    isStaffBooking = null;
                }

                this.updateRegistration(14, isStaffBooking);
                if (isStaffBooking != null) {
                    isStaffBookingValue = isStaffBooking.get();
                } else {
                    isStaffBookingValue = false;
                }

                if (staffBookingDirty != 0L) {
                    if (isStaffBookingValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                isStaffBooking = null;
                isStaffBookingValue = false;
            }

            if ((dirtyFlags & 0x188000L) != 0L) {
                ObservableField<String> disruptionAlertMessage;
                if (viewModel != null) {
                    disruptionAlertMessage = viewModel.disruptionAlertMessage;
                } else {
                    disruptionAlertMessage = null;
                }

                this.updateRegistration(15, disruptionAlertMessage);
                if (disruptionAlertMessage != null) {
                    disruptionAlertMessageValue = disruptionAlertMessage.get();
                } else {
                    disruptionAlertMessageValue = null;
                }
            } else {
                disruptionAlertMessageValue = null;
            }

            // Bits 3 and 16; bit 30 marks an on-hold booking and is one of the triggers for the
            // multiBookingLabels read.
            long onHoldDirty = dirtyFlags & 0x190008L;
            if (onHoldDirty != 0L) {
                ObservableBoolean isOnHold;
                if (viewModel != null) {
                    isOnHold = viewModel.isOnHold;
                } else {
                    isOnHold = null;
                }

                this.updateRegistration(16, isOnHold);
                if (isOnHold != null) {
                    isOnHoldValue = isOnHold.get();
                } else {
                    isOnHoldValue = false;
                }

                if (onHoldDirty != 0L) {
                    dirtyFlags |= isOnHoldValue ? 1073741824L : 536870912L;
                }
            } else {
                isOnHoldValue = false;
            }

            // Local id 17; this string becomes the year divider's text.
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                ObservableField<String> flightDate;
                if (viewModel != null) {
                    flightDate = viewModel.flightDate;
                } else {
                    flightDate = null;
                }

                this.updateRegistration(17, flightDate);
                if (flightDate != null) {
                    flightDateValue = flightDate.get();
                } else {
                    flightDateValue = null;
                }
            } else {
                flightDateValue = null;
            }

            if ((dirtyFlags & 0x1c0000L) != 0L) {
                ObservableField<CXRemarkPanel.RemarkPanelEventListener> unRemarkPanelListener;
                if (viewModel != null) {
                    unRemarkPanelListener = viewModel.unRemarkPanelListener;
                } else {
                    unRemarkPanelListener = null;
                }

                this.updateRegistration(18, unRemarkPanelListener);
                if (unRemarkPanelListener != null) {
                    unRemarkPanelEventListener = unRemarkPanelListener.get();
                    // hiddenVisibility is View.GONE in every branch; it is the value the
                    // un-cancelled panel takes when it should not show.
                    hiddenVisibility = 8;
                } else {
                    hiddenVisibility = 8;
                    unRemarkPanelEventListener = null;
                }
            } else {
                hiddenVisibility = 8;
                unRemarkPanelEventListener = null;
            }
        } else {
            // Nothing pending: only defaults, which no write below applies.
            hiddenVisibility = 8;
            isRedemptionBookingValue = false;
            expandToggleTextDrawable = null;
            disruptionAlertMessageValue = null;
            remarkPanelEventListener = null;
            staffPriorityLabelValue = null;
            bookingReferenceTitleValue = null;
            alertMessagePanelVisibility = 0;
            expandToggleVisibility = 0;
            bookingReferenceValue = null;
            segmentAdapter = null;
            flightDateVisibility = 0;
            viewModelToggleExpandEventListener = null;
            secondaryStatusVisibility = 0;
            isOnHoldValue = false;
            isExpandedValue = false;
            showUnCancelledAlertValue = false;
            multiBookingLabels = null;
            flightDateValue = null;
            multiBookingLabelsValue = false;
            isCompanionBookingValue = false;
            showDisruptionAlert = null;
            showDisruptionAlertValue = false;
            unRemarkPanelEventListener = null;
            isStaffBooking = null;
            isStaffBookingValue = false;
            unCancelledAlertMessageValue = null;
        }

        boolean notMultiBookingLabels;
        // Computes not-multiBookingLabels only when a first-row on-hold (bit 30), companion (bit
        // 36) or redemption (bit 42) badge could show, since each of them is flag ?
        // !multiBookingLabels : false. For example, if only isOnHold became true, bit 16 ran the
        // on-hold group and set bit 30 but the multi-booking group did not run, so this block
        // fetches multiBookingLabels and re-registers id 3.
        if ((dirtyFlags & 0x41040000000L) != 0L) {
            if (viewModel != null) {
                // With a null view model the earlier null stays, and the value stays false.
                multiBookingLabels = viewModel.multiBookingLabels;
            }

            this.updateRegistration(3, multiBookingLabels);
            if (multiBookingLabels != null) {
                multiBookingLabelsValue = multiBookingLabels.get();
            }

            // Sets the multi-booking side bit again only if that group was itself dirty.
            if ((dirtyFlags & 0x180008L) != 0L) {
                if (multiBookingLabelsValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            notMultiBookingLabels = !multiBookingLabelsValue;
        } else {
            notMultiBookingLabels = false;
        }

        String showLessIndicatorValue;
        // Bit 22 means expanded, so only showLessIndicator is read and registered under id 7.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ObservableField<String> showLessIndicator;
            if (viewModel != null) {
                showLessIndicator = viewModel.showLessIndicator;
            } else {
                showLessIndicator = null;
            }

            this.updateRegistration(7, showLessIndicator);
            if (showLessIndicator != null) {
                showLessIndicatorValue = showLessIndicator.get();
            } else {
                showLessIndicatorValue = null;
            }
        } else {
            showLessIndicatorValue = null;
        }

        String showMoreIndicatorValue;
        // Bit 21 means collapsed, so showMoreIndicator is read and registered under id 11.
        if ((dirtyFlags & 0x200000L) != 0L) {
            ObservableField<String> showMoreIndicator;
            if (viewModel != null) {
                showMoreIndicator = viewModel.showMoreIndicator;
            } else {
                showMoreIndicator = null;
            }

            this.updateRegistration(11, showMoreIndicator);
            if (showMoreIndicator != null) {
                showMoreIndicatorValue = showMoreIndicator.get();
            } else {
                showMoreIndicatorValue = null;
            }
        } else {
            showMoreIndicatorValue = null;
        }

        boolean notShowDisruptionAlert;
        // Bit 38 means the un-cancelled alert is on, the only case in which the disruption flag
        // affects that panel.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                showDisruptionAlert = viewModel.showDisruptionAlert;
            }

            this.updateRegistration(13, showDisruptionAlert);
            if (showDisruptionAlert != null) {
                showDisruptionAlertValue = showDisruptionAlert.get();
            }

            if ((dirtyFlags & 0x182000L) != 0L) {
                dirtyFlags |= showDisruptionAlertValue ? 70368744177664L : 35184372088832L;
            }

            notShowDisruptionAlert = !showDisruptionAlertValue;
        } else {
            notShowDisruptionAlert = false;
        }

        boolean notStaffBooking;
        // Bit 26 means a companion booking; isStaffBooking is read so that the second-row
        // companion badge is hidden for staff bookings.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (viewModel != null) {
                isStaffBooking = viewModel.isStaffBooking;
            }

            this.updateRegistration(14, isStaffBooking);
            if (isStaffBooking != null) {
                isStaffBookingValue = isStaffBooking.get();
            }

            if ((dirtyFlags & 0x184008L) != 0L) {
                if (isStaffBookingValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }

            notStaffBooking = !isStaffBookingValue;
        } else {
            notStaffBooking = false;
        }

        // Collapsed shows the show-more string and expanded shows the show-less string; either can
        // be null if its observable or the view model is null.
        String expandToggleLabel = (dirtyFlags & 0x180890L) != 0L ? !isExpandedValue ? showMoreIndicatorValue : showLessIndicatorValue : null;
        boolean companionStatusVisible;
        if ((dirtyFlags & 0x185000L) != 0L) {
            // Second-row companion badge: companion and not staff. For example, companion true
            // with staff true gives false.
            companionStatusVisible = isCompanionBookingValue ? notStaffBooking : false;
        } else {
            companionStatusVisible = false;
        }

        boolean onHoldStatusVisible;
        if ((dirtyFlags & 0x190008L) != 0L) {
            // First-row on-hold badge: on hold and not multi-booking. It must be computed before
            // notMultiBookingLabels is narrowed to the staff case below.
            onHoldStatusVisible = isOnHoldValue ? notMultiBookingLabels : false;
        } else {
            onHoldStatusVisible = false;
        }

        long companionDirty = dirtyFlags & 0x185008L;
        boolean companionWithoutMultiBooking;
        if (companionDirty != 0L) {
            // Companion and not multi-booking; true sets bit 40, which triggers the staff re-read
            // below.
            if (isCompanionBookingValue) {
                companionWithoutMultiBooking = notMultiBookingLabels;
            } else {
                companionWithoutMultiBooking = false;
            }

            if (companionDirty != 0L) {
                dirtyFlags |= companionWithoutMultiBooking ? 1099511627776L : 549755813888L;
            }
        } else {
            companionWithoutMultiBooking = false;
        }

        long unCancelledPanelDirty = dirtyFlags & 0x182004L;
        int unCancelledPanelVisibility;
        if (unCancelledPanelDirty != 0L) {
            // The un-cancelled panel shows only when its alert is on and the disruption alert is off
            if (!showUnCancelledAlertValue) {
                // Narrows notShowDisruptionAlert to showUnCancelled && !showDisruption. For
                // example, un-cancelled on with disruption off gives true, and the panel becomes
                // visible (0).
                notShowDisruptionAlert = false;
            }

            if (unCancelledPanelDirty != 0L) {
                dirtyFlags |= notShowDisruptionAlert ? 281474976710656L : 140737488355328L;
            }

            // Otherwise the panel takes hiddenVisibility (GONE).
            unCancelledPanelVisibility = notShowDisruptionAlert ? 0 : hiddenVisibility;
        } else {
            unCancelledPanelVisibility = 0;
        }

        boolean redemptionStatusVisible;
        if ((dirtyFlags & 0x18000aL) != 0L) {
            // First-row redemption badge: redemption and not multi-booking, taken before
            // notMultiBookingLabels is narrowed below.
            redemptionStatusVisible = isRedemptionBookingValue ? notMultiBookingLabels : false;
        } else {
            redemptionStatusVisible = false;
        }

        // Bit 40 recomputes notStaffBooking because the bit-26 block may not have run. For
        // example, when only multiBookingLabels changed (bit 3), 0x185000 is clean, so
        // notStaffBooking is still false from the default.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (viewModel != null) {
                isStaffBooking = viewModel.isStaffBooking;
            }

            this.updateRegistration(14, isStaffBooking);
            if (isStaffBooking != null) {
                isStaffBookingValue = isStaffBooking.get();
            }

            if ((dirtyFlags & 0x184008L) != 0L) {
                if (isStaffBookingValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }

            notStaffBooking = !isStaffBookingValue;
        }

        // From here notStaffBooking holds the full first-row companion condition (companion, not
        // multi-booking and not staff) and is false whenever the companion group is clean or the
        // first two tests fail.
        if ((dirtyFlags & 0x185008L) == 0L || !companionWithoutMultiBooking) {
            notStaffBooking = false;
        }

        // Bit 32 (staff true) needs not-multiBookingLabels; it is recomputed because the earlier
        // block ran only for on-hold, companion or redemption.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                multiBookingLabels = viewModel.multiBookingLabels;
            }

            this.updateRegistration(3, multiBookingLabels);
            if (multiBookingLabels != null) {
                multiBookingLabelsValue = multiBookingLabels.get();
            }

            if ((dirtyFlags & 0x180008L) != 0L) {
                if (multiBookingLabelsValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            notMultiBookingLabels = !multiBookingLabelsValue;
        }

        long staffStatusDirty = dirtyFlags & 0x184008L;
        // notMultiBookingLabels now means staff and not multi-booking, which is the first-row
        // staff badge; the on-hold and redemption values above were taken from it before this
        // change.
        if (staffStatusDirty == 0L || !isStaffBookingValue) {
            notMultiBookingLabels = false;
        }

        if ((dirtyFlags & 0x188000L) != 0L) {
            // The disruption message becomes the content of the alert panel.
            this.alertMessagePanel.setRemarkPanelContent(disruptionAlertMessageValue);
        }

        if ((dirtyFlags & 0x180400L) != 0L) {
            this.alertMessagePanel.setRemarkPanelEventListener(remarkPanelEventListener);
        }

        if ((dirtyFlags & 0x182000L) != 0L) {
            this.alertMessagePanel.setVisibility(alertMessagePanelVisibility);
        }

        if ((dirtyFlags & 0x180001L) != 0L) {
            this.flightDateContainer.setVisibility(flightDateVisibility);
        }

        if ((dirtyFlags & 0x180000L) != 0L) {
            // The listener is null when there is no view model, which removes the click handler.
            this.expandToggle.setOnClickListener(viewModelToggleExpandEventListener);
            this.expandToggle.setVisibility(expandToggleVisibility);
            this.segmentList.setAdapter(segmentAdapter);
        }

        if ((dirtyFlags & 0x180010L) != 0L) {
            // The drawable is set as the start compound drawable of the toggle text.
            TextViewBindingAdapter.setDrawableStart(this.expandToggleText, expandToggleTextDrawable);
        }

        if ((dirtyFlags & 0x180890L) != 0L) {
            TextViewBindingAdapter.setText(this.expandToggleText, expandToggleLabel);
        }

        if ((dirtyFlags & 0x190008L) != 0L) {
            this.onHoldStatus.setIsOnHold(onHoldStatusVisible);
        }

        if ((dirtyFlags & 0x18000aL) != 0L) {
            this.redemptionStatus.setIsRedemption(redemptionStatusVisible);
        }

        if (staffStatusDirty != 0L) {
            // Receives staff and not multi-booking, as narrowed above.
            this.staffStatus.setIsStaffBooking(notMultiBookingLabels);
        }

        if ((dirtyFlags & 0x180100L) != 0L) {
            // The same staff priority label goes to both status rows.
            this.staffStatus.setStaffPriorityLabel(staffPriorityLabelValue);
            this.secondaryStaffStatus.setStaffPriorityLabel(staffPriorityLabelValue);
        }

        if ((dirtyFlags & 0x185008L) != 0L) {
            // Receives companion, not multi-booking and not staff.
            this.companionStatus.setIsCompanionBooking(notStaffBooking);
        }

        if ((dirtyFlags & 0x180200L) != 0L) {
            TextViewBindingAdapter.setText(this.bookingReferenceTitleText, bookingReferenceTitleValue);
        }

        if ((dirtyFlags & 0x180040L) != 0L) {
            TextViewBindingAdapter.setText(this.bookingReferenceText, bookingReferenceValue);
        }

        if ((dirtyFlags & 0x180008L) != 0L) {
            this.secondaryStatusContainer.setVisibility(secondaryStatusVisibility);
        }

        if ((dirtyFlags & 0x190000L) != 0L) {
            // The second-row badges take the raw flags, except companion; only the container's
            // visibility ties them to multi-booking mode.
            this.secondaryOnHoldStatus.setIsOnHold(isOnHoldValue);
        }

        if ((dirtyFlags & 0x180002L) != 0L) {
            this.secondaryRedemptionStatus.setIsRedemption(isRedemptionBookingValue);
        }

        if ((dirtyFlags & 0x185000L) != 0L) {
            this.secondaryCompanionStatus.setIsCompanionBooking(companionStatusVisible);
        }

        if ((dirtyFlags & 0x184000L) != 0L) {
            this.secondaryStaffStatus.setIsStaffBooking(isStaffBookingValue);
        }

        if ((dirtyFlags & 0x182004L) != 0L) {
            this.unCancelledMessagePanel.setVisibility(unCancelledPanelVisibility);
        }

        if ((dirtyFlags & 0x180020L) != 0L) {
            this.unCancelledMessagePanel.setRemarkPanelContent(unCancelledAlertMessageValue);
        }

        if ((dirtyFlags & 0x1c0000L) != 0L) {
            this.unCancelledMessagePanel.setRemarkPanelEventListener(unRemarkPanelEventListener);
        }

        if ((dirtyFlags & 0x1a0000L) != 0L) {
            // The flight date string is the year divider's text.
            TextViewBindingAdapter.setText(this.yearDivider, flightDateValue);
        }

        // Runs each include's pending bindings now, after this pass has set their variables, so
        // the includes update in the same pass as this binding.
        executeBindingsOn(this.onHoldStatus);
        executeBindingsOn(this.redemptionStatus);
        executeBindingsOn(this.staffStatus);
        executeBindingsOn(this.companionStatus);
        executeBindingsOn(this.secondaryOnHoldStatus);
        executeBindingsOn(this.secondaryRedemptionStatus);
        executeBindingsOn(this.secondaryCompanionStatus);
        executeBindingsOn(this.secondaryStaffStatus);
    }

    /**
     * Local id 15 sets bit 15 (32768), which refreshes only the disruption panel content.
     */
    public final boolean onDisruptionAlertMessageChanged(ObservableField<String> disruptionAlertMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 17 sets bit 17 (131072), which refreshes only the year divider text.
     */
    public final boolean onFlightDateChanged(ObservableField<String> flightDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 12 sets bit 12 (4096), which reruns the companion groups for both rows.
     */
    public final boolean onCompanionBookingChanged(ObservableBoolean companionBooking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * True when this binding has dirty bits or any of the eight includes reports pending work; the
     * includes are checked only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.onHoldStatus.hasPendingBindings()
                || this.redemptionStatus.hasPendingBindings()
                || this.staffStatus.hasPendingBindings()
                || this.companionStatus.hasPendingBindings()
                || this.secondaryOnHoldStatus.hasPendingBindings()
                || this.secondaryRedemptionStatus.hasPendingBindings()
                || this.secondaryCompanionStatus.hasPendingBindings()
                || this.secondaryStaffStatus.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 20 alone is enough, because every group mask includes
            // it, so all values are recomputed and all views rewritten.
            this.mDirtyFlags = 1048576L;
        }

        this.onHoldStatus.invalidateAll();
        this.redemptionStatus.invalidateAll();
        this.staffStatus.invalidateAll();
        this.companionStatus.invalidateAll();
        this.secondaryOnHoldStatus.invalidateAll();
        this.secondaryRedemptionStatus.invalidateAll();
        this.secondaryCompanionStatus.invalidateAll();
        this.secondaryStaffStatus.invalidateAll();
        // The includes are invalidated first, so a single rebind request covers this binding and
        // all of them.
        this.requestRebind();
    }

    /**
     * Local id 4 sets bit 4 (16), which reruns the toggle text and reloads its drawable.
     */
    public final boolean onExpandedChanged(ObservableBoolean isExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 16 sets bit 16 (65536), which updates the on-hold badges in both rows.
     */
    public final boolean onOnHoldChanged(ObservableBoolean onHold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 1 sets bit 1 (2), which updates the redemption badges in both rows.
     */
    public final boolean onRedemptionBookingChanged(ObservableBoolean redemptionBooking, int fieldId) {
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
     * Local id 14 sets bit 14 (16384), which reruns the staff group and the companion group.
     */
    public final boolean onStaffBookingChanged(ObservableBoolean staffBooking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 3 sets bit 3 (8). Many groups include bit 3, so this refreshes the container
     * visibility and every first-row badge.
     */
    public final boolean onMultiBookingLabelsChanged(ObservableBoolean multiBookingLabels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 10 sets bit 10 (1024), which replaces the disruption panel's event listener.
     */
    public final boolean onRemarkPanelListenerChanged(ObservableField<CXRemarkPanel.RemarkPanelEventListener> remarkPanelListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps the local id passed to updateRegistration back to its handler; each case number must
     * match the id used in executeBindings. Unknown ids return false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onShowFlightDateChanged((ObservableField) object, fieldId);
            case 1:
                return this.onRedemptionBookingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return this.onShowUnCancelledAlertChanged((ObservableBoolean) object, fieldId);
            case 3:
                return this.onMultiBookingLabelsChanged((ObservableBoolean) object, fieldId);
            case 4:
                return this.onExpandedChanged((ObservableBoolean) object, fieldId);
            case 5:
                return this.onUnCancelledAlertMessageChanged((ObservableField) object, fieldId);
            case 6:
                return this.onBookingReferenceChanged((ObservableField) object, fieldId);
            case 7:
                return this.onShowLessIndicatorChanged((ObservableField) object, fieldId);
            case 8:
                return this.onStaffPriorityLabelChanged((ObservableField) object, fieldId);
            case 9:
                return this.onBookingReferenceTitleChanged((ObservableField) object, fieldId);
            case 10:
                return this.onRemarkPanelListenerChanged((ObservableField) object, fieldId);
            case 11:
                return this.onShowMoreIndicatorChanged((ObservableField) object, fieldId);
            case 12:
                return this.onCompanionBookingChanged((ObservableBoolean) object, fieldId);
            case 13:
                return this.onShowDisruptionAlertChanged((ObservableBoolean) object, fieldId);
            case 14:
                return this.onStaffBookingChanged((ObservableBoolean) object, fieldId);
            case 15:
                return this.onDisruptionAlertMessageChanged((ObservableField) object, fieldId);
            case 16:
                return this.onOnHoldChanged((ObservableBoolean) object, fieldId);
            case 17:
                return this.onFlightDateChanged((ObservableField) object, fieldId);
            case 18:
                return this.onUnRemarkPanelListenerChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 13 sets bit 13 (8192), which reruns the disruption panel visibility and the
     * un-cancelled panel visibility.
     */
    public final boolean onShowDisruptionAlertChanged(ObservableBoolean showDisruptionAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 0 sets bit 0 (1), which refreshes the flight date container visibility.
     */
    public final boolean onShowFlightDateChanged(ObservableField<Boolean> showFlightDate, int fieldId) {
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
     * Local id 7 sets bit 7 (128); it changes the toggle text only while expanded.
     */
    public final boolean onShowLessIndicatorChanged(ObservableField<String> showLessIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 11 sets bit 11 (2048); it changes the toggle text only while collapsed.
     */
    public final boolean onShowMoreIndicatorChanged(ObservableField<String> showMoreIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the same owner to all eight includes, so they follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.onHoldStatus.setLifecycleOwner(lifecycleOwner);
        this.redemptionStatus.setLifecycleOwner(lifecycleOwner);
        this.staffStatus.setLifecycleOwner(lifecycleOwner);
        this.companionStatus.setLifecycleOwner(lifecycleOwner);
        this.secondaryOnHoldStatus.setLifecycleOwner(lifecycleOwner);
        this.secondaryRedemptionStatus.setLifecycleOwner(lifecycleOwner);
        this.secondaryCompanionStatus.setLifecycleOwner(lifecycleOwner);
        this.secondaryStaffStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel; any other variable id returns false and is ignored. A wrong
     * object type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.setViewModel((BookingSummaryViewModel) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Local id 2 sets bit 2 (4), which reruns the un-cancelled panel visibility.
     */
    public final boolean onShowUnCancelledAlertChanged(ObservableBoolean showUnCancelledAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 8 sets bit 8 (256), which updates the staff priority label in both rows.
     */
    public final boolean onStaffPriorityLabelChanged(ObservableField<String> staffPriorityLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 5 sets bit 5 (32), which refreshes the un-cancelled panel content.
     */
    public final boolean onUnCancelledAlertMessageChanged(ObservableField<String> unCancelledAlertMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 18 sets bit 18 (262144), which replaces the un-cancelled panel's event listener.
     */
    public final boolean onUnRemarkPanelListenerChanged(ObservableField<CXRemarkPanel.RemarkPanelEventListener> remarkPanelListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 19 marks every observed group dirty. notifyPropertyChanged reports the new variable to
     * observers of this binding, and requestRebind schedules executeBindings, where every
     * observable is re-registered against the new view model.
     */
    public void setViewModel(@Nullable BookingSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Click listener for the expand toggle, created once per binding and repointed on each
     * view-model change.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private BookingSummaryViewModel value;

        /**
         * Returns null for a null view model, so the toggle gets no click listener; otherwise
         * returns itself, now pointing at the given view model.
         */
        public ViewModelClickListener withViewModel(BookingSummaryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view to the view model's onToggleExpand. It is attached only
            // after withViewModel returned non-null.
            this.value.onToggleExpand(view);
        }
    }

    static {
        // 20 matches the number of binding slots filled by mapBindings.
        sIncludes = new IncludedLayouts(20);
        // Status layouts included in statusContainer (view index 3)
        String[] tmpTag = new String[4];
        tmpTag[0] = "item_booking_segment_status_on_hold";
        tmpTag[1] = "item_booking_segment_status_redemption";
        tmpTag[2] = "item_booking_segment_status_staff";
        tmpTag[3] = "item_booking_segment_status_companion";
        int[] tmpIndex = new int[4];
        tmpIndex[0] = 12;
        tmpIndex[1] = 13;
        tmpIndex[2] = 14;
        tmpIndex[3] = 15;
        int[] tmpChild = new int[4];
        tmpChild[0] = R.layout.item_booking_segment_status_on_hold;
        tmpChild[1] = R.layout.item_booking_segment_status_redemption;
        tmpChild[2] = R.layout.item_booking_segment_status_staff;
        tmpChild[3] = R.layout.item_booking_segment_status_companion;
        // The tags, binding indices and layouts line up by position; index 3 is statusContainer.
        sIncludes.setIncludes(3, tmpTag, tmpIndex, tmpChild);
        // Status layouts included in secondaryStatusContainer (view index 6)
        String[] secondaryTag = new String[4];
        secondaryTag[0] = "item_booking_segment_status_on_hold";
        secondaryTag[1] = "item_booking_segment_status_redemption";
        // Companion comes before staff here, the reverse of the first row, matching the casts at
        // indices 18 and 19 in the constructor.
        secondaryTag[2] = "item_booking_segment_status_companion";
        secondaryTag[3] = "item_booking_segment_status_staff";
        int[] secondaryIndex = new int[4];
        secondaryIndex[0] = 16;
        secondaryIndex[1] = 17;
        secondaryIndex[2] = 18;
        secondaryIndex[3] = 19;
        int[] secondaryChild = new int[4];
        secondaryChild[0] = R.layout.item_booking_segment_status_on_hold;
        secondaryChild[1] = R.layout.item_booking_segment_status_redemption;
        secondaryChild[2] = R.layout.item_booking_segment_status_companion;
        secondaryChild[3] = R.layout.item_booking_segment_status_staff;
        // Index 6 is secondaryStatusContainer.
        sIncludes.setIncludes(6, secondaryTag, secondaryIndex, secondaryChild);
        sViewsWithIds = null;
    }
}
