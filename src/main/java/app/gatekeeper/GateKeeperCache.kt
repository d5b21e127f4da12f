/*
 * Keeps GateKeeper flags per app in concurrent nested maps; each set swaps in a whole new inner
 * map, and each read copies one out.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Caches a list of GateKeepers per appId
 */
class GateKeeperCache {

    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     *
     * @return null if lookup fails
     */
    fun getGateKeepersForApp(appId: String): List<GateKeeper>? {
        // Order follows map iteration, not the list given to set.
        return gateKeepers[appId]?.let {
            val list = ArrayList<GateKeeper>(it.size)
            for (map in it) {
                list.add(map.value)
            }
            list
        }
    }

    fun setGateKeepersForApp(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()

        for (gateKeeper in gateKeeperList) {
            // Duplicate names keep only the last entry.
            map.put(gateKeeper.name, gateKeeper)
        }

        gateKeepers.put(appId, map)
    }

}
