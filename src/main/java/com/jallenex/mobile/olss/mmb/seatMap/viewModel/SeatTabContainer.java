/*
 * Collects seat tab item view models in insertion order and returns the live backing list, so
 * callers' changes to that list show up here.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel;

import java.util.ArrayList;
import java.util.List;

public class SeatTabContainer {

  private final List<SeatTabItemViewModel> seatTabItemViewModels = new ArrayList<>();

  public void addSeatTabItemViewModel(SeatTabItemViewModel seatTabItemViewModel) {
    seatTabItemViewModels.add(seatTabItemViewModel);
  }

  public List<SeatTabItemViewModel> getSeatTabItemViewModels() {
    return seatTabItemViewModels;
  }
}
