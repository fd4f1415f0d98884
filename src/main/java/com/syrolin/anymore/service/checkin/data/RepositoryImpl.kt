package com.syrolin.anymore.service.checkin.data

import com.syrolin.anymore.service.checkin.domain.CheckinReward
import com.syrolin.anymore.service.checkin.domain.CheckinRules
import com.syrolin.anymore.service.checkin.domain.CheckinStatus

/**
 * Status of a user who has never checked in: zero streak, no timestamp, an empty week and no
 * reward statuses.
 */
private fun emptyCheckinStatus(): CheckinStatus {
  return CheckinStatus(
    checkedIn = false,
    streakDays = 0,
    lastCheckinTimestamp = null,
    weeklyHistory = emptyList(),
    weeklyRewardStatus = null,
    monthlyRewardStatus = null,
  )
}

private fun emptyCheckinReward(): CheckinReward {
  return CheckinReward(
    rewardType = "",
    rewardValue = 0,
    hasRubbing = false,
    rubbingImageCount = 0,
    hasRandomGachaToolCard = false,
    randomGachaToolCardCount = 0,
    hasRandomInitiallyKnownToolCard = false,
    hasFullGachaToolCard = false,
    fullGachaToolCardId = 0L,
    fullGachaToolCardName = "",
    fullGachaToolCardRarity = 0.0,
    fullGachaToolCardImageUrl = "",
  )
}

/**
 * These defaults are not all zero: rubbingExpansionDays stays 20, and the region and rate fields
 * hold display text rather than empty strings.
 */
private fun emptyCheckinRules(): CheckinRules {
  return CheckinRules(
    validityPeriod = "",
    gachaToolCardUserDeadline = 0L,
    gachaToolCardReplenishRegion = "—",
    gachaDeadline = 0L,
    rubbingDescription = "",
    rubbingExpansionDays = 20,
    measurementStandards = emptyList(),
    requiredCoverageRate = 0.0,
    normalBrushRate = "¥0.00",
  )
}
