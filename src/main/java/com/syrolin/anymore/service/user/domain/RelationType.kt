/*
 * Selects which list Repository.listRelations fetches.
 */
package com.syrolin.anymore.service.user.domain

enum class RelationType {
    Following,
    Followers,
    Friends,
    Blocklist,
}
