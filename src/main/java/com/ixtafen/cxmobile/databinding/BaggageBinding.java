/*
 * Binds the baggage section of the before-you-fly screen to a BeforeYouFlyViewModel. Views are
 * found by index, shown or hidden, and filled with text. The two constructors index the views and
 * then call invalidateAll. setBaggageViewModel and invalidateAll set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later reads and clears those bits under the same lock and applies
 * only what they cover. Bit 0x1 means a new view model, so visibility and the closing-time text
 * are refreshed. Bit 0x2 means a full refresh, which also writes the fixed titles and messages.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.BeforeYouFlyViewModel;

/**
 * Concrete binding for the baggage layout; the public view fields such as ivBaggageHkg and
 * tvCounterAdds, and mBaggageViewModel, are reached through BaggageBinding2.
 */
public class BaggageBinding extends BaggageBinding2 {
  /**
   * No include table is passed to mapBindings; the header status bar at index 21 is wrapped with
   * StatusBarBinding.bind in the constructor instead.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to their slot in the 28-entry bindings array; the views listed here get slots 21
   * to 27, after the tagged views in slots 0 to 20.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 21);
    sViewsWithIds.put(R.id.tvCounterAddsLink, 22);
    sViewsWithIds.put(R.id.tvArriveCounterTitle, 23);
    sViewsWithIds.put(R.id.tvArriveCounterMsg, 24);
    sViewsWithIds.put(R.id.tvArriveGateMsg, 25);
    sViewsWithIds.put(R.id.tvPortRemark1, 26);
    sViewsWithIds.put(R.id.tvPortRemark2, 27);
  }

  /**
   * The mboundViewN fields hold the tagged views whose index is N in the bindings array; they are
   * private because only executeBindings touches them.
   */
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final CustomTextView mboundView1;

  @NonNull
  private final ImageView mboundView10;

  @NonNull
  private final LinearLayout mboundView11;

  @NonNull
  private final CustomTextView mboundView12;

  @NonNull
  private final ImageView mboundView13;

  @NonNull
  private final CustomTextView mboundView14;

  @NonNull
  private final CustomTextView mboundView15;

  @NonNull
  private final CustomTextView mboundView16;

  @NonNull
  private final ImageView mboundView18;

  @NonNull
  private final ImageView mboundView20;

  @NonNull
  private final CustomTextView mboundView5;

  @NonNull
  private final CustomTextView mboundView6;

  @NonNull
  private final CustomTextView mboundView9;

  /**
   * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; executeBindings tests these
   * through the mask 0x3 (either bit) and the mask 0x2 alone.
   */
  private long mDirtyFlags = -1L;

  public BaggageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the view tree under root once and fills an array of 28 views, by tag or by id from
    // sViewsWithIds, before delegating to the array constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  public BaggageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, which is also why
    // onFieldChange always returns false; a null header slot gives a null StatusBarBinding rather
    // than an exception.
    super(bindingComponent, root, 0,
        bindings[21] != null ? StatusBarBinding.bind((View) bindings[21]) : null,
        (ImageView) bindings[8],
        (ImageView) bindings[4],
        (RelativeLayout) bindings[7],
        (RelativeLayout) bindings[3],
        (LinearLayout) bindings[17],
        (LinearLayout) bindings[19],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[24],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[25],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[22],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[26],
        (com.jallenex.mobile.uicomponent.CustomTextView) bindings[27]
    );
    // Tags are cleared after mapping so a later lookup of these views does not mistake them for
    // binding markers.
    this.ivBaggageHkg.setTag(null);
    this.ivBaggageNotHkg.setTag(null);
    this.lyCounterClosingTimeHkg.setTag(null);
    this.lyCounterClosingTimeNotHkg.setTag(null);
    this.lyPortRemark1.setTag(null);
    this.lyPortRemark2.setTag(null);

