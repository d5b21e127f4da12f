/*
 * Gives typed access to the views of the payment_layout_new_card_item layout and to the
 * NewCardViewModel bound to it, leaving the binding logic itself to a concrete subclass that
 * implements setViewModel. Callers get an instance in one of two ways: the static inflate methods
 * create the layout, and the bind methods wrap a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one, so every path ends at the same layout resource. The view fields are final and set
 * once in the constructor, so callers read views through them instead of looking them up by id.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.viewModel.NewCardViewModel;
import com.jallenex.mobile.payment.widget.CardIconGridView;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete binding for
 * this layout.
 */
public abstract class PaymentLayoutNewCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CXCheckBox cbStoreCard;

  /**
   * Field types follow the actual views in the layout, not the name prefixes: clStoreCardCheckbox
   * is a RelativeLayout, while llNewCardContainer and rlCode are ConstraintLayouts, so cast by the
   * declared type.
   */
  @NonNull
  public final RelativeLayout clStoreCardCheckbox;

  @NonNull
  public final CXRemarkPanel crpReachTheLimitMsg;

  @NonNull
  public final CXTextField ctfCardHolderName;

  @NonNull
  public final CXTextField ctfCardNumber;

  @NonNull
  public final CXTextField ctfExpiryDate;

  @NonNull
  public final CXTextField ctfPhoneNumber;

  @NonNull
  public final CXTextField ctfSecurityCode;

  @NonNull
  public final CustomTextView ctvCardTitle;

  @NonNull
  public final CustomTextView ctvCode;

  @NonNull
  public final CustomTextView ctvCodeTitle;

  @NonNull
  public final CustomTextView ctvStoreCardTitle;

  @NonNull
  public final CardIconGridView gvCardBrandIcon;

  @NonNull
  public final ImageView ivNewCardTitleIcon;

  @NonNull
  public final ImageView ivSecurityProvider;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivStoreCardInfo;

  @NonNull
  public final LinearLayout llCardDetails;

  @NonNull
  public final LinearLayout llMobilePhoneNumber;

  @NonNull
  public final ConstraintLayout llNewCardContainer;

  @NonNull
  public final LinearLayout llNewCardTitle;

  @NonNull
  public final LinearLayout llSecurityProvider;

  @NonNull
  public final LinearLayout llStoreCardInfo;

  @NonNull
  public final ConstraintLayout rlCode;

  @NonNull
  public final CustomTextView tvNewCardTitleText;

  /**
   * Marked bindable and protected so the subclass's setViewModel can store into it; it stays null
   * until a view model is set.
   */
  @Bindable
  protected NewCardViewModel mViewModel;

  /**
   * The view arguments must arrive in exactly this order, because each is stored into the field of
   * the same name; _localFieldCount tells ViewDataBinding how many observable slots to track for
   * this layout.
   */
  public PaymentLayoutNewCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCheckBox cbStoreCard, RelativeLayout clStoreCardCheckbox, CXRemarkPanel crpReachTheLimitMsg,
      CXTextField ctfCardHolderName, CXTextField ctfCardNumber, CXTextField ctfExpiryDate,
      CXTextField ctfPhoneNumber, CXTextField ctfSecurityCode, CustomTextView ctvCardTitle,
      CustomTextView ctvCode, CustomTextView ctvCodeTitle, CustomTextView ctvStoreCardTitle,
      CardIconGridView gvCardBrandIcon, ImageView ivNewCardTitleIcon, ImageView ivSecurityProvider,
      ImageView ivShowMore, ImageView ivStoreCardInfo, LinearLayout llCardDetails,
      LinearLayout llMobilePhoneNumber, ConstraintLayout llNewCardContainer, LinearLayout llNewCardTitle,
      LinearLayout llSecurityProvider, LinearLayout llStoreCardInfo, ConstraintLayout rlCode,
      CustomTextView tvNewCardTitleText) {
    // The ViewDataBinding constructor must run first, since Java requires it and it attaches the
    // binding to the root view before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbStoreCard = cbStoreCard;
    this.clStoreCardCheckbox = clStoreCardCheckbox;
    this.crpReachTheLimitMsg = crpReachTheLimitMsg;
    this.ctfCardHolderName = ctfCardHolderName;
    this.ctfCardNumber = ctfCardNumber;
    this.ctfExpiryDate = ctfExpiryDate;
    this.ctfPhoneNumber = ctfPhoneNumber;
    this.ctfSecurityCode = ctfSecurityCode;
    this.ctvCardTitle = ctvCardTitle;
    this.ctvCode = ctvCode;
    this.ctvCodeTitle = ctvCodeTitle;
    this.ctvStoreCardTitle = ctvStoreCardTitle;
    this.gvCardBrandIcon = gvCardBrandIcon;
    this.ivNewCardTitleIcon = ivNewCardTitleIcon;
    this.ivSecurityProvider = ivSecurityProvider;
    this.ivShowMore = ivShowMore;
    this.ivStoreCardInfo = ivStoreCardInfo;
    this.llCardDetails = llCardDetails;
    this.llMobilePhoneNumber = llMobilePhoneNumber;
    this.llNewCardContainer = llNewCardContainer;
    this.llNewCardTitle = llNewCardTitle;
    this.llSecurityProvider = llSecurityProvider;
    this.llStoreCardInfo = llStoreCardInfo;
    this.rlCode = rlCode;
    this.tvNewCardTitleText = tvNewCardTitleText;
  }

  /**
   * The subclass stores the argument in mViewModel and schedules a rebind; passing null detaches
   * the model.
   */
  public abstract void setViewModel(@Nullable NewCardViewModel viewModel);

  @Nullable
  public NewCardViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static PaymentLayoutNewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is inflated without a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<PaymentLayoutNewCardItemBinding>inflateInternal(inflater, R.layout.payment_layout_new_card_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against any container until
    // the caller adds it somewhere.
    return ViewDataBinding.<PaymentLayoutNewCardItemBinding>inflateInternal(inflater, R.layout.payment_layout_new_card_item, null, false, component);
  }

  public static PaymentLayoutNewCardItemBinding bind(@NonNull View view) {
    // The view must be the root of payment_layout_new_card_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutNewCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout resource.
    return (PaymentLayoutNewCardItemBinding)bind(component, view, R.layout.payment_layout_new_card_item);
  }
}
