// Stand-in for the auth SDK's journey callback base class (Callback) under its shrunk name g_2
// (org.braledex.android.auth is not served by any registry): the type every node callback has.
package org.braledex.android.auth.callback

abstract class g_2
