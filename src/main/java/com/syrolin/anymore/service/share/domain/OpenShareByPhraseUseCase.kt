/*
 * Hands raw phrase text to Repository.openShareByPhrase and returns its OpenPhraseResult outcome
 * unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class OpenShareByPhraseUseCase(private val repository: Repository) {
    suspend operator fun invoke(text: String): AppResult<OpenPhraseResult, String> =
        repository.openShareByPhrase(text)
}
