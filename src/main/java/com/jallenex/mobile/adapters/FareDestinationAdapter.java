/*
 * Shows promotion fare destinations as tappable rows, tracks which row is selected, and fetches
 * fare rules for a row on demand. Each row's view model carries an isSelected flag. The adapter
 * mirrors the current pick in an observable field; both binding and row taps update that field,
 * and getSelectedDestinationViewModel reads it back. Tapping a row's fare rules area calls
 * requestFareRules, which asks the promotion service for that single fare. When the response has a
 * detail list, the fare rules screen opens with its first entry.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.activities.OfferDetailsFareRulesActivity;
import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemModel;
import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemsModel;
import com.jallenex.mobile.dataModel.offerDetail.PromotionOffersFareRequest;
import com.jallenex.mobile.interfaces.ApiCallback;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.jallenex.mobile.viewModel.PromotionOfferFareViewModel;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.OfferDetailDestinationItemBinding2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import api.service.PromotionOffersService;

public class FareDestinationAdapter extends RecyclerView.Adapter<FareDestinationAdapter.DestinationViewHolder> {

    /**
     * Rows are read from this list by position, and its size is the row count.
     */
    private ArrayList<PromotionOfferFareViewModel> destinationViewModels;
    /**
     * Empty until a bound row already has isSelected true or a row is tapped, so
     * getSelectedDestinationViewModel returns null before either happens.
     */
    public ObservableField<PromotionOfferFareViewModel> selectedOfferDetailDestinationViewModel = new ObservableField<>();
    /**
     * Used to show and hide the loading indicator, as the callback's owner, and to start the fare
     * rules screen.
     */
    private TLPlatformActivity mActivity;
    private String mPromotionCode;

    public FareDestinationAdapter(ArrayList<PromotionOfferFareViewModel> destinationViewModels,String promotionCode,TLPlatformActivity activity) {
        this.destinationViewModels = destinationViewModels;
        mActivity = activity;
        mPromotionCode = promotionCode;
    }

    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        OfferDetailDestinationItemBinding2 binding = OfferDetailDestinationItemBinding2.inflate(layoutInflater, parent, false);
        return new DestinationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DestinationViewHolder holder, final int position) {
        // Final so the click listeners below capture the model of the row being bound now, not one
        // from an earlier binding of this recycled holder.
        final PromotionOfferFareViewModel mSelectedOfferDetailDestinationViewModel = destinationViewModels.get(position);
        // Binding a row that arrives already flagged records it as the current pick, so the next
        // tap knows which flag to clear.
        if (mSelectedOfferDetailDestinationViewModel.isSelected.get()) {
            selectedOfferDetailDestinationViewModel.set(mSelectedOfferDetailDestinationViewModel);
        }

        holder.bind(mSelectedOfferDetailDestinationViewModel);
        // Listeners are set again on every bind because holders are reused for other positions;
        // the captured model supplies the fare id of the row now shown.
        holder.binding.rlFareRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFareRules(mPromotionCode,mSelectedOfferDetailDestinationViewModel.fareId);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the old flag before setting the new one moves the selection: with A
                // selected, tapping B sets A false, B true and the field to B. Tapping A again
                // clears and re-sets A's flag, so A stays selected.
                if (selectedOfferDetailDestinationViewModel.get() != null) {
                    selectedOfferDetailDestinationViewModel.get().isSelected.set(false);
                }
                mSelectedOfferDetailDestinationViewModel.isSelected.set(true);
                selectedOfferDetailDestinationViewModel.set(mSelectedOfferDetailDestinationViewModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return destinationViewModels.size();
    }

    public class DestinationViewHolder extends RecyclerView.ViewHolder {
        OfferDetailDestinationItemBinding2 binding;

        public DestinationViewHolder(OfferDetailDestinationItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PromotionOfferFareViewModel viewModel) {
            // Forces the destination name to show on every bind, since the flag lives on the view
            // model and not on the view.
            viewModel.hideDestinationName.set(false);
            binding.setDestinationViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * Shows loading before the call; hiding it happens in onError or onResponseReceived. The
     * request carries a one-element id list holding fareID.
     */
    public final void requestFareRules(String promotionCode, String fareID) {
        mActivity.showLoading();
        PromotionOffersService service = RetrofitFactory.createPromotionRetrofit().create(PromotionOffersService.class);
        PromotionOffersFareRequest fareRequest = new PromotionOffersFareRequest();
        List<String> ids = new ArrayList<>();
        ids.add(fareID);
        fareRequest.setFareIds(ids);

        service.fetchPromotionFare("", "v1", AppUtils.getLocaleCode(), promotionCode, fareRequest)
                .enqueue(new ApiCallback<BFFPromotionOfferFareDetailItemsModel>(mActivity) {
                    @Override
                    public void onSuccess(Response<BFFPromotionOfferFareDetailItemsModel> response) {
                        BFFPromotionOfferFareDetailItemsModel fareDetailModel = response.body();
                        // Only the first fare rule detail in the response is used. A null body or
                        // a null or empty detail list is ignored, and no screen is opened.
                        if (fareDetailModel != null && fareDetailModel.getFareRuleDetail() != null
                                && !fareDetailModel.getFareRuleDetail().isEmpty()) {
                            BFFPromotionOfferFareDetailItemModel bffPromotionOfferFareDetailItemModel = fareDetailModel.getFareRuleDetail().get(0);
                            Intent intentFareRuleActivity = new Intent(mActivity, OfferDetailsFareRulesActivity.class);
                            intentFareRuleActivity.putExtra("fareDetailItemModel", bffPromotionOfferFareDetailItemModel);
                            mActivity.startActivity(intentFareRuleActivity);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mActivity.hideLoading();
                        // Only the error's message is logged; nothing is shown to the user here.
                        Logger.e(error.getMessage());
                    }

                    @Override
                    public void onResponseReceived(Response<BFFPromotionOfferFareDetailItemsModel> response) {
                        mActivity.hideLoading();
                    }
                });
    }

    /**
     * Returns the selected model held in the observable field, or null when nothing has been
     * selected yet.
     */
    public PromotionOfferFareViewModel getSelectedDestinationViewModel() {
        return this.selectedOfferDetailDestinationViewModel.get();
    }

}
