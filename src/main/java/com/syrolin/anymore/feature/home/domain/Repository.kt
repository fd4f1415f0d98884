/*
 * Suspend data sources for the home feature, each returning an AppResult with a String second
 * type.
 */
package com.syrolin.anymore.feature.home.domain

import com.syrolin.anymore.feature.home.data.CheckinStatusApi
import com.syrolin.anymore.feature.home.data.RecentUploadsApi
import com.syrolin.anymore.feature.home.data.UserInfoApi
import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getUserInfo(): AppResult<UserInfoApi.Response, String>
    /**
     * Returns the raw API reply; HomeData stores the domain CheckinStatus instead.
     */
    suspend fun getCheckinStatus(): AppResult<CheckinStatusApi.Response, String>
    suspend fun getRecentUploads(limit: Int, sinceDays: Int): AppResult<RecentUploadsApi.Response, String>
}
