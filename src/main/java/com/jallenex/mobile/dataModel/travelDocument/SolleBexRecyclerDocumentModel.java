package com.jallenex.mobile.dataModel.travelDocument;

import java.io.Serializable;

/**
 * The document item of the travel document list. No caller reads its parts yet, so it holds none.
 */
public class SolleBexRecyclerDocumentModel extends BaseSolleBexModel implements Serializable {
}
