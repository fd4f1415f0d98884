/*
 * Forwards phrase text plus candidate strings by name to Repository.resolveCreatorPhrase and
 * returns the match result unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class ResolveCreatorPhraseUseCase(private val repository: Repository) {
    suspend operator fun invoke(
        text: String,
        candidates: List<String>,
    ): AppResult<CreatorPhraseResolveResult, String> =
        repository.resolveCreatorPhrase(text = text, candidates = candidates)
}
