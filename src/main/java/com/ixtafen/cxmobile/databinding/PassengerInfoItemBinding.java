/*
 * Binds one passenger's row to an MbpPassengerModel, filling in seat, gate, flight, QR code and
 * name views. Constructing it from a root view maps thirty view slots and schedules a full rebind.
 * Later changes come in two ways: setViewModel, or listeners on eight observable fields of the
 * model. Each change sets a bit in a shared dirty mask guarded by the binding's own lock.
 * executeBindings then takes and clears that mask, reads only the model values whose bits are set,
 * and writes text, colours, images, masking and separator visibility to the views. Bits 0x1 to
 * 0x80 stand for the observable fields, 0x100 for a new model and 0x200 for a full invalidation.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.boardingpass.MbpPassengerModel;
import cn.ixtafen.cxmobile.R;
import localization.LocalizedStrings;

import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Extends ItemMbpPassengerDetailBinding, which receives the named views from the constructor and
 * holds mViewModel. This class adds the views reached only by slot number and the dirty-bit logic
 * that decides which of them to rewrite.
 */
public class PassengerInfoItemBinding extends ItemMbpPassengerDetailBinding {
  /**
   * Null means the layout contributes no included layouts to the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lists views that carry an id but no binding expression, so mapBindings still places llSeatInfo
   * in slot 28 and llOrigin in slot 29 for the superclass constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llSeatInfo, 28);
    sViewsWithIds.put(R.id.llOrigin, 29);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
   * any pass runs. Bits 0x1 to 0x80 match local field ids 0 to 7, 0x100 is a new view model and
   * 0x200 is a full invalidation. Always read and written under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  /**
   * Each mboundViewN holds the view mapped to slot N of the bindings array, kept because
   * executeBindings writes to it directly.
   */
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final CustomTextView mboundView10;

  @NonNull
  private final CustomTextView mboundView11;

  @NonNull
  private final CustomTextView mboundView12;

  @NonNull
  private final CustomTextView mboundView13;

  @NonNull
  private final CustomTextView mboundView14;

  @NonNull
  private final CustomTextView mboundView15;

  @NonNull
  private final CustomTextView mboundView16;

  @NonNull
  private final CustomTextView mboundView19;

  @NonNull
  private final CustomTextView mboundView2;

  @NonNull
  private final CustomTextView mboundView20;

  @NonNull
  private final CustomTextView mboundView21;

  @NonNull
  private final CustomTextView mboundView23;

  /**
   * A plain View whose visibility follows the same computed value n as ivSeparator.
   */
  @NonNull
  private final View mboundView27;

  @NonNull
  private final CustomTextView mboundView3;

  @NonNull
  private final CustomTextView mboundView4;

  @NonNull
  private final CustomTextView mboundView5;

  @NonNull
  private final CustomTextView mboundView6;

  @NonNull
  private final CustomTextView mboundView7;

  /**
   * Receives the logo resource from the model through MbpPassengerModel.setPlaneImage.
   */
  @NonNull
  private final ImageView mboundView8;

  @NonNull
  private final CustomTextView mboundView9;

