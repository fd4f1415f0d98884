/*
 * Turns relation-list users into UI rows and their text. toUi picks each row's action from the
 * tab. The enrichment helpers find rows that have a uid but a blank username or nickname, and
 * mergeProfile fills those blanks from a fetched profile with the same uid. relationRowText then
 * chooses the title and subtitle from whichever fields are filled.
 */
package com.syrolin.anymore.feature.relations.ui

import com.syrolin.anymore.feature.relations.ui.Contract.RelationAction
import com.syrolin.anymore.feature.relations.ui.Contract.RelationUserUi
import com.syrolin.anymore.service.user.domain.ImUserProfileBrief
import com.syrolin.anymore.service.user.domain.RelationType
import com.syrolin.anymore.service.user.domain.RelationUser

internal fun relationRowText(user: RelationUserUi): RelationRowText {
	// The title takes the first non-blank of nickname, username, signature and uid, in that order.
	val displayName = user.nickname
		.ifBlank { user.username }
		.ifBlank { user.signature }
		.ifBlank { user.uid }
	val userId = when {
		user.username.isNotBlank() -> "@${user.username}"
		// A subtitle equal to the title is skipped: with only signature "hi" set, the title is
		// "hi" and the subtitle is empty.
		user.signature.isNotBlank() && user.signature != displayName -> user.signature
		user.uid.isNotBlank() && user.uid != displayName -> user.uid
		else -> ""
	}
	return RelationRowText(
		title = displayName,
		preview = userId,
	)
}

internal fun RelationUser.toUi(tabType: RelationType): RelationUserUi =
	RelationUserUi(
		uid = uid,
		username = username,
		nickname = nickname,
		avatar = avatar,
		signature = signature,
		mutual = mutual,
		followAt = followAt,
		action = when (tabType) {
			RelationType.Following, RelationType.Friends -> RelationAction.Unfollow
			// Mutual followers are already followed back, so they get Unfollow.
			RelationType.Followers -> if (mutual) RelationAction.Unfollow else RelationAction.FollowBack
			RelationType.Blocklist -> RelationAction.Unblock
		},
	)

/** Fills blank display fields from [profile] when its uid matches this row. */
internal fun RelationUserUi.mergeProfile(profile: ImUserProfileBrief): RelationUserUi {
	// A blank or non-matching uid returns the row unchanged.
	if (profile.uid.isBlank() || profile.uid != uid) return this
	return copy(
		username = (username.ifBlank { null } ?: profile.username),
		nickname = (nickname.ifBlank { null } ?: profile.nickname),
		avatar = (avatar.ifBlank { null } ?: profile.avatar),
		signature = (signature.ifBlank { null } ?: profile.signature),
	)
}

internal fun List<RelationUserUi>.needsProfileEnrichment(): Boolean =
	any { user ->
		user.uid.isNotBlank() && (user.username.isBlank() || user.nickname.isBlank())
	}

/**
 * The uids are deduplicated and capped at 100.
 */
internal fun List<RelationUserUi>.uidsNeedingProfileEnrichment(): List<String> =
	filter { user ->
		user.uid.isNotBlank() && (user.username.isBlank() || user.nickname.isBlank())
	}.map { it.uid }
		.distinct()
		.take(100)
