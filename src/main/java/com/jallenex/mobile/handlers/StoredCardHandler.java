/*
 * Groups, for stored card handling, a Context, a StoredCardApi client, a loading Dialog and a
 * DeleteStoredCardListener, whose interface declares no methods.
 */
package com.jallenex.mobile.handlers;

import android.app.Dialog;
import android.content.Context;

import api.service.StoredCardApi;

public class StoredCardHandler {
    public static final String TAG = "StoredCardHandler";

    public interface DeleteStoredCardListener {

    }


    private Context context;

    private StoredCardApi storedCardAPI;

    private Dialog loadingDialog;

    private DeleteStoredCardListener deleteStoredCardListener;

}
