/*
 * A Serializable type with no fields or methods, so it carries no data.
 */
package com.jallenex.mobile.dataModel.benefit;

import java.io.Serializable;

public class RedemptionGroupNominee implements Serializable {
}
