/*
 * Loads the check-in rules from the repository and hands back its AppResult without change.
 */
package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

class GetCheckinRulesUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<CheckinRules, String> = repository.getRules()
}
