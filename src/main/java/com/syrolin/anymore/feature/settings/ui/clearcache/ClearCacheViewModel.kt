/*
 * Keeps the cache screen's state in a StateFlow and turns UI events into updates of it. The size
 * is loaded at construction and on Refresh; ClearClick only opens a confirmation, and ConfirmClear
 * runs the clear, then re-reads the remaining size. Cache failures are logged and turned into
 * fallback state instead of being thrown.
 */
package com.syrolin.anymore.feature.settings.ui.clearcache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.feature.settings.cache.CacheManager
import com.syrolin.anymore.feature.settings.cache.formatByteCount
import com.syrolin.lib.foundation.AppLog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClearCacheViewModel : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    /**
     * Read-only view for the UI; only this class writes through _state.
     */
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    init {
        // Starts the first size load at construction, so the UI needs no initial Refresh event.
        refresh()
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Refresh -> refresh()
            Contract.Event.ClearClick -> _state.update { it.copy(showConfirm = true) }
            Contract.Event.DismissConfirm -> _state.update { it.copy(showConfirm = false) }
            Contract.Event.ConfirmClear -> clearCache()
            Contract.Event.DismissCleared -> _state.update { it.copy(clearedMessage = null) }
        }
    }

    private fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            runCatching { formatByteCount(CacheManager.getCacheSizeBytes()) }
                .onSuccess { size -> _state.update { it.copy(isLoading = false, cacheSizeDisplay = size) } }
                .onFailure { e ->
                    AppLog.e(TAG, "refresh cache size failed", e)
                    // On failure the display falls back to the formatted zero size instead of
                    // keeping a stale value.
                    _state.update { it.copy(isLoading = false, cacheSizeDisplay = formatByteCount(0)) }
                }
        }
    }

    private fun clearCache() {
        viewModelScope.launch {
            _state.update { it.copy(isClearing = true, showConfirm = false) }
            runCatching { CacheManager.clearCache() }
                .onSuccess { cleared ->
                    val clearedSize = formatByteCount(cleared)
                    // A failed re-read after a successful clear still reports the cleared amount
                    // and shows a zero size.
                    val sizeDisplay = runCatching { formatByteCount(CacheManager.getCacheSizeBytes()) }
                        .getOrElse { e ->
                            AppLog.e(TAG, "refresh cache size failed", e)
                            formatByteCount(0)
                        }
                    _state.update {
                        it.copy(
                            isClearing = false,
                            clearedMessage = clearedSize,
                            cacheSizeDisplay = sizeDisplay,
                        )
                    }
                }
                .onFailure { e ->
                    AppLog.e(TAG, "clear cache failed", e)
                    // Only isClearing is reset, so clearedMessage and the size display stay
                    // unchanged.
                    _state.update { it.copy(isClearing = false) }
                }
        }
    }

    companion object {
        private const val TAG = "feature-settings/ClearCacheViewModel"
    }
}
