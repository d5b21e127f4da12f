// Stand-in for Realm Java's RealmObjectProxy (io.realm:realm-android-library is served, but its native
// library does not load on this JVM, so a small in-memory Realm stands in for it): only the members
// this app calls. The in-memory Realm stores the app's own objects and makes no proxies.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
