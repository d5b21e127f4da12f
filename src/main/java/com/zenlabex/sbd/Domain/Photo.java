package com.zenlabex.sbd.Domain;

import java.io.Serializable;

/**
 * The holder's photo that an MRZ record carries (MRZ.getPhoto/setPhoto); it travels with the
 * record through its Parcel (writeValue), so it is Serializable.
 */
public class Photo implements Serializable {
}
