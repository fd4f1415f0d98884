/*
 * Builds the share domain's use cases once, on top of a single repository created from the shared
 * API client. Kotlin initializes this object the first time any of its members is accessed. At
 * that point the property initializers run from top to bottom, and the first one reads the lazy
 * repository, so the API client is fetched then. Every use case except one receives that same
 * repository instance. resolveOwnerShareByUuidUseCase instead wraps listSharesUseCase, so uuid
 * lookups go through the listing path.
 */
package com.syrolin.anymore.service.share

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.share.data.RepositoryImpl
import com.syrolin.anymore.service.share.domain.AccessSharePreviewUseCase
import com.syrolin.anymore.service.share.domain.AccessShareViewUseCase
import com.syrolin.anymore.service.share.domain.AppListShareFolderUseCase
import com.syrolin.anymore.service.share.domain.AppReportShareUseCase
import com.syrolin.anymore.service.share.domain.AppSharePreviewUseCase
import com.syrolin.anymore.service.share.domain.AppTransferShareFolderUseCase
import com.syrolin.anymore.service.share.domain.AppTransferShareUseCase
import com.syrolin.anymore.service.share.domain.BatchCancelShareUseCase
import com.syrolin.anymore.service.share.domain.BatchCreateShareUseCase
import com.syrolin.anymore.service.share.domain.BindShareVidUseCase
import com.syrolin.anymore.service.share.domain.CancelShareUseCase
import com.syrolin.anymore.service.share.domain.CreateFolderShareUseCase
import com.syrolin.anymore.service.share.domain.CreateShareUseCase
import com.syrolin.anymore.service.share.domain.GetShareByPathUseCase
import com.syrolin.anymore.service.share.domain.GetShareDetailUseCase
import com.syrolin.anymore.service.share.domain.GetShareStatsUseCase
import com.syrolin.anymore.service.share.domain.ListSharesUseCase
import com.syrolin.anymore.service.share.domain.OpenShareByPhraseUseCase
import com.syrolin.anymore.service.share.domain.OpenShareUseCase
import com.syrolin.anymore.service.share.domain.ReportCreatorPhraseUseCase
import com.syrolin.anymore.service.share.domain.ReportShareUseCase
import com.syrolin.anymore.service.share.domain.Repository
import com.syrolin.anymore.service.share.domain.ResolveCreatorPhraseUseCase
import com.syrolin.anymore.service.share.domain.ResolveOwnerShareByUuidUseCase
import com.syrolin.anymore.service.share.domain.TransferShareUseCase
import com.syrolin.anymore.service.share.domain.UpdateShareUseCase

/**
 * Share 域的依赖装配。
 * [RepositoryImpl] 经 [BusinessApiProvider] 注入共享 API 客户端。
 */
object ShareWiring {

    /**
     * Kotlin's default lazy is synchronized, so only one RepositoryImpl is built even if several
     * threads reach it. Because the eager properties below read it while the object initializes,
     * creation is not actually deferred past that moment, and BusinessApiProvider.apiClient must
     * already be usable then.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    /**
     * This must stay above resolveOwnerShareByUuidUseCase because object properties initialize in
     * declaration order. Moving it below would hand that use case a value that has not been
     * assigned yet.
     */
    val listSharesUseCase: ListSharesUseCase = ListSharesUseCase(repository as Repository)
    /**
     * This takes the list use case rather than the repository, so a lookup by uuid follows
     * whatever listing behaviour ListSharesUseCase applies.
     */
    val resolveOwnerShareByUuidUseCase: ResolveOwnerShareByUuidUseCase =
        ResolveOwnerShareByUuidUseCase(listSharesUseCase)
    /**
     * From here down, each use case is built directly on the one shared repository, so all of them
     * use the same client and see any state the repository keeps.
     */
    val createShareUseCase: CreateShareUseCase = CreateShareUseCase(repository)
    val createFolderShareUseCase: CreateFolderShareUseCase = CreateFolderShareUseCase(repository)
    val batchCreateShareUseCase: BatchCreateShareUseCase = BatchCreateShareUseCase(repository)
    val getShareDetailUseCase: GetShareDetailUseCase = GetShareDetailUseCase(repository)
    val getShareByPathUseCase: GetShareByPathUseCase = GetShareByPathUseCase(repository)
    val updateShareUseCase: UpdateShareUseCase = UpdateShareUseCase(repository)
    val getShareStatsUseCase: GetShareStatsUseCase = GetShareStatsUseCase(repository)
    val cancelShareUseCase: CancelShareUseCase = CancelShareUseCase(repository)
    val batchCancelShareUseCase: BatchCancelShareUseCase = BatchCancelShareUseCase(repository)
    val openShareUseCase: OpenShareUseCase = OpenShareUseCase(repository)
    val openShareByPhraseUseCase: OpenShareByPhraseUseCase = OpenShareByPhraseUseCase(repository)
    val resolveCreatorPhraseUseCase: ResolveCreatorPhraseUseCase =
        ResolveCreatorPhraseUseCase(repository)
    val reportCreatorPhraseUseCase: ReportCreatorPhraseUseCase =
        ReportCreatorPhraseUseCase(repository)
    val appSharePreviewUseCase: AppSharePreviewUseCase = AppSharePreviewUseCase(repository)
    val accessShareViewUseCase: AccessShareViewUseCase = AccessShareViewUseCase(repository)
    val accessSharePreviewUseCase: AccessSharePreviewUseCase =
        AccessSharePreviewUseCase(repository)
    val reportShareUseCase: ReportShareUseCase = ReportShareUseCase(repository)
    val bindShareVidUseCase: BindShareVidUseCase = BindShareVidUseCase(repository)
    val appTransferShareUseCase: AppTransferShareUseCase = AppTransferShareUseCase(repository)
    val appListShareFolderUseCase: AppListShareFolderUseCase =
        AppListShareFolderUseCase(repository)
    val appTransferShareFolderUseCase: AppTransferShareFolderUseCase =
        AppTransferShareFolderUseCase(repository)
    val appReportShareUseCase: AppReportShareUseCase = AppReportShareUseCase(repository)
    /**
     * A new use case added here is constructed together with all the others when the object
     * initializes, not on its own first use.
     */
    val transferShareUseCase: TransferShareUseCase = TransferShareUseCase(repository)
}
