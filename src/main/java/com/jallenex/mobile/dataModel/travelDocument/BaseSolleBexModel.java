package com.jallenex.mobile.dataModel.travelDocument;

import java.io.Serializable;

/**
 * Common base of the items of the travel document (SolleBex) list.
 */
public class BaseSolleBexModel implements Serializable {
}
