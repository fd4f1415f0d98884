/*
 * Pages through relations of one type by cursor, defaulting to cursor 0 and limit 20, via the
 * repository.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class ListRelationsUseCase(private val repository: Repository) {
    suspend operator fun invoke(
        type: RelationType,
        cursor: Long = 0,
        limit: Int = 20,
    ): AppResult<RelationListPage, String> = repository.listRelations(type, cursor, limit)
}
