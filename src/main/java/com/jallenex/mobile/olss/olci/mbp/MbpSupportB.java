/*
 * Declares an empty final class with no fields or methods.
 */
package com.jallenex.mobile.olss.olci.mbp;

public final class MbpSupportB {
}
