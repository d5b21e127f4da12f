/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.jallenex.mobile.dataModel.common;

public class TrayNavModel {
}
