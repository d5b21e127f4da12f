/*
 * Shows one row per flight segment with its origin and destination codes and a stored-document
 * panel, fed from FlightSegmentSolleBexPair items. The adapter keeps its own copy of the pairs,
 * which updateData replaces wholesale, and it reads its message strings once, at construction. For
 * each row, onBindViewHolder does one of two things. It either fills the panel with stored
 * summaries, setting detail-title visibility from the children's categories and preselecting one
 * child, or it hands the panel the no-stored-document list. Rows flagged apply-to-all hide the
 * panel. setUpdateAllData switches binding to a light mode that only refreshes each panel's nested
 * adapter.
 */
package com.jallenex.mobile.module.olci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.olci.dataModel.FlightSegmentSolleBexPair;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.CXStoredPanelLayout;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SolleBexAdapter extends RecyclerView.Adapter<SolleBexAdapter.SolleBexViewHolder> {

    private List<FlightSegmentSolleBexPair> mFlightSegmentSolleBexPairs;
    private Context mContext;
    private LayoutInflater inflater;
    private String mReminderMsg;
    private String mCountryOfIssueAlertMsg;

    /**
     * Starts true, so the first binds always fill rows fully; when false, onBindViewHolder only
     * refreshes the nested panel adapters.
     */
    private boolean isUpdateAllData = true;

    public SolleBexAdapter(Context context, List<FlightSegmentSolleBexPair> flightSegmentSolleBexPairs) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mFlightSegmentSolleBexPairs = new ArrayList<>();
        // Copied into a new list, so later additions or removals in the caller's list do not
        // change the rows until updateData is called.
        mFlightSegmentSolleBexPairs.addAll(flightSegmentSolleBexPairs);
        mReminderMsg = MessageHandler.getString("commonUi.common.storedDocNotUpdatedReminder");
        mCountryOfIssueAlertMsg = MessageHandler.getString("commonUi.common.clientSideErrors.warningMismatchCoi");
    }

    /**
     * Returns true at the first StoredSummaryViewModel whose detail's storedTDCategory equals 4; a
     * null list, a list with no such model, or null categories give false, and objects of other
     * types are skipped.
     */
    public final boolean hasStoredSolleBexCategory(List<Object> childlist) {
        boolean hasStoredSolleBexCategory = false;
        if (null == childlist) {
            return hasStoredSolleBexCategory;
        }
        for (Object object: childlist) {
            if (!(object instanceof StoredSummaryViewModel)) {
                continue;
            }
            Integer storedTDCategory = ((StoredSummaryViewModel) object).getDetailViewModel().getStoredTDCommonInfo().storedTDCategory.get();
            if (null != storedTDCategory && storedTDCategory == 4) {
                hasStoredSolleBexCategory = true;
                break;
            }
        }
        return hasStoredSolleBexCategory;
    }

    @Override
    public int getItemCount() {
        // Same as returning the size; an empty list gives zero rows.
        if (mFlightSegmentSolleBexPairs.size() > 0) {
            return mFlightSegmentSolleBexPairs.size();
        }
        return 0;
    }

    /**
     * Rebinds every visible row, so the new mode takes effect at once.
     */
    public void setUpdateAllData(boolean updateAllData) {
        isUpdateAllData = updateAllData;
        notifyDataSetChanged();
    }

    public void enableUpdateAllData() {
        setUpdateAllData(true);
    }

    @Override
    public void onBindViewHolder(@NonNull SolleBexViewHolder holder, int position) {
        // Light mode: if the panel already has an adapter, only that adapter's contents are
        // refreshed, and labels, selection and visibility keep their earlier state; a panel
        // without an adapter falls through to the full bind.
        if (!isUpdateAllData) {
            RecyclerView.Adapter adapter = holder.getStoredPanelLayout().getCurrentAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
        holder.getDisplayOriginLabel().setText(mFlightSegmentSolleBexPairs.get(position).getFlightSegment().getOriginCode());
        holder.getDisplayDestinationLabel().setText(mFlightSegmentSolleBexPairs.get(position).getFlightSegment().getDestinationCode());
        holder.getStoredPanelLayout().setHasStoredDoc(mFlightSegmentSolleBexPairs.get(position).isHasStoreDoc());
        if (!mFlightSegmentSolleBexPairs.get(position).isNoStoredTDPair()) {
            List<StoredSummaryViewModel> mList = mFlightSegmentSolleBexPairs.get(position).getTravelDocsSummary();
            holder.getStoredPanelLayout().setSummaryDataList(mList);
            // Reads the first summary before the isEmpty check below; an empty summary list gives
            // an empty child list here.
            ObservableArrayList<Object> childList = mList.isEmpty() ? new ObservableArrayList<>() : mList.get(0).getChildList();
            // Title visibility is decided for all children together: if any child has category 4,
            // every child's detail title is shown, otherwise all are hidden; children without a
            // detail model are left unchanged.
            boolean hasStoredSolleBexCategory = hasStoredSolleBexCategory(childList);
            for (Object object: childList) {
                if (!(object instanceof StoredSummaryViewModel)) {
                    continue;
                }
                StoredSummaryViewModel storedSummaryViewModel = (StoredSummaryViewModel) object;
                if (null != storedSummaryViewModel.getDetailViewModel()) {
                    storedSummaryViewModel.getDetailViewModel().storedDetailTitleVisible.set(hasStoredSolleBexCategory);
                }
            }
            if (!mList.isEmpty()) {
                boolean hasSolleBexInBooking = mFlightSegmentSolleBexPairs.get(position).isHasTDInBooking();
                if (!childList.isEmpty()) {
                    // When the booking already holds a document, the first child is preselected;
                    // otherwise the last one is, e.g. index 2 of three children.
                    StoredSummaryViewModel storedSummaryViewModel = (StoredSummaryViewModel) childList.get(hasSolleBexInBooking ? 0 : childList.size() - 1);
                    holder.getStoredPanelLayout().selectSummaryItem(storedSummaryViewModel);
                }
            }
        } else {
            // Pairs without stored documents get the detail list instead of summaries, and no
            // child is preselected.
            holder.getStoredPanelLayout().setNoStoredDocList(mFlightSegmentSolleBexPairs.get(position).getTravelDocsDetails());
        }
        holder.getStoredPanelLayout().setReminderMessage(mReminderMsg);
        // Both branches set visibility explicitly because a recycled holder keeps the visibility
        // of the row it showed before, so a hidden apply-to-all row must not leave the next row's
        // panel hidden.
        if (mFlightSegmentSolleBexPairs.get(position).isApplyToAll()) {
            holder.getStoredPanelLayout().setVisibility(View.GONE);
            holder.getDynamicMargin().setVisibility(View.GONE);
        } else {
            holder.getStoredPanelLayout().setVisibility(View.VISIBLE);
            holder.getDynamicMargin().setVisibility(View.VISIBLE);
            // The space is shown on every row except the last one
            if (position == mFlightSegmentSolleBexPairs.size() - 1) {
                holder.getDynamicMargin().setVisibility(View.GONE);
            }
        }
    }

    @Override
    @NonNull
    public SolleBexViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        // All rows share one panel layout; itemType is not used.
        return (new SolleBexViewHolder(inflater.inflate(R.layout.layout_travel_doc_store_panel, viewGroup, false)));
    }

    public void updateData(List<FlightSegmentSolleBexPair> solleBexItems) {
        // Null or empty input is ignored, so this method cannot clear the rows; otherwise the
        // internal copy is replaced and every row is rebound.
        if (solleBexItems == null || solleBexItems.size() == 0) {
            return;
        }
        mFlightSegmentSolleBexPairs.clear();
        mFlightSegmentSolleBexPairs.addAll(solleBexItems);
        notifyDataSetChanged();
    }

    /**
     * Looks up each view on first access and caches it, so later binds of the same holder skip
     * findViewById.
     */
    public class SolleBexViewHolder extends RecyclerView.ViewHolder {

        private View mView;
        private CXStoredPanelLayout mCXStoredPanelLayout;
        private Space mDynamicMargin;
        private CustomTextView mDisplayOriginLabel;
        private CustomTextView mDisplayDestinationLabel;

        public SolleBexViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public CXStoredPanelLayout getStoredPanelLayout() {
            if (mCXStoredPanelLayout == null) {
                mCXStoredPanelLayout = mView.findViewById(R.id.cxStoredPanel);
            }
            return mCXStoredPanelLayout;
        }

        public CustomTextView getDisplayDestinationLabel() {
            if (mDisplayDestinationLabel == null) {
                mDisplayDestinationLabel = mView.findViewById(R.id.ctvDestinationCode);
            }
            return mDisplayDestinationLabel;
        }

        public CustomTextView getDisplayOriginLabel() {
            if (mDisplayOriginLabel == null) {
                mDisplayOriginLabel = mView.findViewById(R.id.ctvOriginCode);
            }
            return mDisplayOriginLabel;
        }

        public Space getDynamicMargin() {
            if (mDynamicMargin == null) {
                mDynamicMargin = mView.findViewById(R.id.sDynamicMargin);
            }
            return mDynamicMargin;
        }
    }
}
