/*
 * Shows offer cards followed by one footer row that displays the taxes and surcharges remark
 * passed to the constructor. Positions below the dataset size are offers, and the single extra
 * position at the end is the footer. Tapping an offer hands its origin code and details link to
 * the hosting MoreOfferActivity.
 */
package com.jallenex.mobile.moreOffers;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.OfferModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final String TAG = this.getClass().getSimpleName();
  /**
   * Replaced wholesale by setDataset; rows already bound change only after the RecyclerView is
   * notified.
   */
  private List<OfferModel> mDataset;
  private String filterBy;
  private String offerTaxesSurchargesExclusive;
  private static final int TYPE_OFFER = 0;
  private static final int TYPE_FOOTER = 1;

  public class OfferViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivDestinationImage;
    public TextView tvDestinationCity;
    public TextView tvPrice;
    public TextView tvSpecialFareType;
    public TextView tvDescription;
    public TextView tvAppExclusive;
    public LinearLayout appExclusiveIndicator;

    public OfferViewHolder(View view) {
      super(view);
      // Offer holders are not returned to the recycled pool, so each offer row scrolled into view
      // gets a freshly inflated holder.
      setIsRecyclable(false);
      // The layout's ivDestination must be a Fresco SimpleDraweeView or this cast throws; the
      // image is later set through this field.
      ivDestinationImage = (SimpleDraweeView) view.findViewById(R.id.ivDestination);
      tvDestinationCity = view.findViewById(R.id.tvCityName);
      tvPrice = view.findViewById(R.id.tvPrice);
      tvDescription = view.findViewById(R.id.tvDescription);
      tvAppExclusive = view.findViewById(R.id.tvAppExclusive);
      tvSpecialFareType = view.findViewById(R.id.tvSpecialFareType);
      appExclusiveIndicator = view.findViewById(R.id.llAppExclusiveIndicator);
    }
  }
  public class ExclusiveMessageViewHolder  extends RecyclerView.ViewHolder {
    public TextView tvExclusiveMsg;

    public ExclusiveMessageViewHolder(View view) {
      super(view);
      tvExclusiveMsg = view.findViewById(R.id.tvExclusiveMsg);
    }
  }

  public OfferListAdapter(List<OfferModel> myDataset, String surchargeRemark) {
    mDataset = myDataset;
    offerTaxesSurchargesExclusive = surchargeRemark;
  }

  public void setDataset(List<OfferModel> myDataset) {
    mDataset = myDataset;
  }

  @Override
  public int getItemCount() {
    // The footer adds BOTTOM_COUNT rows. For example, 3 offers give 4 items: positions 0 to 2 are
    // offers and 3 is the footer. An empty dataset still shows the footer alone.
    return mDataset.size() + BOTTOM_COUNT;
  }


  @Override
  public int getItemViewType(int position) {
    super.getItemViewType(position);
    // Any position at or beyond the dataset size is the footer, which is why getItemCount adds
    // BOTTOM_COUNT.
    if (position < mDataset.size()) {
      return TYPE_OFFER;
    }else {
      return TYPE_FOOTER;
    }
  }

  /**
   * Number of footer rows appended after the offers; getItemViewType treats every position past
   * the data as footer.
   */
  private static final int BOTTOM_COUNT = 1;


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof OfferListAdapter.OfferViewHolder) {
      final OfferModel offer = mDataset.get(position);
      Logger.t(TAG).d(mDataset.toString());
      // The app-exclusive indicator is hidden with INVISIBLE, so its space is kept and cards stay
      // aligned. The promotion label below uses GONE, so its space collapses.
      if(offer.isAppExclusive()) {
        ((OfferViewHolder) holder).appExclusiveIndicator.setTag(offer.isAppExclusive());
        ((OfferViewHolder) holder).tvAppExclusive.setText(offer.getAppExclusiveIndicator());
        ((OfferViewHolder) holder).appExclusiveIndicator.setVisibility(View.VISIBLE);
      } else {
        ((OfferViewHolder) holder).appExclusiveIndicator.setVisibility(View.INVISIBLE);
      }

      if(offer.isPromotion()){
        ((OfferViewHolder) holder).tvSpecialFareType.setText(offer.getPromotionType());
        ((OfferViewHolder) holder).tvSpecialFareType.setVisibility(View.VISIBLE);
      }else{
        ((OfferViewHolder) holder).tvSpecialFareType.setVisibility(View.GONE);
      }



      // Builds a Uri from the offer's image URL string and hands it to the image view to load.
      Uri uri = Uri.parse(offer.getImageURL());
      ((OfferViewHolder) holder).ivDestinationImage.setImageURI(uri);

      ((OfferViewHolder) holder).tvDestinationCity.setText(offer.getCity());
      ((OfferViewHolder) holder).tvPrice.setText(offer.getPrice());
      ((OfferViewHolder) holder).tvPrice.setText(Html.fromHtml(offer.getPrice(), Html.FROM_HTML_MODE_LEGACY));
      ((OfferViewHolder) holder).tvDescription.setText(Html.fromHtml(offer.getDescription(), Html.FROM_HTML_MODE_LEGACY));

      ((OfferViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Order matters: index 0 is the origin code and index 1 is the details link. The
            // view's context must be a MoreOfferActivity for the cast below.
            ArrayList<String> cityUrl = new ArrayList<>();
            cityUrl.add(offer.getOriginCode());
            cityUrl.add(offer.getLinkOfferDetails());
            ((MoreOfferActivity) view.getContext()).onCitiesSelected(cityUrl);
        }
      });
    }

    // The footer always shows the remark given to the constructor, whatever the dataset holds.
    if (holder instanceof OfferListAdapter.ExclusiveMessageViewHolder) {
      ((OfferListAdapter.ExclusiveMessageViewHolder) holder).tvExclusiveMsg.setText(offerTaxesSurchargesExclusive);
    }
  }

    @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      // TYPE_FOOTER gets the exclusive-message layout, and every other type gets the offer card
      // layout.
      if(viewType == TYPE_FOOTER) {
        View exclusiveMessageFooter = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.more_offer_list_exclusive_message, parent, false);
        return new ExclusiveMessageViewHolder(exclusiveMessageFooter);
      }
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.more_offer_list_item, parent, false);
      return new OfferViewHolder(view);
    }

}
