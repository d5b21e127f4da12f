package com.jallenex.mobile.dataModel.travelDocument;

import java.io.Serializable;

/**
 * The emergency item of the travel document list. No caller reads its parts yet, so it holds none.
 */
public class SolleBexRecyclerEmergencyModel extends BaseSolleBexModel implements Serializable {
}
