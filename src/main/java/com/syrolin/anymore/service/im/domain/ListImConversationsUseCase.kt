/*
 * Forwards a paged conversation-list request to the repository and returns its result unchanged;
 * cursor defaults to 0 and limit defaults to 50.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

class ListImConversationsUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(
        cursor: Long = 0L,
        limit: Int = 50,
    ): AppResult<ImConversationListPage, String> = repository.listConversations(cursor, limit)
}
