// Stand-in name for the auth SDK's FRRequestInterceptor (org.braledex.android.auth is not served
// by any registry): the app names it both FRRequestInterceptor and d1_2 (its shrunk name); both are
// the one interface d1_2.
package org.braledex.android.auth

typealias FRRequestInterceptor<T> = d1_2<T>