  /**
   * mapBindings walks the view tree under root and fills an array of 30 slots, using sViewsWithIds
   * for views found by id; the other constructor then picks views out of that array.
   */
  public PassengerInfoItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  public PassengerInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 tells the base class how many observable local field ids, 0 to 7, this binding
    // registers. Each cast must match the view type at that slot of the layout, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 8
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[22]
        , (android.view.View) bindings[26]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.ImageView) bindings[1]
        );
    // Bound views have their tags cleared once they have been mapped into fields.
    this.ctxPaxName.setTag(null);
    this.customTextView2.setTag(null);
    this.ivDeleteBtn.setTag(null);
    this.ivPageInfo.setTag(null);
    this.ivQrImage.setTag(null);
    this.ivSeparator.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView19 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView23 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView27 = (android.view.View) bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.operateMarketLogo.setTag(null);
    // setRootTag attaches this binding to the root view. invalidateAll runs last so that every
    // field above is assigned before a rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any other pending bits. 0x200 alone is enough, because
        // every block in executeBindings that depends on the model tests a mask that includes
        // 0x200.
        mDirtyFlags = 0x200L;
    }
    // requestRebind schedules executeBindings, so the views are not updated inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the 0x200 left by construction until the
        // first pass clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 156 is the id this binding uses for its view model, the same id setViewModel passes to
    // notifyPropertyChanged. Any other id leaves everything unchanged and returns false. The value
    // must be an MbpPassengerModel or null, or the cast throws.
    if (156 == variableId) {
      setViewModel((MbpPassengerModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(MbpPassengerModel ViewModel) {
    // The reference is stored outside the lock; only the dirty bit is set under it.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x100 triggers every model-dependent block, so a new model, or null, causes all
        // observable fields to be re-read and re-registered.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateRegistration in executeBindings, so ids 0 to 7
    // match the registrations there one for one. An unknown id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPassengerNameInItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsMaskingPassengerNameStr((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelBoardingZoneTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelTierTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelIsMaskingQrImage((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelGateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelQrCode((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 7 :
        return onChangeViewModelSeatTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Every handler follows one rule: only a change reported with fieldId 0 sets the bit 1 <<
   * localFieldId and returns true. For example, a seatTitle change on local id 7 sets 0x80, and
   * the next pass runs only the 0x380 blocks, re-reading seatTitle and rewriting mboundView2.
   */
  public final boolean onChangeViewModelPassengerNameInItemTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPassengerNameInItemTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsMaskingPassengerNameStr(androidx.databinding.ObservableBoolean ViewModelIsMaskingPassengerNameStr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelBoardingZoneTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelBoardingZoneTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTierTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTierTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsMaskingQrImage(androidx.databinding.ObservableBoolean ViewModelIsMaskingQrImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelGateTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelGateTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelQrCode(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelQrCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSeatTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSeatTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The mask is copied and cleared in one locked step. A change that arrives while views are
    // being written therefore sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelPassengerNameInItemTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelBoardingZoneTitle = null;
    java.lang.String cityName = null;
    java.lang.String ViewModelBoardingZoneTitleGet = null;
    java.lang.String displayName = null;
    java.lang.String ViewModelTierTitleGet = null;
    java.lang.String cabinClassName = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelSeatTitle = null;
    boolean separatorVisible = false;
    java.lang.String flightTime = null;
    java.lang.String ViewModelGateTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelTierTitle = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelPassengerNameInItemTitle = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelQrCode = null;
    java.lang.String statusOrDash = null;
    java.lang.String gateOrDash = null;
    java.lang.String originUpper = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelGateTitle = null;
    java.lang.String seatNumberOrDash = null;
    androidx.databinding.ObservableBoolean ViewModelIsMaskingQrImage = null;
    int CabinClassBgColor = 0;
    boolean separatorHidden = false;
    Drawable ViewModelQrCodeGet = null;
    androidx.databinding.ObservableBoolean ViewModelIsMaskingPassengerNameStr = null;
    int PassengerTextColorRes = 0;
    java.lang.String flightNoUpper = null;
    java.lang.String lastUpdateText = null;
    java.lang.String securityNumberText = null;
    boolean isLastItem = false;
    java.lang.String originName = null;
    java.lang.String flightDate = null;
    boolean ViewModelIsMaskingPassengerNameStrGet = false;
    boolean ViewModelIsMaskingQrImageGet = false;
    java.lang.String ViewModelSeatTitleGet = null;
    java.lang.String ffpTierLevelOrDash = null;
    int logoRes = 0;
    // mViewModel is read once, so a setViewModel call during this pass cannot mix values from two
    // models.
    MbpPassengerModel viewModel = mViewModel;
    int n = 0;

    // 0x3ff covers the eight field bits plus 0x100 and 0x200. Bits 0x400 and above are only ever
    // added to the local copy during this pass.
    if ((dirtyFlags & 0x3ffL) != 0) {


        if ((dirtyFlags & 0x300L) != 0) {

                // With a null model every string here stays null, the colour, background and logo
                // ints stay 0, and isLastItem stays false.
                if (viewModel != null) {
                    // read viewModel.cityName
                    cityName = viewModel.getCityName();
                    // read viewModel.cabinClassName
                    cabinClassName = viewModel.getCabinClassName();
                    // read viewModel.lastUpdateText
                    lastUpdateText = viewModel.getLastUpdateText();
                    // read viewModel.originUpper
                    originUpper = viewModel.getOriginUpper();
                    // read viewModel.passengerTextColorRes
                    PassengerTextColorRes = viewModel.getPassengerTextColorRes();
                    // read viewModel.lastItem
                    isLastItem = viewModel.isLastItem();
                    // read viewModel.logoRes
                    logoRes = viewModel.getLogoRes();
                    // read viewModel.flightDate
                    flightDate = viewModel.getFlightDate();
                    // read viewModel.statusOrDash
                    statusOrDash = viewModel.getStatusOrDash();
                    // read viewModel.seatNumberOrDash
                    seatNumberOrDash = viewModel.getSeatNumberOrDash();
                    // read viewModel.gateOrDash
                    gateOrDash = viewModel.getGateOrDash();
                    // read viewModel.flightNoUpper
                    flightNoUpper = viewModel.getFlightNoUpper();
                    // read viewModel.flightTime
                    flightTime = viewModel.getFlightTime();
                    // read viewModel.securityNumberText
                    securityNumberText = viewModel.getSecurityNumberText();
                    // read viewModel.originName
                    originName = viewModel.getOriginName();
                    // read viewModel.ffpTierLevelOrDash
                    ffpTierLevelOrDash = viewModel.getFfpTierLevelOrDash();
                    // read viewModel.CabinClassBgColor
                    CabinClassBgColor = viewModel.getCabinClassBgColor();
                    // read viewModel.displayName
                    displayName = viewModel.getDisplayName();
                }
                // Adds a derived bit to the local mask only: 0x800 when the row is the last item,
                // 0x400 otherwise. This bit decides whether isSeparatorHidden is read below.
                if ((dirtyFlags & 0x300L) != 0) {
                    // the separator check is only needed when lastItem is set
                    if (isLastItem) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
        }
        // Each observable block runs on its own bit or on 0x300. It re-fetches the field object
        // from the model, so a replaced model's field is picked up, and then reads the current
        // value.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passengerNameInItemTitle
                    ViewModelPassengerNameInItemTitle = viewModel.passengerNameInItemTitle;
                }
                // Registers the listener for local id 0 on this field. Passing null, when there is
                // no model or the field is null, detaches the listener from any previous field, so
                // an old model stops causing rebinds.
                updateRegistration(0, ViewModelPassengerNameInItemTitle);


                // If the field object is null, the title stays null and the view's text is
                // cleared.
                if (ViewModelPassengerNameInItemTitle != null) {
                    // read viewModel.passengerNameInItemTitle.get()
                    ViewModelPassengerNameInItemTitleGet = ViewModelPassengerNameInItemTitle.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMaskingPassengerNameStr
                    ViewModelIsMaskingPassengerNameStr = viewModel.isMaskingPassengerNameStr;
                }
                updateRegistration(1, ViewModelIsMaskingPassengerNameStr);


                // If there is no ObservableBoolean, masking of the name is passed as false.
                if (ViewModelIsMaskingPassengerNameStr != null) {
                    // read viewModel.isMaskingPassengerNameStr.get()
                    ViewModelIsMaskingPassengerNameStrGet = ViewModelIsMaskingPassengerNameStr.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.boardingZoneTitle
                    ViewModelBoardingZoneTitle = viewModel.boardingZoneTitle;
                }
                updateRegistration(2, ViewModelBoardingZoneTitle);


                if (ViewModelBoardingZoneTitle != null) {
                    // read viewModel.boardingZoneTitle.get()
                    ViewModelBoardingZoneTitleGet = ViewModelBoardingZoneTitle.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tierTitle
                    ViewModelTierTitle = viewModel.tierTitle;
                }
                updateRegistration(3, ViewModelTierTitle);


                if (ViewModelTierTitle != null) {
                    // read viewModel.tierTitle.get()
                    ViewModelTierTitleGet = ViewModelTierTitle.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMaskingQrImage
                    ViewModelIsMaskingQrImage = viewModel.isMaskingQrImage;
                }
                updateRegistration(4, ViewModelIsMaskingQrImage);


                // If there is no ObservableBoolean, masking of the QR image is passed as false.
                if (ViewModelIsMaskingQrImage != null) {
                    // read viewModel.isMaskingQrImage.get()
                    ViewModelIsMaskingQrImageGet = ViewModelIsMaskingQrImage.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gateTitle
                    ViewModelGateTitle = viewModel.gateTitle;
                }
                updateRegistration(5, ViewModelGateTitle);


                if (ViewModelGateTitle != null) {
                    // read viewModel.gateTitle.get()
                    ViewModelGateTitleGet = ViewModelGateTitle.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qrCode
                    ViewModelQrCode = viewModel.qrCode;
                }
                updateRegistration(6, ViewModelQrCode);


                // With no model or no qrCode field, a null drawable is handed to the image view.
                if (ViewModelQrCode != null) {
                    // read viewModel.qrCode.get()
                    ViewModelQrCodeGet = ViewModelQrCode.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seatTitle
                    ViewModelSeatTitle = viewModel.seatTitle;
                }
                updateRegistration(7, ViewModelSeatTitle);


                if (ViewModelSeatTitle != null) {
                    // read viewModel.seatTitle.get()
                    ViewModelSeatTitleGet = ViewModelSeatTitle.get();
                }
        }
    }
    // Reached only when the 0x300 block above found a last item, so isSeparatorHidden is never
    // called for other rows.
    if ((dirtyFlags & 0x800L) != 0) {

            if (viewModel != null) {
                // read viewModel.isSeparatorHidden()
                separatorHidden = viewModel.isSeparatorHidden();
            }


            // read !viewModel.isSeparatorHidden()
            separatorVisible = !separatorHidden;
    }
    // n resolves in three cases. Last item with separator not hidden gives VISIBLE. Last item with
    // separator hidden gives GONE. Not the last item gives GONE, and isSeparatorHidden is not
    // called.
    if ((dirtyFlags & 0x300L) != 0) {

            if (!isLastItem) {
                separatorVisible = false;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= separatorVisible ? 0x2000L : 0x1000L;
            }

            // read viewModel.lastItem && !viewModel.isSeparatorHidden() ? View.VISIBLE : View.GONE
            n = separatorVisible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Runs only for a new model or a full invalidation. The same PassengerTextColorRes is applied
    // to many label views, while the values go to their neighbouring views.
    if ((dirtyFlags & 0x300L) != 0) {

        TextViewBindingAdapter.setText(this.ctxPaxName, displayName);
        MbpPassengerModel.setTextColor(this.customTextView2, PassengerTextColorRes);
        this.ivSeparator.setVisibility(n);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, originUpper);
        MbpPassengerModel.setTextColor(this.mboundView11, PassengerTextColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, statusOrDash);
        MbpPassengerModel.setTextColor(this.mboundView13, PassengerTextColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, gateOrDash);
        MbpPassengerModel.setTextColor(this.mboundView15, PassengerTextColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, flightTime);
        MbpPassengerModel.setTextColor(this.mboundView19, PassengerTextColorRes);
        MbpPassengerModel.setTextColor(this.mboundView2, PassengerTextColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, ffpTierLevelOrDash);
        // The cabin class view takes both a background colour and its text from the model.
        MbpPassengerModel.setTextBackgroundColor(this.mboundView21, CabinClassBgColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, cabinClassName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, securityNumberText);
        this.mboundView27.setVisibility(n);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, seatNumberOrDash);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lastUpdateText);
        MbpPassengerModel.setTextColor(this.mboundView4, PassengerTextColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, flightDate);
        TextViewBindingAdapter.setText(this.mboundView6, cityName);
        MbpPassengerModel.setTextColor(this.mboundView6, PassengerTextColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, flightNoUpper);
        MbpPassengerModel.setPlaneImage(this.mboundView8, logoRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, originName);
        MbpPassengerModel.setTextColor(this.mboundView9, PassengerTextColorRes);
    }
    // Name masking is applied after the 0x300 block has written displayName to ctxPaxName, so in a
    // pass where both run, the masking call follows the new text.
    if ((dirtyFlags & 0x302L) != 0) {

        com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctxPaxName, ViewModelIsMaskingPassengerNameStrGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // customTextView2 takes its text from passengerNameInItemTitle here and its colour from
        // the 0x300 block.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTextView2, ViewModelPassengerNameInItemTitleGet);
    }
    // Set only at construction or by an explicit invalidateAll. setViewModel sets just 0x100, so
    // these fixed values are not rewritten when the model changes.
    if ((dirtyFlags & 0x200L) != 0) {

        // The content descriptions are set only when the build SDK level is 4 or higher.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivDeleteBtn.setContentDescription("TODO");
            this.ivPageInfo.setContentDescription("TODO");
            this.ivQrImage.setContentDescription("TODO");
            this.mboundView8.setContentDescription("TODO");
            this.operateMarketLogo.setContentDescription("TODO");
        }
        // mboundView13 gets a localized string looked up by key, independent of the model; its
        // text colour still comes from the model in the 0x300 block.
        TextViewBindingAdapter.setText(this.mboundView13, LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.terminalTitle"));
    }
    if ((dirtyFlags & 0x340L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivQrImage, ViewModelQrCodeGet);
    }
    // Masking of the QR image runs after its drawable has been set, when both bits are in the same
    // pass.
    if ((dirtyFlags & 0x310L) != 0) {

        com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ivQrImage, ViewModelIsMaskingQrImageGet);
    }
    // The remaining titles come from observable fields and go to label views whose colours come
    // from the 0x300 block: boarding zone to mboundView11, gate to mboundView15, tier to
    // mboundView19 and seat to mboundView2.
    if ((dirtyFlags & 0x304L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView11, ViewModelBoardingZoneTitleGet);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView15, ViewModelGateTitleGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView19, ViewModelTierTitleGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelSeatTitleGet);
    }
  }
}
