/*
 * Feeds a RecyclerView with one flat list of view models built from booking segments grouped as
 * cancelled, protected and new itinerary. The constructor and updateData read the three groups
 * from a map, and only when all three are non-null do they convert them into headers, segment view
 * models and one trailing instruction item, in a fixed order. When the new itinerary has more
 * segments than the protected group, a full-itinerary bar follows the protected section. Its
 * expand and collapse callbacks swap that section between new-itinerary and protected segments and
 * rebuild the whole list. Each view model carries its own view-type int, which decides which
 * holder is created and how it is bound.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.adapter;

import app.security.ThrowHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.databinding.FlightRearrangementBinding;
import com.jallenex.mobile.olss.databinding.FlightRearrangementItemBinding;
import com.jallenex.mobile.olss.databinding.ItemFlightRearrangeFlightSegmentFullItineraryBinding;
import com.jallenex.mobile.olss.databinding.MmbRearrangeInstructionBinding;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.BaseViewModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.CancelledHeaderViewModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionAcceptViewModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionInstructionViewModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ItineraryBarViewModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.SegmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightRearrangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These ints are passed into the view model constructors and read back through getViewType, so
     * each model must be built with the constant that matches its class, or it is routed to the
     * wrong holder and cast.
     */
    private static final int VIEW_TYPE_FLIGHT_SEGMENT_HEADER = 0;
    private static final int VIEW_TYPE_FLIGHT_SEGMENT_ITEM = 1;
    private static final int VIEW_TYPE_FLIGHT_SEGMENT_FULL_ITINERARY = 2;
    private static final int VIEW_TYPE_INSTRUCTION_ITEM = 3;

    private final Context mContext;
    private RecyclerView mRecyclerView;

    /**
     * Display order is the cancelled header and its segments, the protected header and its
     * segments, the optional full-itinerary bar, then the instruction item.
     */
    private final ArrayList<BaseViewModel> mViewTypeList = new ArrayList<>();

    // Raw segments
    private List<BookingSegment> mCancelledList = new ArrayList<>();
    /**
     * These can be null after loadSegments when the map has no entry for a group; hasAllSegments
     * guards against that.
     */
    private List<BookingSegment> mProtectedList = new ArrayList<>();
    private List<BookingSegment> mNewItineraryList = new ArrayList<>();

    // Converted BookingSegments to ViewModel
    private final List<SegmentViewModel> cancelledSegments = new ArrayList<>();
    private final List<SegmentViewModel> protectedSegments = new ArrayList<>();
    private final List<SegmentViewModel> newItinerarySegments = new ArrayList<>();

    // Headers
    private CancelledHeaderViewModel cancelledHeader;
    /**
     * Same class as the cancelled header, told apart only by the boolean given in createItems.
     */
    private CancelledHeaderViewModel protectedHeader;
    /**
     * Stays null unless the new itinerary is longer than the protected list; rebuildItems skips it
     * when null.
     */
    private ItineraryBarViewModel fullItineraryHeader;

    // Instruction VM
    private DisruptionAcceptViewModel.DisruptionType mDisruptionType;
    private boolean mIsUNOnlyCase = false;
    private boolean mEnableUNOnlyToggle = false;

    /**
     * The disruption fields are set before buildItems because rebuildItems copies them into the
     * instruction view model.
     */
    public FlightRearrangeAdapter(Context context, HashMap<DisruptionAcceptViewModel.SegmentGroup, List<BookingSegment>> segmentsByGroup, DisruptionAcceptViewModel.DisruptionType disruptionType, boolean isUNOnlyCase, boolean enableUNOnlyToggle) {
        mContext = context;
        loadSegments(segmentsByGroup);
        mDisruptionType = disruptionType;
        mIsUNOnlyCase = isUNOnlyCase;
        mEnableUNOnlyToggle = enableUNOnlyToggle;
        if (hasAllSegments()) {
            buildItems();
        }
    }

    @Override
    public int getItemCount() {
        return mViewTypeList == null ? 0 : mViewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    /**
     * With no cancelled segments the header is left out too, so no empty section is shown.
     */
    public final void addCancelledItems() {
        if (!this.cancelledSegments.isEmpty()) {
            this.mViewTypeList.add(cancelledHeader);
            this.mViewTypeList.addAll(cancelledSegments);
        }
    }

    /**
     * The list may be protectedSegments or newItinerarySegments, but the protectedHeader is always
     * the one placed above it.
     */
    public final void addProtectedItems(List<SegmentViewModel> list) {
        if (!list.isEmpty()) {
            this.mViewTypeList.add(protectedHeader);
            this.mViewTypeList.addAll(list);
        }
    }

    /**
     * createItems appends to the segment lists, so they must be empty first, as after construction
     * or clearItems.
     */
    public final void buildItems () {
        createItems();
        // The first build shows the protected section and ignores the segment list argument.
        rebuildItems(false, null);
    }

    /**
     * Headers are not reset here; createItems replaces them on the next build.
     */
    public final void clearItems() {
        this.mViewTypeList.clear();
        this.cancelledSegments.clear();
        this.protectedSegments.clear();
        this.newItinerarySegments.clear();
    }

    /**
     * HashMap.get gives null for a missing group, and the null is kept rather than replaced by an
     * empty list.
     */
    public final void loadSegments(HashMap<DisruptionAcceptViewModel.SegmentGroup, List<BookingSegment>> segmentsByGroup) {
        this.mCancelledList = getSegmentsByType(DisruptionAcceptViewModel.SegmentGroup.IS_CANCELLED, segmentsByGroup);
        this.mProtectedList = getSegmentsByType(DisruptionAcceptViewModel.SegmentGroup.IS_PROTECTED, segmentsByGroup);
        this.mNewItineraryList = getSegmentsByType(DisruptionAcceptViewModel.SegmentGroup.NEW_ITINERARY, segmentsByGroup);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewModel item = getItem(position);
        // Header, segment and full-itinerary rows share SegmentViewHolder, which switches again on
        // the view type to pick its binding.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_FLIGHT_SEGMENT_HEADER:
            case VIEW_TYPE_FLIGHT_SEGMENT_ITEM:
            case VIEW_TYPE_FLIGHT_SEGMENT_FULL_ITINERARY:
                ((FlightRearrangeAdapter.SegmentViewHolder) holder).bind(getItemViewType(position), item);
                break;
            case VIEW_TYPE_INSTRUCTION_ITEM:
                ((FlightRearrangeAdapter.InstructionsViewHolder) holder).bind(item);
                break;
            default:
                ThrowHelper.fail("Invalid view type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_FLIGHT_SEGMENT_HEADER:
                FlightRearrangementBinding headerBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_flight_rearrange_flight_segment_header, parent, false);

                return new FlightRearrangeAdapter.SegmentViewHolder(headerBinding);
            case VIEW_TYPE_FLIGHT_SEGMENT_ITEM:
                FlightRearrangementItemBinding segmentBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_flight_rearrange_flight_segment, parent, false);

                return new FlightRearrangeAdapter.SegmentViewHolder(segmentBinding);
            case VIEW_TYPE_FLIGHT_SEGMENT_FULL_ITINERARY:
                ItemFlightRearrangeFlightSegmentFullItineraryBinding fullItineraryBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_flight_rearrange_flight_segment_full_itinerary, parent, false);

                return new FlightRearrangeAdapter.SegmentViewHolder(fullItineraryBinding);
            case VIEW_TYPE_INSTRUCTION_ITEM:
                MmbRearrangeInstructionBinding binding = DataBindingUtil.inflate(
                        inflater, R.layout.item_flight_rearrange_instructions, parent, false);

                return new FlightRearrangeAdapter.InstructionsViewHolder(binding);
            // An unknown type still gets a plain segment holder, and binding it later reaches the
            // default branch in bind.
            default:
                FlightRearrangementItemBinding defaultBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_flight_rearrange_flight_segment, parent, false);

                return new FlightRearrangeAdapter.SegmentViewHolder(defaultBinding);
        }
    }

    public final List<BookingSegment> getSegmentsByType(DisruptionAcceptViewModel.SegmentGroup segmentGroup, HashMap<DisruptionAcceptViewModel.SegmentGroup, List<BookingSegment>> segmentsByGroup) {
        return segmentsByGroup.get(segmentGroup);
    }

    /**
     * Each constructor sets only one of the three bindings, and bind uses the one for the given
     * view type. RecyclerView binds a holder only with the type it was created for, so the
     * matching binding is set.
     */
    public static class SegmentViewHolder extends RecyclerView.ViewHolder {
        private FlightRearrangementBinding headerBinding;
        private FlightRearrangementItemBinding segmentBinding;
        private ItemFlightRearrangeFlightSegmentFullItineraryBinding fullItineraryBinding;

        public SegmentViewHolder(FlightRearrangementBinding binding) {
            super(binding.getRoot());
            headerBinding = binding;
        }

        public SegmentViewHolder(FlightRearrangementItemBinding binding) {
            super(binding.getRoot());
            segmentBinding = binding;
        }

        public SegmentViewHolder(ItemFlightRearrangeFlightSegmentFullItineraryBinding binding) {
            super(binding.getRoot());
            fullItineraryBinding = binding;
        }

        public void bind(int viewType, BaseViewModel viewModel) {
            switch (viewType){
                case VIEW_TYPE_FLIGHT_SEGMENT_HEADER:
                    // This cast holds only while the header view type is given only to
                    // CancelledHeaderViewModel instances.
                    headerBinding.setViewModel((CancelledHeaderViewModel) viewModel);
                    headerBinding.executePendingBindings();
                    break;
                case VIEW_TYPE_FLIGHT_SEGMENT_ITEM:
                    segmentBinding.setViewModel((SegmentViewModel) viewModel);
                    segmentBinding.executePendingBindings();
                    break;
                case VIEW_TYPE_FLIGHT_SEGMENT_FULL_ITINERARY:
                    fullItineraryBinding.setViewModel((ItineraryBarViewModel) viewModel);
                    fullItineraryBinding.executePendingBindings();
                    break;
                default:
                    ThrowHelper.fail("Invalid view type");
            }
        }
    }

    public class InstructionsViewHolder extends RecyclerView.ViewHolder {
        private final MmbRearrangeInstructionBinding insturctionsBinding;

        public InstructionsViewHolder(MmbRearrangeInstructionBinding binding) {
            super(binding.getRoot());
            insturctionsBinding = binding;
        }

        public void bind(BaseViewModel viewModel) {
            // Every item with the instruction view type is built in rebuildItems as a
            // DisruptionInstructionViewModel, so this cast matches.
            insturctionsBinding.setViewModel((DisruptionInstructionViewModel) viewModel);
            insturctionsBinding.executePendingBindings();
        }
    }

    public BaseViewModel getItem(int position) {
        return mViewTypeList.get(position);
    }

    /**
     * Empty lists pass; only a missing group blocks the build.
     */
    public final boolean hasAllSegments() {
        return mCancelledList != null && mProtectedList != null && mNewItineraryList != null;
    }

    public final void createItems() {
        // The two headers differ only in this flag: true for the cancelled section and false for
        // the protected one.
        cancelledHeader = new CancelledHeaderViewModel(VIEW_TYPE_FLIGHT_SEGMENT_HEADER, mContext, true);
        protectedHeader = new CancelledHeaderViewModel(VIEW_TYPE_FLIGHT_SEGMENT_HEADER, mContext, false);

        for (int i = 0; i < this.mCancelledList.size(); i++) {
            // The first segment of each group is built with false and every later one with true;
            // the same rule applies to all three groups.
            cancelledSegments.add(new SegmentViewModel(VIEW_TYPE_FLIGHT_SEGMENT_ITEM, mContext, this.mCancelledList.get(i), i != 0));
        }

        for (int i = 0; i < this.mProtectedList.size(); i++) {
            protectedSegments.add(new SegmentViewModel(VIEW_TYPE_FLIGHT_SEGMENT_ITEM, mContext, this.mProtectedList.get(i), i != 0));
        }

        for (int i = 0; i < this.mNewItineraryList.size(); i++) {
            newItinerarySegments.add(new SegmentViewModel(VIEW_TYPE_FLIGHT_SEGMENT_ITEM, mContext, this.mNewItineraryList.get(i), i != 0));
        }

        // With 2 protected and 5 new-itinerary segments the bar is built with a count of 3; with
        // equal or fewer new segments there is no bar and no way to toggle.
        if (mNewItineraryList.size() > mProtectedList.size()) {
            fullItineraryHeader = new ItineraryBarViewModel(VIEW_TYPE_FLIGHT_SEGMENT_FULL_ITINERARY, mContext, false, mNewItineraryList.size() - mProtectedList.size(), new ItineraryBarViewModel.ExpandCallback() {
                @Override
                public void onCollapse() {
                    // Collapsing puts the protected segments back under the protected header.
                    refreshSegments(protectedSegments);
                }

                @Override
                public void onExpand() {
                    // Expanding shows the new-itinerary segments in place of the protected ones,
                    // still under the protected header.
                    refreshSegments(newItinerarySegments);
                }

                public final void refreshSegments(List<SegmentViewModel> segmentList) {
                    // The size is read before clear, because afterwards it is zero and the removal
                    // range would be lost.
                    int preSize = mViewTypeList.size();
                    mViewTypeList.clear();
                    if (preSize > 0) {
                        // The removal is reported before rebuilding so the range matches the old
                        // contents; then the whole new list is reported as inserted.
                        notifyItemRangeRemoved(0, preSize);
                    }
                    // Cancelled items and the bar are added again unchanged, and a fresh
                    // instruction view model is created.
                    rebuildItems(true, segmentList);
                    if (!mViewTypeList.isEmpty()) {
                        notifyItemRangeInserted(0, mViewTypeList.size());
                    }
                }
            });
        } else {
            // Reset because updateData runs createItems again, and a bar left from earlier data
            // would otherwise appear.
            fullItineraryHeader = null;
        }
    }

    /**
     * The segmentList is read only when forFullItinerary is true, so null is fine for the first
     * build.
     */
    public final void rebuildItems(boolean forFullItinerary, List<SegmentViewModel> segmentList) {
        addCancelledItems();
        if (!forFullItinerary) {
            addProtectedItems(this.protectedSegments);
        } else {
            addProtectedItems(segmentList);
        }

        if (fullItineraryHeader != null) {
            this.mViewTypeList.add(fullItineraryHeader);
        }

        // A new instruction view model is built each time, so it always reflects the current
        // disruption type and flags.
        this.mViewTypeList.add(new DisruptionInstructionViewModel(VIEW_TYPE_INSTRUCTION_ITEM, mContext, mDisruptionType, mIsUNOnlyCase, mEnableUNOnlyToggle));
    }

    public void updateData(HashMap<DisruptionAcceptViewModel.SegmentGroup, List<BookingSegment>> segmentsByGroup,
                           DisruptionAcceptViewModel.DisruptionType disruptionType,
                           boolean isUNOnlyCase,
                           boolean enableUNOnlyToggle) {
        // Clearing first stops createItems from appending new segment view models after the old
        // ones.
        clearItems();
        loadSegments(segmentsByGroup);
        mDisruptionType = disruptionType;
        mIsUNOnlyCase = isUNOnlyCase;
        mEnableUNOnlyToggle = enableUNOnlyToggle;
        // If any group is missing the list stays empty and the adapter reports zero items.
        if (hasAllSegments()) {
            buildItems();
        }
        // The whole list may be replaced, so no finer change notification is attempted.
        notifyDataSetChanged();
    }
}
