/*
 * Shows the payment hub as a mix of four row kinds taken from one list of item view models. Each
 * item reports its own view type code. onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder casts the holder back and binds the item. Code 0 is the promotion banner, 1 a
 * static message, 2 a group of payment options and 3 a stored card. The item's class must match
 * the code it reports, because three of the bind methods cast it to a specific view model.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.payment.PaymentOptionsResponse;
import com.jallenex.mobile.viewModel.ItemViewModel;
import com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel;
import com.jallenex.mobile.viewModel.TextItemViewModel;
import com.jallenex.mobile.viewModel.StoredAccountViewModel;
import com.ixtafen.cxmobile.databinding.PaymentHubChoosePayBinding;
import com.ixtafen.cxmobile.databinding.PromotionBannerBinding;
import com.ixtafen.cxmobile.databinding.PaymentHubPromotionBinding;
import com.ixtafen.cxmobile.databinding.StoreCardPaymentBinding;

import java.util.ArrayList;

import localization.StringLookup;

public class PaymentHubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PaymentOptionsResponse mPaymentHubData;
    /**
     * Null gives 0 rows; every item's getViewType must return a code from 0 to 3.
     */
    private ArrayList<ItemViewModel> itemsViewModel;
    private int VIEW_TYPE_PROMOTION_BANNER;
    private int VIEW_TYPE_CHOOSE_PAYMENT;
    private int VIEW_TYPE_STORE_CARD;
    private int VIEW_TYPE_TEXT_TITLE_OR_CONTENT;
    private PaymentSelectedListener mPaymenSelectedListener;
    private StringLookup i18n;

    public interface PaymentSelectedListener {

    }

    /**
     * No bounds check; callers pass positions from 0 to getItemCount() - 1.
     */
    public ItemViewModel getItem(int position) {
        return itemsViewModel.get(position);
    }

    @Override
    public int getItemCount() {
        return itemsViewModel == null ? 0 : itemsViewModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own layout, so this code must match one of the cases in
        // onCreateViewHolder.
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewModel viewModelObj = getItem(position);
        // The cases mirror onCreateViewHolder; the holder was created for the same code, so each
        // cast holds as long as an item's type doesn't change while it is shown.
        switch (getItemViewType(position)) {
            case 0:
                PromotionBannerViewHolder rowHolder = (PromotionBannerViewHolder) holder;
                rowHolder.bind(viewModelObj);
                break;
            case 1:
                StaticMessageViewHolder messageViewHolder = (StaticMessageViewHolder) holder;
                messageViewHolder.bind(viewModelObj);
                break;
            case 2:
                ChoosePayViewHolder choosePayViewHolder = (ChoosePayViewHolder) holder;
                choosePayViewHolder.bind(viewModelObj);
                break;
            case 3:
                StoreCardViewHolder storeCardViewHolder = (StoreCardViewHolder) holder;
                storeCardViewHolder.bind(viewModelObj);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Codes here are the values items return from getViewType, e.g. an item reporting 3 gets
        // the stored card layout.
        switch (viewType) {
            case 0:
                PromotionBannerBinding promotionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_payment_hub_promotion_banner, parent, false);
                return new PromotionBannerViewHolder(promotionBinding);
            case 1:
                PaymentHubPromotionBinding staticMessageBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_payment_hub_static_message, parent, false);
                return new StaticMessageViewHolder(staticMessageBinding);
            case 2:
                PaymentHubChoosePayBinding choosePayBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_payment_hub_choose_pay, parent, false);
                return new ChoosePayViewHolder(choosePayBinding);
            case 3:
                StoreCardPaymentBinding storeCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_payment_hub_store_card, parent, false);
                return new StoreCardViewHolder(storeCardBinding);
            default:
                break;
        }
        // Only codes 0 to 3 produce a holder; items must not report any other type.
        return null;
    }

    public class PromotionBannerViewHolder extends RecyclerView.ViewHolder {
        private PromotionBannerBinding binding;

        public PromotionBannerViewHolder(PromotionBannerBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;
        }

        public void bind(ItemViewModel itemViewModel) {
            // The banner binding takes the base ItemViewModel without a cast, so any item
            // reporting type 0 can be bound.
            binding.setPromotionViewModel(itemViewModel);
            // Applies the new values at once so a reused row doesn't briefly show the previous
            // item's data.
            binding.executePendingBindings();
        }
    }

    public class StaticMessageViewHolder extends RecyclerView.ViewHolder {
        private PaymentHubPromotionBinding binding;

        public StaticMessageViewHolder(PaymentHubPromotionBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;
        }

        public void bind(ItemViewModel itemViewModel) {
            // Items reporting type 1 must be TextItemViewModel or this cast throws
            // ClassCastException at bind time.
            binding.setViewModel((TextItemViewModel) itemViewModel);
            binding.executePendingBindings();
        }
    }

    public class ChoosePayViewHolder extends RecyclerView.ViewHolder {
        private PaymentHubChoosePayBinding binding;

        public ChoosePayViewHolder(PaymentHubChoosePayBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;
        }

        public void bind(ItemViewModel itemViewModel) {
            // Items reporting type 2 must be PaymentOptionsGroupViewModel for this cast to
            // succeed.
            binding.setViewModel((PaymentOptionsGroupViewModel) itemViewModel);
            binding.executePendingBindings();
        }
    }

    public class StoreCardViewHolder extends RecyclerView.ViewHolder {
        private StoreCardPaymentBinding binding;

        public StoreCardViewHolder(StoreCardPaymentBinding inflate) {
            super(inflate.getRoot());
            binding = inflate;
        }

        public void bind(ItemViewModel itemViewModel) {
            // Items reporting type 3 must be StoredAccountViewModel for this cast to succeed.
            binding.setViewModel((StoredAccountViewModel) itemViewModel);
            binding.executePendingBindings();
        }
    }

}
