/*
 * Declares a final class with no members.
 */
package com.jallenex.mobile.module.olci.viewModel;

public final class OlciUtils {}
