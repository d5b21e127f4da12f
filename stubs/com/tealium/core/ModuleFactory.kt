// Stand-in for Tealium's ModuleFactory (com.tealium.kotlin:kotlin-core is not served by any registry):
// the type of the module factories a TealiumConfig keeps; this app passes none.
package com.tealium.core

interface ModuleFactory
