/*
 * Turns the home screen's message and relative-time values into display strings during
 * composition. Fixed cases read localized resources through stringResource, which is why both
 * functions are composable. Server-supplied text and old dates bypass the resources.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.runtime.Composable
import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.error_load_checkin
import anymore.feature_home.generated.resources.error_load_recent_uploads
import anymore.feature_home.generated.resources.error_load_user_info
import anymore.feature_home.generated.resources.time_days_ago
import anymore.feature_home.generated.resources.time_hours_ago
import anymore.feature_home.generated.resources.time_just_now
import anymore.feature_home.generated.resources.time_minutes_ago
import anymore.feature_home.generated.resources.time_unknown
import com.syrolin.lib.utils.Utils
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun resolveUserMessage(message: Contract.UserMessage): String {
    // The when has no else branch, so adding a UserMessage subtype without handling it here stops
    // compilation.
    return when (message) {
        Contract.UserMessage.LoadUserInfoFailed -> stringResource(Res.string.error_load_user_info)
        Contract.UserMessage.LoadCheckinFailed -> stringResource(Res.string.error_load_checkin)
        Contract.UserMessage.LoadRecentUploadsFailed -> stringResource(Res.string.error_load_recent_uploads)
        is Contract.UserMessage.RemoteError -> message.text
    }
}

@Composable
internal fun resolveRelativeTime(relativeTime: Contract.RelativeTime): String {
    return when (relativeTime) {
        Contract.RelativeTime.Unknown -> stringResource(Res.string.time_unknown)
        Contract.RelativeTime.JustNow -> stringResource(Res.string.time_just_now)
        is Contract.RelativeTime.MinutesAgo -> stringResource(Res.string.time_minutes_ago, relativeTime.minutes)
        is Contract.RelativeTime.HoursAgo -> stringResource(Res.string.time_hours_ago, relativeTime.hours)
        is Contract.RelativeTime.DaysAgo -> stringResource(Res.string.time_days_ago, relativeTime.days)
        is Contract.RelativeTime.Absolute -> Utils.time.formatDateFromTimestampSeconds(relativeTime.timestampSeconds)
    }
}
