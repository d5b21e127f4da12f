/*
 * A Parcelable that carries no data: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so CREATOR rebuilds an empty instance. onMrz forwards to handleMrz, whose body is
 * empty, so a scan result passed in has no effect.
 */
package com.zenlabex.sbd.Camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlabex.sbd.Domain.MRZ;

public class OCRHandler implements Parcelable {
   private static final String TAG = "OCRHandler";
   public static final Parcelable.Creator<OCRHandler> CREATOR = new Parcelable.Creator<OCRHandler>() {
      @Override
      public OCRHandler createFromParcel(Parcel parcel) {
         return new OCRHandler(parcel);
      }

      @Override
      public OCRHandler[] newArray(int size) {
         return new OCRHandler[size];
      }
   };
   private Listener listener;

   public OCRHandler() {
   }

   public final void handleMrz(MRZ mrzObj) {
   }

   public void onMrz(MRZ mrz) {
      this.handleMrz(mrz);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
   }

   public OCRHandler(Parcel parcel) {
   }

   public interface Listener {
   }
}
