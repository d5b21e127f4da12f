/*
 * Lists check-in passengers with one row layout for adults and another for infants, chosen per
 * item by isInfantPassenger. Adult rows also wire the seat, passenger tab, cabin preference and
 * store sub-layouts to the item's child view models. Their bottom padding depends on eligibility.
 * Either kind can render a notice whose link is forwarded to the callback given at construction.
 * Passenger name views are masked in the UI tracker as each holder is created, and updateData
 * swaps in a new list and redraws every row.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.ixtafen.cxmobile.databinding.PassengerAdultBinding;
import com.ixtafen.cxmobile.databinding.InfantInfoBinding;

import java.util.List;

import callback.CxMobileCallback;

public class PassengerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private CXRemarkPanel.RemarkPanelEventListener mCallback;

    private List<PassengerItemViewModel> mPassengerViewModels;
    /**
     * The two view type codes returned by getItemViewType and matched in onCreateViewHolder; they
     * must stay distinct.
     */
    private final int VIEW_TYPE_ADULT_PASSENGER_INFO = 1;
    private final int VIEW_TYPE_INFANT_PASSENGER_INFO = 2;
    private CxMobileCallback cxCallback;
    /**
     * Bottom padding in dp, converted to pixels with dp2px before use.
     */
    private static final int PASSENGER_LAYOUT_BOTTOM_PADDING_32 = 32;
    private static final int PASSENGER_LAYOUT_BOTTOM_PADDING_16 = 16;

    public PassengerAdapter(Context context, List<PassengerItemViewModel> passengerViewModels, CxMobileCallback callback) {
        mContext = context;
        mPassengerViewModels = passengerViewModels;
        cxCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mPassengerViewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Adult is the default; only items reporting isInfantPassenger get the infant layout.
        int viewType = VIEW_TYPE_ADULT_PASSENGER_INFO;
        PassengerItemViewModel viewModel = mPassengerViewModels.get(position);
        if (viewModel.isInfantPassenger()) {
            viewType = VIEW_TYPE_INFANT_PASSENGER_INFO;
        }
        return viewType;
    }

    /**
     * Reads the view model from the binding, so it must run after setAdultViewModel or it sees a
     * stale or missing model. An eligible passenger gets 16dp of bottom padding, anyone else 32dp;
     * the other three sides are set to 0.
     */
    public final void applyAdultPadding(PassengerAdultBinding mBinding){
        int bottomPadding;
        boolean isAdultEligible = mBinding.getAdultViewModel().isPassengerEligible();
        if(isAdultEligible){
            bottomPadding = PASSENGER_LAYOUT_BOTTOM_PADDING_16;
        }else {
            bottomPadding = PASSENGER_LAYOUT_BOTTOM_PADDING_32;
        }
        mBinding.llContainerForAdultInfo.setPadding(0,0,0, CommonUtils.dp2px(mContext, bottomPadding));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PassengerItemViewModel viewModel = mPassengerViewModels.get(position);
        CustomTextView noticeErrorMsgView = null;
        // The holder's class follows from the view type chosen in onCreateViewHolder, so this
        // branch matches the item's infant flag.
        if (holder instanceof AdultInfoViewHolder) {
            PassengerAdultBinding mBinding = ((AdultInfoViewHolder)holder).mBinding;
            mBinding.setAdultViewModel(viewModel);
            mBinding.seatTabLayout.setSeatTabViewModel(viewModel.getSeatTabViewModel());
            mBinding.paxTabLayout.setPassengerTabViewModel(viewModel.getPassengerTabViewModel());
            mBinding.layoutCabinPreference.setViewModel(viewModel.getCabinPreferenceItemViewModel());
            mBinding.layoutStoreItem.setViewModel(viewModel.getStoreItemViewModel());
            // Called after setAdultViewModel because the padding rule reads eligibility from the
            // bound model.
            applyAdultPadding(mBinding);
            noticeErrorMsgView = mBinding.noticeView.errorMsg;
        }else if (holder instanceof InfantInfoViewHolder) {
            InfantInfoViewHolder infantHolder=(InfantInfoViewHolder) holder;
            infantHolder.mBinding.setInfantViewModel(viewModel);
            infantHolder.mBinding.paxTabLayout.setPassengerTabViewModel(viewModel.getPassengerTabViewModel());
            noticeErrorMsgView = infantHolder.mBinding.noticeView.errorMsg;
        }
        // The notice text is rendered only when a notice view exists and the item's showNoticeView
        // is true; otherwise the view keeps what was set before.
        if (noticeErrorMsgView != null&&viewModel.showNoticeView.get()) {
            new AppHyperlinkHandler(noticeErrorMsgView, MessageHandler.getMessage("olci.frmOlciRequireInfo.occiPartialCheckInTip"), new HtmlHyperlinkHandler.HtmlMessageCallback() {
                @Override
                public void handleHtmlMsg(String html, String target, String text) {
                    // The callback is optional; with none given, tapping the notice link does
                    // nothing.
                    if(cxCallback!=null)
                        cxCallback.onAction(2,null,"",-1,false);
                }
            }).setHighlightTextTypefaceName(mContext.getResources().getString(R.string.font_regular)).render(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each new holder's passenger name view is registered with the UI tracker's masking as
        // soon as the layout is inflated.
        if (viewType == VIEW_TYPE_ADULT_PASSENGER_INFO) {
            PassengerAdultBinding adultBinding = DataBindingUtil.inflate(inflater, R.layout.item_new_olci_hub_adult_info, parent, false);
            LanvoTroTracker.INSTANCE.getUITracker().maskView(adultBinding.ctvPaxAdultName);
            return new AdultInfoViewHolder(adultBinding);
        } else if (viewType == VIEW_TYPE_INFANT_PASSENGER_INFO) {
            InfantInfoBinding infantBinding=DataBindingUtil.inflate(inflater, R.layout.item_new_olci_hub_infant_info, parent, false);
            LanvoTroTracker.INSTANCE.getUITracker().maskView(infantBinding.ctvPaxAdultName);
            return new InfantInfoViewHolder(infantBinding);
        }
        // Only the two codes from getItemViewType are expected, so this return is not reached for
        // them.
        return null;
    }

    /**
     * Replaces the list reference, not its contents; notifyDataSetChanged then rebinds every
     * visible row with the new list.
     */
    public void updateData(List<PassengerItemViewModel> passengerViewModels) {
        mPassengerViewModels = passengerViewModels;
        notifyDataSetChanged();
    }

    public class AdultInfoViewHolder extends RecyclerView.ViewHolder {
        PassengerAdultBinding mBinding;

        public AdultInfoViewHolder(PassengerAdultBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public class InfantInfoViewHolder extends RecyclerView.ViewHolder {
        InfantInfoBinding mBinding;

        public InfantInfoViewHolder(InfantInfoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
