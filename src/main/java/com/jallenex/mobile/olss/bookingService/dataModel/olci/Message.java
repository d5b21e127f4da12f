package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

/**
 * The "message" object of an olci {@link Error}. Nothing reads its contents, so it holds none;
 * it keeps the error payload readable by Gson and serializable with the passenger.
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
}
