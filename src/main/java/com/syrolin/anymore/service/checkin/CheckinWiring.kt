/*
 * Builds one repository over BusinessApiProvider.apiClient and gives that same instance to all six
 * check-in use cases. Callers reach each use case as a property of this object, so it is a
 * process-wide singleton.
 */
package com.syrolin.anymore.service.checkin

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.checkin.data.RepositoryImpl
import com.syrolin.anymore.service.checkin.domain.GetCheckinCalendarUseCase
import com.syrolin.anymore.service.checkin.domain.GetCheckinHistoryUseCase
import com.syrolin.anymore.service.checkin.domain.GetCheckinLeaderboardUseCase
import com.syrolin.anymore.service.checkin.domain.GetCheckinRulesUseCase
import com.syrolin.anymore.service.checkin.domain.GetCheckinStatusUseCase
import com.syrolin.anymore.service.checkin.domain.PerformCheckinUseCase

object CheckinWiring {
    /**
     * The use-case properties below are set when the object is first accessed, and each one reads
     * this value. That means the lazy repository is built during that first access, not when a use
     * case first runs.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    /**
     * Every use case holds the shared repository, so any state it keeps is seen by all six.
     */
    val getStatusUseCase: GetCheckinStatusUseCase = GetCheckinStatusUseCase(repository)
    val performCheckinUseCase: PerformCheckinUseCase = PerformCheckinUseCase(repository)
    val getCalendarUseCase: GetCheckinCalendarUseCase = GetCheckinCalendarUseCase(repository)
    val getHistoryUseCase: GetCheckinHistoryUseCase = GetCheckinHistoryUseCase(repository)
    val getLeaderboardUseCase: GetCheckinLeaderboardUseCase = GetCheckinLeaderboardUseCase(repository)
    val getRulesUseCase: GetCheckinRulesUseCase = GetCheckinRulesUseCase(repository)
}
