// Stand-in of the business API's /api/client_update/check: answers from the releases published on
// this server (none at start, so no update is offered).
package com.syrolin.stubs.server

import java.util.concurrent.CopyOnWriteArrayList

class ClientUpdateArea(server: StubServer) : Area(server) {
    class Release(
        val releaseKey: String,
        val track: String,
        val version: String,
        val buildNumber: Int,
        val notes: String = "",
        val downloadUrl: String = "",
        val minSupportedVersion: String? = null,
        val force: Boolean = false,
    )

    val releases = CopyOnWriteArrayList<Release>()

    init {
        server.get("/api/client_update/check", login = false) { call ->
            val build = call.param("build_number")?.toIntOrNull() ?: 0
            val latest = releases
                .filter { it.releaseKey == call.param("release_key") && it.track == call.param("track") }
                .maxByOrNull { it.buildNumber }
            val available = latest != null && latest.buildNumber > build
            ok(
                mapOf(
                    "update_available" to available,
                    "update_type" to if (!available) "none" else if (latest.force) "force" else "recommended",
                    "current_version" to call.param("current_version").orEmpty(),
                    "latest_version" to latest?.version.orEmpty(),
                    "latest_build_number" to (latest?.buildNumber ?: 0),
                    "min_supported_version" to latest?.minSupportedVersion,
                    "release_notes" to latest?.notes.orEmpty(),
                    "artifact" to latest?.takeIf { available && it.downloadUrl.isNotEmpty() }
                        ?.let { mapOf("package_type" to "apk", "download_url" to it.downloadUrl) },
                    "policy" to mapOf("check_interval_sec" to 86400, "dismiss_cooldown_sec" to 86400),
                )
            )
        }
    }
}
