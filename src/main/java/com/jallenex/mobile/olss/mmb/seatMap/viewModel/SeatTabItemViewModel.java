/*
 * Data-binding state for one entry in the seat tab list. Observable texts, colour, font and arrow
 * visibility drive the layout, two int codes describe the entry, and clicks pass to a registered
 * listener.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import localization.LocalizedStrings;

public class SeatTabItemViewModel {

  /**
   * SEAT_TAB values are used for seatTabType, which starts as SEAT_TAB_TYPE_TITLE. seatType starts
   * at 0 until setSeatType is called.
   */
  public static final int SEAT_TAB_TYPE_TITLE = 0;
  public static final int SEAT_TAB_TYPE_ITEM = 1;
  public static final int TYPE_SEAT_MAP = 2;
  public static final int TYPE_SEAT_PREFERENCE = 3;

  private int seatTabType = SEAT_TAB_TYPE_TITLE;
  private int seatType;

  private static final String DEFAULT_FONT_STYLE = "fonts/AktivGrotesk-Bold.ttf";

  private SeatTabClickListener mListener;

  /**
   * Field initializers run before this body even though they are declared below it, so
   * seatTabTitleText is already non-null here.
   */
  public SeatTabItemViewModel() {
    seatTabTitleText.set(LocalizedStrings.getLocalizedString("olci.frmOlciConfirmation.seat"));
  }

  public ObservableField<String> seatTabTitleText = new ObservableField<>();
  public ObservableField<String> departureCity = new ObservableField<>();
  public ObservableField<String> arrivalCity = new ObservableField<>();
  public ObservableField<String> flightNumber = new ObservableField<>();
  public ObservableField<String> seatInfo = new ObservableField<>();

  public ObservableBoolean isSeatCompleted = new ObservableBoolean();

  public ObservableInt seatInfoTextColor = new ObservableInt();
  /**
   * Starts as a bundled bold font asset path.
   */
  public ObservableField<String> seatInfoTextStyle =
      new ObservableField<String>(DEFAULT_FONT_STYLE);

  public ObservableField<Boolean> showTheArrow = new ObservableField<Boolean>(true);

  public int getSeatTabType() {
    return seatTabType;
  }

  public int getSeatType() {
    return seatType;
  }

  /**
   * Does nothing until setListener is called. It passes itself, so one shared listener can tell
   * which entry was tapped.
   */
  public void onSeatTabClick(View v) {
    if (mListener != null) {
      mListener.onSeatTabClicked(v, this);
    }
  }

  public void setListener(SeatTabClickListener listener) {
    mListener = listener;
  }

  public void setSeatTabType(int seatTabType) {
    this.seatTabType = seatTabType;
  }

  public void setSeatType(int seatType) {
    this.seatType = seatType;
  }

  public interface SeatTabClickListener {
    void onSeatTabClicked(View view, SeatTabItemViewModel seatTabItemViewModel);
  }
}
