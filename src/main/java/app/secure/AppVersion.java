/*
 * Looks up the version name of the given package through the application context's PackageManager.
 * It returns an empty string when there is no context, when the package is not installed, or when
 * any exception or error occurs; failures are only logged.
 */
package app.secure;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
  private static final String TAG = "f";

  public static String getVersionName(String packageName) {
    Context context = app.context.AppContextHolder.INSTANCE.getContext();

    if (context == null) return "";

    try {
      return context.getPackageManager().getPackageInfo(packageName, 0).versionName;

    } catch (PackageManager.NameNotFoundException e) {
      SecLog.debug(TAG,"getVersion NameNotFoundException : " + e.getMessage());

    } catch (Exception e) {
      SecLog.debug(TAG,"getVersion: "+e.getMessage());

    } catch (Throwable e){
      SecLog.debug(TAG,"throwable");
    }

    return "";
  }
}
