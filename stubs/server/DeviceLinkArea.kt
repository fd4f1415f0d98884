// Stand-in of the business API's /api/device_link/report: links the reported device (wdi) to the
// logged-in user.
package com.syrolin.stubs.server

import java.util.concurrent.ConcurrentHashMap

class DeviceLinkArea(server: StubServer) : Area(server) {
    /** uid -> the wdi values reported for that user, with the scene of the last report. */
    val links = ConcurrentHashMap<Int, MutableMap<String, String?>>()

    init {
        server.post("/api/device_link/report") { call ->
            val wdi = call.param("wdi").orEmpty()
            if (wdi.isBlank()) {
                fail(0, "wdi 不能为空")
            } else {
                links.getOrPut(call.me.uid) { ConcurrentHashMap() }[wdi] = call.param("scene")
                ok(mapOf("linked" to true))
            }
        }
    }
}
