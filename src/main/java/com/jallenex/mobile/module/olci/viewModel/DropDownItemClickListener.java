/*
 * Dialog click handler that uses the clicked position to pick an entry from the list it was built
 * with. It pushes that entry into the view model's mPovDropDownContent LiveData.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.content.DialogInterface;

import java.util.List;

public class DropDownItemClickListener implements DialogInterface.OnClickListener{
  final SolleBexViewModel solleBexViewModel;
  final List items;
  public DropDownItemClickListener(SolleBexViewModel solleBexViewModel,List items){
    this.solleBexViewModel = solleBexViewModel;
    this.items = items;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The raw List must hold Strings at every index a dialog can report, or the cast throws
    // ClassCastException.
    String selectedItem = (String)items.get(which);
    this.solleBexViewModel.mPovDropDownContent.setValue(selectedItem);
  }
}