    // Each cast must match the view type in the layout at that index, or the constructor fails
    // with a ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (CustomTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (CustomTextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (CustomTextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (CustomTextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView18 = (ImageView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView20 = (ImageView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView5 = (CustomTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (CustomTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (CustomTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvCounterAdds.setTag(null);
    // Links root to this binding so the binding can be found again from the view.
    setRootTag(root);
    // Starts with a full refresh, so the first executeBindings writes the fixed texts and the
    // model-driven state together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning 0x2 instead of OR-ing it replaces the initial -1L, leaving only the full-refresh
    // bit set.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit counts as pending work, so this stays true from a setter call until
    // executeBindings clears the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      setBaggageViewModel((BeforeYouFlyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts null; executeBindings then keeps its default values, which hide both Hong Kong views
   * and the counter-address view and show the non-Hong Kong closing-time layout.
   */
  public void setBaggageViewModel(BeforeYouFlyViewModel BaggageViewModel) {
    this.mBaggageViewModel = BaggageViewModel;
    synchronized(this) {
        // Marks only the view model bit, so the next pass refreshes visibility and the closing
        // time but does not rewrite the fixed texts.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter call during this pass sets fresh
    // bits and causes another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String baggageViewModelCounterClosingTime2 = null;
    boolean baggageViewModelIsHongKongDeparture = false;
    int baggageViewModelRemark2IsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String baggageViewModelRemark1 = null;
    boolean baggageViewModelHasCheckInCounter = false;
    com.jallenex.mobile.viewModel.BeforeYouFlyViewModel baggageViewModel = mBaggageViewModel;
    int baggageViewModelHongKongDepartureViewGONEViewVISIBLE = 0;
    int baggageViewModelHongKongDepartureViewVISIBLEViewGONE = 0;
    boolean baggageViewModelRemark1IsEmpty = false;
    boolean baggageViewModelRemark2IsEmpty = false;
    int baggageViewModelHasCheckInCounterViewVISIBLEViewGONE = 0;
    java.lang.String baggageViewModelRemark2 = null;
    int baggageViewModelRemark1IsEmptyViewGONEViewVISIBLE = 0;

    // Model values are read once into locals. Every visibility below is derived from these locals,
    // so a null model leaves all booleans false and the strings null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (baggageViewModel != null) {
            // read baggageViewModel.remark2
            baggageViewModelRemark2 = baggageViewModel.getRemark2();
            // read baggageViewModel.counterClosingTime2
            baggageViewModelCounterClosingTime2 = baggageViewModel.getCounterClosingTime2();
            // read baggageViewModel.isHongKongDeparture
            baggageViewModelIsHongKongDeparture = baggageViewModel.isHongKongDeparture();
            // read baggageViewModel.remark1
            baggageViewModelRemark1 = baggageViewModel.getRemark1();
            // read baggageViewModel.hasCheckInCounter
            baggageViewModelHasCheckInCounter = baggageViewModel.hasCheckInCounter();
        }
        // The higher bits ORed into the local flags only record which branch each condition took
        // during this pass; mDirtyFlags is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if(baggageViewModelIsHongKongDeparture) {
                    dirtyFlags |= 0x208L;
            }
            else {
                    dirtyFlags |= 0x104L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(baggageViewModelHasCheckInCounter) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // read AppUtils.isEmptyText(baggageViewModelRemark2)
        baggageViewModelRemark2IsEmpty = AppUtils.isEmptyText(baggageViewModelRemark2);
        // read baggageViewModel.isHongKongDeparture() ? View.GONE : View.VISIBLE
        baggageViewModelHongKongDepartureViewGONEViewVISIBLE = ((baggageViewModelIsHongKongDeparture) ? (View.GONE) : (View.VISIBLE));
        // read baggageViewModel.isHongKongDeparture() ? View.VISIBLE : View.GONE
        baggageViewModelHongKongDepartureViewVISIBLEViewGONE = ((baggageViewModelIsHongKongDeparture) ? (View.VISIBLE) : (View.GONE));
        // read AppUtils.isEmptyText(baggageViewModelRemark1)
        baggageViewModelRemark1IsEmpty = AppUtils.isEmptyText(baggageViewModelRemark1);
        // read baggageViewModel.hasCheckInCounter() ? View.VISIBLE : View.GONE
        baggageViewModelHasCheckInCounterViewVISIBLEViewGONE = ((baggageViewModelHasCheckInCounter) ? (View.VISIBLE) : (View.GONE));
        // Emptiness of each remark decides its layout's visibility. For example, an empty remark1
        // gives GONE for lyPortRemark1, and a non-empty one gives VISIBLE.
        if((dirtyFlags & 0x3L) != 0) {
            if(baggageViewModelRemark2IsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(baggageViewModelRemark1IsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // read AppUtils.isEmptyText(baggageViewModelRemark2) ? View.GONE : View.VISIBLE
        baggageViewModelRemark2IsEmptyViewGONEViewVISIBLE = ((baggageViewModelRemark2IsEmpty) ? (View.GONE) : (View.VISIBLE));
        // read AppUtils.isEmptyText(baggageViewModelRemark1) ? View.GONE : View.VISIBLE
        baggageViewModelRemark1IsEmptyViewGONEViewVISIBLE = ((baggageViewModelRemark1IsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // Texts here depend on no model value, so they are written only on a full invalidation and not
    // on every model change.
    if ((dirtyFlags & 0x2L) != 0) {

        // Content descriptions are set only when the build platform level reported by the binding
        // is at least 4.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivBaggageHkg.setContentDescription("TODO");
            this.ivBaggageNotHkg.setContentDescription("TODO");
            this.mboundView10.setContentDescription("TODO");
            this.mboundView13.setContentDescription("TODO");
            this.mboundView18.setContentDescription("TODO");
            this.mboundView20.setContentDescription("TODO");
        }
        // Each title and message is looked up by key through MessageHandler at bind time, so the
        // displayed text follows whatever MessageHandler returns then.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, MessageHandler.getMessage("mmb.frmBeforeYouFly.checkInCounterTitle"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, MessageHandler.getMessage("mmb.frmBeforeYouFly.arriveGateTitle"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, MessageHandler.getMessage("mmb.frmBeforeYouFly.baggageAllowanceTitle"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, MessageHandler.getMessage("mmb.frmBeforeYouFly.mpoAllowanceMsg"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, MessageHandler.getMessage("mmb.frmBeforeYouFly.promotionAllowanceMsg"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, MessageHandler.getMessage("mmb.frmBeforeYouFly.arriveGateMsgNonHk"));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, MessageHandler.getMessage("mmb.frmBeforeYouFly.arriveCounterMsgNonHk"));
    }
    // The Hong Kong views and lyCounterClosingTimeHkg share one visibility value, and
    // lyCounterClosingTimeNotHkg gets the opposite. For isHongKongDeparture true, they are VISIBLE
    // and the non-Hong Kong layout is GONE.
    if ((dirtyFlags & 0x3L) != 0) {

        this.lyCounterClosingTimeHkg.setVisibility(baggageViewModelHongKongDepartureViewVISIBLEViewGONE);
        this.lyCounterClosingTimeNotHkg.setVisibility(baggageViewModelHongKongDepartureViewGONEViewVISIBLE);
        this.lyPortRemark1.setVisibility(baggageViewModelRemark1IsEmptyViewGONEViewVISIBLE);
        this.lyPortRemark2.setVisibility(baggageViewModelRemark2IsEmptyViewGONEViewVISIBLE);
        this.mboundView11.setVisibility(baggageViewModelHongKongDepartureViewVISIBLEViewGONE);
        this.mboundView13.setVisibility(baggageViewModelHongKongDepartureViewVISIBLEViewGONE);

        // The closing time is written as-is; a null model or null value is passed straight to the
        // text adapter.
        TextViewBindingAdapter.setText(this.mboundView9, baggageViewModelCounterClosingTime2);
        this.tvCounterAdds.setVisibility(baggageViewModelHasCheckInCounterViewVISIBLEViewGONE);
    }
  }
}
