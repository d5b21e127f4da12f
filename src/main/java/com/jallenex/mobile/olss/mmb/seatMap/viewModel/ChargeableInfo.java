/*
 * Serializable holder for a reason string and a foc flag; only the flag is exposed, through isFoc.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel;

import java.io.Serializable;

public class ChargeableInfo implements Serializable {
  private static final long serialVersionUID = -7772616396743039440L;
  private String reason;
  private boolean foc;

  public boolean isFoc() {
    return foc;
  }
}
