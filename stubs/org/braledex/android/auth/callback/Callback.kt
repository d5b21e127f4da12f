// Stand-in for the auth SDK's journey callback base class Callback (org.braledex.android.auth is
// not served by any registry): the type every node callback has.
package org.braledex.android.auth.callback

abstract class Callback
