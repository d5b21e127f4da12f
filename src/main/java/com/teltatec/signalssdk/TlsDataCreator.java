/*
 * Contract for supplying a UserIdentity; implementations decide how getTlsData produces it.
 */
package com.teltatec.signalssdk;

public interface TlsDataCreator {

    UserIdentity getTlsData();
}
