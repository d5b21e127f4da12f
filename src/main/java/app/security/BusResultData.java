/*
 * Empty type; EventHistory passes a null instance of it to select the HistoryObserver constructor
 * that takes one argument.
 */
package app.security;

public class BusResultData {
}
