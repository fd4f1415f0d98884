// Stand-in of the business API's /api/user/* session endpoints: info (storage usage from FilesArea,
// membership from MembershipArea), refresh and logout.
package com.syrolin.stubs.server

class UserArea(server: StubServer) : Area(server) {
    init {
        server.get("/api/user/info") { call ->
            val user = call.me
            val entries = server.area<FilesArea>().entries.values.filter { it.uid == user.uid }
            val membership = server.area<MembershipArea>()
            ok(
                mapOf(
                    "id" to user.uid,
                    "user_id" to user.uid,
                    "username" to user.username,
                    "email" to user.email,
                    "nickname" to user.nickname,
                    "avatar" to user.avatar,
                    "role" to "user",
                    "phone" to user.phone,
                    "storage_usage" to mapOf("used" to entries.sumOf { it.blob?.bytes?.size?.toLong() ?: 0L },
                        "file_count" to entries.count { !it.isFolder }, "folder_count" to entries.count { it.isFolder }),
                    "membership" to membership.current(membership.account(user.uid)),
                )
            )
        }
        server.get("/api/user/refresh") { call ->
            val session = server.accounts.sessions.getValue(call.token!!)
            // A session is renewed once less than half of its lifetime is left; before that the
            // same token comes back with refreshed = false.
            if (session.expiresAt - System.currentTimeMillis() > Accounts.SESSION_TTL / 2) {
                ok(mapOf("session_token" to session.token, "refreshed" to false))
            } else {
                server.accounts.logout(session.token)
                ok(mapOf("session_token" to server.accounts.login(call.me, session.device).token, "refreshed" to true))
            }
        }
        server.get("/api/user/logout") { call ->
            server.accounts.logout(call.token!!)
            ok()
        }
    }
}
