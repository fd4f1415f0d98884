/*
 * Creates the user module's use cases once, all built on a single repository that wraps the
 * business API client. Callers read the ready-made use case properties from this object instead of
 * constructing their own. The repository is lazy, but each use case below is created eagerly
 * during object initialization. So the first access to UserWiring builds the repository and reads
 * BusinessApiProvider.apiClient at that moment.
 */
package com.syrolin.anymore.service.user

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.user.data.RepositoryImpl
import com.syrolin.anymore.service.user.domain.FollowByUsernameUseCase
import com.syrolin.anymore.service.user.domain.GetProfileRelationUseCase
import com.syrolin.anymore.service.user.domain.GetProfileSettingsUseCase
import com.syrolin.anymore.service.user.domain.GetProfileStatsUseCase
import com.syrolin.anymore.service.user.domain.GetUserProfileUseCase
import com.syrolin.anymore.service.user.domain.ListProfileFilesUseCase
import com.syrolin.anymore.service.user.domain.ListProfileRecentUseCase
import com.syrolin.anymore.service.user.domain.ListRelationsUseCase
import com.syrolin.anymore.service.user.domain.ProfileBatchUseCase
import com.syrolin.anymore.service.user.domain.ReportProfileUseCase
import com.syrolin.anymore.service.user.domain.TransferProfileFilesUseCase
import com.syrolin.anymore.service.user.domain.UnblockByUidUseCase
import com.syrolin.anymore.service.user.domain.UnfollowByUsernameUseCase
import com.syrolin.anymore.service.user.domain.UpdateProfilePinsUseCase
import com.syrolin.anymore.service.user.domain.UpdateProfileSettingsUseCase

/**
 * User 模块依赖注入容器（Composition Root）。
 */
object UserWiring {
    /**
     * Every use case below receives this same instance, so any state the repository holds is
     * shared by all of them.
     */
    private val repository by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }

    /**
     * Initializers run in declaration order, so repository must stay declared above them, or its
     * lazy delegate would not yet exist when read.
     */
    val getUserProfileUseCase = GetUserProfileUseCase(repository)
    val listProfileFilesUseCase = ListProfileFilesUseCase(repository)
    val listProfileRecentUseCase = ListProfileRecentUseCase(repository)
    val transferProfileFilesUseCase = TransferProfileFilesUseCase(repository)
    val reportProfileUseCase = ReportProfileUseCase(repository)

    /**
     * The follow, unfollow, relation lookup and unblock use cases share the one repository.
     */
    val listRelationsUseCase = ListRelationsUseCase(repository)
    val followByUsernameUseCase = FollowByUsernameUseCase(repository)
    val unfollowByUsernameUseCase = UnfollowByUsernameUseCase(repository)
    val getProfileRelationUseCase = GetProfileRelationUseCase(repository)
    val unblockByUidUseCase = UnblockByUidUseCase(repository)

    /**
     * A new use case is added by declaring it here with the same repository argument.
     */
    val getProfileSettingsUseCase = GetProfileSettingsUseCase(repository)
    val updateProfileSettingsUseCase = UpdateProfileSettingsUseCase(repository)
    val getProfileStatsUseCase = GetProfileStatsUseCase(repository)
    val updateProfilePinsUseCase = UpdateProfilePinsUseCase(repository)
    val profileBatchUseCase = ProfileBatchUseCase(repository)
}
