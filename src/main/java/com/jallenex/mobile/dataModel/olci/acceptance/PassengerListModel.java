package com.jallenex.mobile.dataModel.olci.acceptance;

import java.io.Serializable;

/**
 * One passenger of a single-flight seat map request (the "passengers" list). No caller reads its parts yet, so it holds none.
 */
public class PassengerListModel implements Serializable {
}
