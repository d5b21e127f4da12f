package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;

/**
 * The infant attached to a passenger of a benefit response. No caller reads its parts yet, so it
 * holds none.
 */
public class Infant implements Serializable {
}
