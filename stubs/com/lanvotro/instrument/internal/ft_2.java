// Stand-in for the capture SDK's build-information interface, under the shrunk name the code uses
// (not in this tree): the members that its implementation d_2 declares.
package com.lanvotro.instrument.internal;

import org.json.JSONArray;

/**
 * Build and app information: the SDK version (a), build number (b), commit (c), build time in
 * seconds (d), reported version (e), build description (f), wrapper version (g), app version name
 * (h) and code (i), package (j), app label (k), device maker (l) and model (m), OS version (n),
 * platforms (o), app name (p, set with a(String)).
 */
public interface ft_2 {
    String a();

    void a(String value);

    String b();

    String c();

    String d();

    String e();

    String f();

    String g();

    String h();

    String i();

    String j();

    String k();

    String l();

    String m();

    String n();

    JSONArray o();

    String p();
}
