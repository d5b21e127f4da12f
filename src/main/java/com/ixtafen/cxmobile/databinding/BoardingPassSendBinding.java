/*
 * Binds the boarding-pass send screen to a BoardingPassHubViewModel: passenger names and their
 * masking, the email, SMS and download row click handlers, the download row's visibility, the
 * add-to-Google-Wallet image's visibility, and fixed texts looked up through MessageHandler.
 * Setting the view model, or a change to any of its three observed ObservableBoolean fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask includes one of them. The bits are 0x1 masking, 0x2 all
 * downloaded, 0x4 wallet, 0x8 view model and 0x10 full refresh, and the three nested listeners
 * forward clicks to the view model.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.BoardingPassHubViewModel;

public class BoardingPassSendBinding extends BoardingPassBindingBase {
  /**
   * With no included layouts declared, mapBindings finds views only by their binding tags and by
   * the ids listed in sViewsWithIds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expressions go into slots 17 to 20 of the 21-slot bindings
   * array, after slots 0 to 16 used by bound views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 17 holds the root of the included header, which the constructor wraps with
    // StatusBarBinding.bind when it is present.
    sViewsWithIds.put(R.id.header, 17);
    sViewsWithIds.put(R.id.scrollview, 18);
    sViewsWithIds.put(R.id.rvFlightList, 19);
    sViewsWithIds.put(R.id.llGoogleBpChinaInfo, 20);
  }

  /**
   * Each view field below is read from a fixed slot of the bindings array in the constructor, and
   * binding expressions in executeBindings write to it.
   */
  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final CustomTextView tvCollectBoardingPassFor;

  @NonNull
  private final LinearLayout emailRow;

  @NonNull
  private final ImageView ivSendViaEmail;

  @NonNull
  private final CustomTextView tvSendViaEmail;

  @NonNull
  private final LinearLayout smsRow;

  @NonNull
  private final ImageView ivSendViaSms;

  @NonNull
  private final CustomTextView tvSendViaSms;

  @NonNull
  private final CustomTextView tvPassengers;

  @NonNull
  private final ImageView ivGooglePayChina;

  @NonNull
  private final CustomTextView tvGooglePayChinaRemark;

  @NonNull
  private final LinearLayout downloadRow;

  @NonNull
  private final ImageView ivSaveForOffline;

  @NonNull
  private final CustomTextView tvSaveForOfflineUse;

  /**
   * The listener stubs are created on the first bind with a non-null view model and reused
   * afterwards, with only their target view model swapped through setValue.
   */
  private DownloadMbpClickListener mActivityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener;

  private SendViaEmailClickListener mActivityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener;

  private SendViaSmsClickListener mActivityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener;

  /**
   * Holds the pending-change bits and is guarded by synchronized(this); it is -1 only until the
   * constructor's invalidateAll sets it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public BoardingPassSendBinding(final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the view tree under root and fills a 21-slot array, placing each view at
    // its tag index or its sViewsWithIds index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public BoardingPassSendBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 3 is the number of observable slots used with updateRegistration (0 masking, 1 all
    // downloaded, 2 wallet); if slot 17 is empty, the header binding is passed as null.
    super(bindingComponent, root, 3
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[6]
        , (StatusBarBinding) (bindings[17] != null ? StatusBarBinding.bind((View) bindings[17]) : null)
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[20]
        , (RecyclerView) bindings[19]
        , (ScrollView) bindings[18]
        );
    this.ctxPaxNameList.setTag(null);
    this.customTextView3.setTag(null);
    this.ivAddToGoogleWallet.setTag(null);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.tvCollectBoardingPassFor = (CustomTextView) bindings[1];
    this.tvCollectBoardingPassFor.setTag(null);
    this.emailRow = (LinearLayout) bindings[10];
    this.emailRow.setTag(null);
    this.ivSendViaEmail = (ImageView) bindings[11];
    this.ivSendViaEmail.setTag(null);
    this.tvSendViaEmail = (CustomTextView) bindings[12];
    this.tvSendViaEmail.setTag(null);
    this.smsRow = (LinearLayout) bindings[13];
    this.smsRow.setTag(null);
    this.ivSendViaSms = (ImageView) bindings[14];
    this.ivSendViaSms.setTag(null);
    this.tvSendViaSms = (CustomTextView) bindings[15];
    this.tvSendViaSms.setTag(null);
    this.tvPassengers = (CustomTextView) bindings[2];
    this.tvPassengers.setTag(null);
    this.ivGooglePayChina = (ImageView) bindings[4];
    this.ivGooglePayChina.setTag(null);
    this.tvGooglePayChinaRemark = (CustomTextView) bindings[5];
    this.tvGooglePayChinaRemark.setTag(null);
    this.downloadRow = (LinearLayout) bindings[7];
    this.downloadRow.setTag(null);
    this.ivSaveForOffline = (ImageView) bindings[8];
    this.ivSaveForOffline.setTag(null);
    this.tvSaveForOfflineUse = (CustomTextView) bindings[9];
    this.tvSaveForOfflineUse.setTag(null);
    // Tagging the root lets this binding be looked up again from the view later.
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings sets the static texts and, with no
    // view model yet, shows the download row and hides the wallet image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Setting only 0x10 is enough, because every refresh mask in executeBindings includes
            // 0x10, so this single bit makes each block run.
            mDirtyFlags = 0x10L;
        }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
    return false;
  }

  @Override
  public void setActivityViewModel(BoardingPassHubViewModel activityViewModel) {
    this.mActivityViewModel = activityViewModel;
    synchronized(this) {
      // Bit 0x8 makes the 0x18, 0x19, 0x1a and 0x1c blocks run, but not the static-text block,
      // which checks 0x10 alone.
      mDirtyFlags |= 0x8L;
    }
    // Variable id 5 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller that this layout has no such variable.
    if (5 == variableId) {
      setActivityViewModel((BoardingPassHubViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that updateRegistration used for that observable in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onIsMaskingPassengersStringChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onIsAllMBPDownloadedChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onIsShowAddToGoogleWalletChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onIsMaskingPassengersStringChanged(ObservableBoolean IsMaskingPassengersString,
      int fieldId) {
    // A fieldId of 0 means the whole observable changed, which is what ObservableBoolean reports
    // when set; returning true marks bit 0x1 and lets the library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
      return true;
    }
    return false;
  }
  public final boolean onIsAllMBPDownloadedChanged(ObservableBoolean IsAllMBPDownloaded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
      return true;
    }
    return false;
  }
  public final boolean onIsShowAddToGoogleWalletChanged(ObservableBoolean IsShowAddToGoogleWallet,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits under the lock means a change that arrives while binding
      // sets fresh bits and leads to another pass, rather than being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String activityViewModelGetPassengerNames = null;
    ObservableBoolean isShowAddToGoogleWallet = null;
    BoardingPassHubViewModel activityViewModel = mActivityViewModel;
    SendViaEmailClickListener activityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener = null;
    int viewVISIBLEViewGONE = 0;
    int isShowAddToGoogleWalletViewVISIBLEViewGONE = 0;
    ObservableBoolean isMaskingPassengersString = null;
    boolean activityViewModelIsMaskingPassengersStringGet = false;
    ObservableBoolean isAllMBPDownloaded = null;
    SendViaSmsClickListener activityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener = null;
    boolean isShowAddToGoogleWallet1 = false;
    DownloadMbpClickListener activityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener = null;
    boolean isAllMBPDownloaded1 = false;

    // 0x1f covers all five input bits, so the view model is read only when at least one of them is
    // set.
    if ((dirtyFlags & 0x1fL) != 0) {


        if (((dirtyFlags & 0x18L) != 0)) {
                // When the view model is null, the listeners and names stay null, so the three
                // rows lose their click listeners and the passenger text is cleared.
                if (activityViewModel != null) {
                    // read activityViewModel.onSendSmsClick(View)
                    activityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener = ((mActivityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener == null) ? (mActivityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener = new SendViaSmsClickListener()) : mActivityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener).setValue(activityViewModel);
                    // read activityViewModel.getPassengerNames()
                    activityViewModelGetPassengerNames = activityViewModel.getPassengerNames();
                    // read activityViewModel.onSendEmailClick(View)
                    activityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener = ((mActivityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener == null) ? (mActivityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener = new SendViaEmailClickListener()) : mActivityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener).setValue(activityViewModel);
                    // read activityViewModel.onDownloadClick(View)
                    activityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener = ((mActivityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener == null) ? (mActivityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener = new DownloadMbpClickListener()) : mActivityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener).setValue(activityViewModel);
                }
        }
        // Runs on a masking change (0x1), a new view model (0x8) or a full refresh (0x10); a null
        // view model or field leaves the flag false.
        if (((dirtyFlags & 0x19L) != 0)) {
        if (activityViewModel != null) {
                    // read activityViewModel.isMaskingPassengersString
                    isMaskingPassengersString = activityViewModel.isMaskingPassengersString;
                }
        // updateRegistration moves the slot-0 observer onto the current observable, or drops it
        // when null, so a replaced view model's field no longer triggers rebinds.
        updateRegistration(0, isMaskingPassengersString);


        if (isMaskingPassengersString != null) {
            // read activityViewModel.isMaskingPassengersString.get()
            activityViewModelIsMaskingPassengersStringGet = isMaskingPassengersString.get();
        }
        }
        if (((dirtyFlags & 0x1aL) != 0)) {
                if (activityViewModel != null) {
                    // read activityViewModel.isAllMBPDownloaded
                    isAllMBPDownloaded = activityViewModel.isAllMBPDownloaded;
                }
            updateRegistration(1, isAllMBPDownloaded);


            if (isAllMBPDownloaded != null) {
                // read activityViewModel.isAllMBPDownloaded.get()
                isAllMBPDownloaded1 = isAllMBPDownloaded.get();
            }
        if((dirtyFlags & 0x1aL) != 0) {
            if(isAllMBPDownloaded1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // Inverted on purpose by the expression: if isAllMBPDownloaded is true, the download row
        // is GONE; if it is false or missing, the row is VISIBLE.
        viewVISIBLEViewGONE = isAllMBPDownloaded1 ? View.GONE : View.VISIBLE;
        }
        if (((dirtyFlags & 0x1cL) != 0)) {
                if (activityViewModel != null) {
                    // read activityViewModel.isShowAddToGoogleWallet
                    isShowAddToGoogleWallet = activityViewModel.isShowAddToGoogleWallet;
                }
            updateRegistration(2, isShowAddToGoogleWallet);


            if (isShowAddToGoogleWallet != null) {
                // read activityViewModel.isShowAddToGoogleWallet.get()
                isShowAddToGoogleWallet1 = isShowAddToGoogleWallet.get();
            }
        if((dirtyFlags & 0x1cL) != 0) {
            if(isShowAddToGoogleWallet1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // If the wallet flag is true, the image is VISIBLE; if it is false, or the view model or
        // field is null, the image is GONE.
        isShowAddToGoogleWalletViewVISIBLEViewGONE = isShowAddToGoogleWallet1 ? View.VISIBLE : View.GONE;
        }
    }

    // Passenger names and click listeners depend only on the view model itself, so they are
    // refreshed on a new view model or a full refresh.
    if ((dirtyFlags & 0x18L) != 0) {

        TextViewBindingAdapter.setText(this.ctxPaxNameList, activityViewModelGetPassengerNames);
        this.emailRow.setOnClickListener(activityViewModelOnClickSendViaEmailAndroidViewViewOnClickListener);
        this.smsRow.setOnClickListener(activityViewModelOnClickSendViaSmsAndroidViewViewOnClickListener);
        this.downloadRow.setOnClickListener(activityViewModelOnClickDownloadMBPAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // maskControl receives false whenever the view model or its masking field is null.
        ViewBinder.maskControl(this.ctxPaxNameList, activityViewModelIsMaskingPassengersStringGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // These texts do not depend on the view model, so only a full refresh (bit 0x10) sets
        // them.
        TextViewBindingAdapter.setText(this.customTextView3, MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.receiveBoardingPassTypeTitle"));
        TextViewBindingAdapter.setText(this.tvCollectBoardingPassFor, MessageHandler.getMessage("olci.frmOlciSelectPassengers.collectBoardingPassFor"));
        TextViewBindingAdapter.setText(this.tvSendViaEmail, MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.sendViaEmail"));
        TextViewBindingAdapter.setText(this.tvSendViaSms, MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.sendViaSms"));
        TextViewBindingAdapter.setText(this.tvPassengers, MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.passengers"));
        TextViewBindingAdapter.setText(this.tvGooglePayChinaRemark, MessageHandler.getMessage("olci.frmOlciSavedMBP.googlePayChinaRemark"));
        TextViewBindingAdapter.setText(this.tvSaveForOfflineUse, MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.saveForOfflineUse"));
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivAddToGoogleWallet.setContentDescription("TODO");
            this.ivSendViaEmail.setContentDescription("TODO");
            this.ivSendViaSms.setContentDescription("TODO");
            this.ivGooglePayChina.setContentDescription("TODO");
            this.ivSaveForOffline.setContentDescription("TODO");
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.ivAddToGoogleWallet.setVisibility(isShowAddToGoogleWalletViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Any change to all-downloaded, the view model or a full refresh reapplies the row
        // visibility worked out above.
        this.downloadRow.setVisibility(viewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class DownloadMbpClickListener implements View.OnClickListener{
    /**
     * Holds the view model that setValue last attached; each click is forwarded to it.
     */
    private BoardingPassHubViewModel value;
    public DownloadMbpClickListener setValue(BoardingPassHubViewModel value) {
      this.value = value;
      // Returning null for a null model means the row gets no listener at all, so onClick only
      // runs with a non-null value.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onDownloadClick(arg0);
    }
  }
  public static class SendViaEmailClickListener implements View.OnClickListener{
    private BoardingPassHubViewModel value;
    /**
     * Same contract as DownloadMbpClickListener.setValue: a null model yields no listener.
     */
    public SendViaEmailClickListener setValue(BoardingPassHubViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onSendEmailClick(arg0);
    }
  }
  public static class SendViaSmsClickListener implements View.OnClickListener{
    private BoardingPassHubViewModel value;
    /**
     * Same contract as the other stubs: a null model yields no listener, so onSendSmsClick is only
     * reached with a model set.
     */
    public SendViaSmsClickListener setValue(BoardingPassHubViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onSendSmsClick(arg0);
    }
  }
}
