/*
 * Collects the home feature's loaded data into one value, one field per source. Each field is an
 * AppResult typed by its payload and a String, so every source succeeds or fails on its own. The
 * check-in field holds the domain CheckinStatus, not the raw CheckinStatusApi.Response, so the
 * repository's reply has to be converted before it is stored here.
 */
package com.syrolin.anymore.feature.home.domain

import com.syrolin.anymore.feature.home.data.RecentUploadsApi
import com.syrolin.anymore.feature.home.data.UserInfoApi
import com.syrolin.anymore.service.checkin.domain.CheckinStatus
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionPage
import com.syrolin.anymore.service.im.domain.ImLoginInfo
import com.syrolin.anymore.service.membership.domain.CurrentMembership
import com.syrolin.anymore.service.traffic.domain.TrafficBalance
import com.syrolin.anymore.service.user.domain.ProfileStats
import com.syrolin.anymore.service.user.domain.UserProfile
import com.syrolin.anymore.service.wallet.domain.WalletBalance
import com.syrolin.lib.foundation.AppResult

/**
 * The first five results are always present. The last five are nullable, so null is a state of its
 * own, separate from any AppResult value they could hold.
 */
data class HomeData(
    val userInfo: AppResult<UserInfoApi.Response, String>,
    val checkinStatus: AppResult<CheckinStatus, String>,
    val recentUploads: AppResult<RecentUploadsApi.Response, String>,
    val discoverCollections: AppResult<DiscoveryCollectionPage, String>,
    val imLoginInfo: AppResult<ImLoginInfo, String>,
    val userProfile: AppResult<UserProfile, String>?,
    val trafficBalance: AppResult<TrafficBalance, String>?,
    val currentMembership: AppResult<CurrentMembership, String>?,
    val profileStats: AppResult<ProfileStats, String>?,
    val walletBalance: AppResult<WalletBalance, String>?,
)
