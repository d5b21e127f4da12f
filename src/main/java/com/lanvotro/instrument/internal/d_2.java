/*
 * Gathers app and device details for the ft_2 interface. The constructor reads the version name,
 * version code and package name from PackageManager, copies u_2.a and works out a display label
 * once. The getters then return those cached values, fixed literals or live Build fields. The only
 * field that changes later is f: a(String) sets it, and p() prefers it over the label. If the
 * package lookup fails, construction ends through rethrow and no object is made.
 */
package com.lanvotro.instrument.internal;

import app.security.ExceptionUtil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Date;

import org.json.JSONArray;

public final class d_2 implements ft_2 {
    private final String e;
    private final String b;
    private final String a;
    private final String c;
    private final String d;
    private String f;

    public d_2(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // rethrow never returns normally
            ExceptionUtil.rethrow(e);
            // This unreachable throw lets the compiler treat packageInfo as assigned after the
            // catch block.
            throw null;
        }
        // Each field falls back to an empty string when no PackageInfo was returned.
        this.a = packageInfo != null ? packageInfo.versionName : "";
        // The int version code becomes its decimal text, so 42 becomes "42".
        this.b = packageInfo != null ? Integer.toString(packageInfo.versionCode) : "";
        this.c = packageInfo != null ? packageInfo.packageName : "";
        this.d = u_2.a;
        this.e = a(context);
    }

    /**
     * A labelRes of 0 means the label is stored as plain text. Otherwise it is looked up as a
     * string resource. Any exception, such as a null nonLocalizedLabel, leaves the label empty.
     */
    private static String a(Context context) {
        String label = "";
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo.labelRes == 0) {
                label = applicationInfo.nonLocalizedLabel.toString();
            } else {
                label = context.getApplicationContext().getString(applicationInfo.labelRes);
            }
        } catch (Exception e) {
        }
        // The whole label must consist of ASCII letters, digits, underscore, space, hyphen, !, (,
        // ), ? or colon. A label like "Café" becomes "App". An empty label matches and is returned
        // as "".
        if (label.matches("^[a-zA-Z_0-9 \\- \\! \\( \\) \\? \\:]*")) {
            return label;
        }
        return "App";
    }

    @Override
    public final String b() {
        return Integer.toString(155);
    }

    @Override
    public final String c() {
        return "991a33ee";
    }

    @Override
    public final String d() {
        return "1759476248";
    }

    @Override
    public final String e() {
        // When u_2.b is set, this returns the copy of u_2.a taken at construction instead of the
        // literal.
        if (u_2.b) {
            return this.d;
        }
        return "2.11.0";
    }

    @Override
    public final String f() {
        // Build timestamp is stored in seconds
        long timestampMillis = Long.parseLong("1759476248") * 1000L;
        // Date.toString formats in the device's default time zone, so the text differs between
        // zones.
        return "991a33ee " + new Date(timestampMillis).toString() + " release";
    }

    @Override
    public final String g() {
        return this.d;
    }

    @Override
    public final String h() {
        return this.a;
    }

    @Override
    public final String i() {
        return this.b;
    }

    @Override
    public final String j() {
        return this.c;
    }

    @Override
    public final String k() {
        return this.e;
    }

    @Override
    public final String l() {
        return android.os.Build.MANUFACTURER;
    }

    @Override
    public final String m() {
        return Build.MODEL;
    }

    @Override
    public final String n() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public final JSONArray o() {
        JSONArray array = new JSONArray();
        array.put("a");
        // The result is ["a"], or ["a","f"] when u_2.a is neither null nor empty.
        if (!StringUtils.isNullOrEmpty(u_2.a)) {
            array.put("f");
        }
        return array;
    }

    @Override
    public final String p() {
        // This returns the value from a(String) when it is non-empty, otherwise the sanitized
        // label.
        return !StringUtils.isNullOrEmpty(this.f) ? this.f : this.e;
    }

    @Override
    public final String a() {
        return "2.11.0";
    }

    @Override
    public final void a(String value) {
        // No check is made here, so passing null or "" makes p() fall back to the label.
        this.f = value;
    }
}
