/*
 * A ContentProvider used only for its startup hook. When the system creates it, onCreate registers
 * the PingOne Protect initialize and evaluation callback classes with the shared CallbackFactory.
 * None of the data methods serve data; each throws UnsupportedOperationException.
 */
package org.braledex.android.auth

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import org.braledex.android.auth.callback.CallbackFactory

/**
 * Android provider that registers the PingOne Protect callbacks on startup
 */
class PingOneProvider : ContentProvider() {
    /**
     * Obtained once when the provider is constructed, so both registrations in onCreate go to the
     * same factory instance.
     */
    private var factory = CallbackFactory.getInstance()
    override fun onCreate(): Boolean {
        //Register the PingOne Protect callbacks so the server can ask for them
        factory.register(PingOneProtectInitializeCallback::class.java)
        factory.register(PingOneProtectEvaluationCallback::class.java)
        return false
    }

    /**
     * query, getType, insert, delete and update all throw, so any resolver call routed to this
     * provider fails.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun update(
        uri: Uri, contentValues: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }
}
