package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

/**
 * The special-case block of a transport; no caller reads a field of it.
 */
public class SpecialCaseModel implements Serializable {
}
