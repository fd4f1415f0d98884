/*
 * Builds the my-shares ViewModel for the Compose viewModel() call, reading each of its nine use
 * cases from ShareWiring at creation time.
 */
package com.syrolin.anymore.feature.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.feature.share.ui.myshares.ViewModel as MySharesViewModel
import com.syrolin.anymore.service.share.ShareWiring

import kotlin.reflect.KClass

/**
 * 分享 ViewModel 工厂。
 *
 * 从 [ShareWiring] 获取分享 use case。
 */
internal class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because only the runtime check in the when branch shows that T is
     * MySharesViewModel; the generic type gives the compiler no such proof.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when (modelClass) {
        // Matching is by exact KClass equality, so a subclass or any other ViewModel type falls to
        // the else branch and throws IllegalArgumentException naming the class.
        MySharesViewModel::class -> MySharesViewModel(
            listSharesUseCase = ShareWiring.listSharesUseCase,
            createShareUseCase = ShareWiring.createShareUseCase,
            batchCreateShareUseCase = ShareWiring.batchCreateShareUseCase,
            getShareByPathUseCase = ShareWiring.getShareByPathUseCase,
            getShareDetailUseCase = ShareWiring.getShareDetailUseCase,
            updateShareUseCase = ShareWiring.updateShareUseCase,
            getShareStatsUseCase = ShareWiring.getShareStatsUseCase,
            cancelShareUseCase = ShareWiring.cancelShareUseCase,
            batchCancelShareUseCase = ShareWiring.batchCancelShareUseCase,
        ) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }
}
