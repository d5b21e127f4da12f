/*
 * Starts a read of an NFC tag and turns the reported outcomes into calls on one registered
 * Listener. readTag hands the tag, the document number, date of birth, expiry date and this
 * handler to a PassportReader and starts it. postResult and dispatchResult route a type and code
 * to onResult or onStatus. A listener must be set with setListener first, otherwise every outcome
 * is dropped.
 */
package com.zenlabex.sbd.NFC;

import android.graphics.Bitmap;
import android.nfc.Tag;
import android.util.ArrayMap;

public class NfcHandler
{
    private static final String TAG = "NFCHandler";
    private Listener listener;

    public interface Listener
    {
        void onStatus(int code, String state, String remark);

        void onResult(ArrayMap<String, String> values, Bitmap photo);
    }

    // type 1 delivers the read values, type 0 reports a status code
    public final void dispatchResult(int type, int code, String remark, ArrayMap<String, String> values, Bitmap photo)
    {
        if (this.listener != null)
        {
            // A null values map is ignored, so onResult never receives null values, though the
            // photo is passed on unchecked and may be null.
            if (type == 1 && values != null)
            {
                this.listener.onResult(values, photo);
            }

            if (type == 0)
            {
                // Codes 0 to 3 map to fixed state labels; any other code, like any type other than
                // 0 or 1, produces no callback.
                if (code == 0)
                {
                    this.listener.onStatus(code, "Failed", remark);
                } else if (code == 1)
                {
                    this.listener.onStatus(code, "Complete", remark);
                } else if (code == 2)
                {
                    this.listener.onStatus(code, "Reading", remark);
                } else if (code == 3)
                {
                    this.listener.onStatus(code, "Please scan MRZ again", remark);
                }
            }
        }
    }

    public void readTag(Tag tag, String documentNumber, String dateOfBirth, String expiryDate)
    {
        new PassportReader(tag, documentNumber, dateOfBirth, expiryDate, this).startReading();
    }

    public void postResult(int type, int code, String remark, ArrayMap<String, String> values, Bitmap photo)
    {
        dispatchResult(type, code, remark, values, photo);
    }

    public void setListener(Listener value)
    {
        this.listener = value;
    }
}
