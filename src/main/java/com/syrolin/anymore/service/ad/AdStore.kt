package com.syrolin.anymore.service.ad

import com.syrolin.anymore.service.ad.data.AdLinkMacroReplacer
import com.syrolin.anymore.service.ad.domain.AdFetchResult
import com.syrolin.anymore.service.ad.domain.AdItem
import com.syrolin.anymore.service.ad.domain.AdLanding
import com.syrolin.anymore.service.ad.domain.AdLinkType
import com.syrolin.anymore.service.ad.domain.AdSlotCode
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Global store for ad slots.
 */
object AdStore {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _slots = MutableStateFlow<Map<AdSlotCode, List<AdItem>>>(emptyMap())
    val slots: StateFlow<Map<AdSlotCode, List<AdItem>>> = _slots.asStateFlow()

    /** Items whose popup the user already dismissed. `${slotCode}-${campaignId}`. */
    private val _dismissedPopupKeys = MutableStateFlow<Set<String>>(emptySet())
    val dismissedPopupKeys: StateFlow<Set<String>> = _dismissedPopupKeys.asStateFlow()

    /** Impression tokens already reported. */
    private val impressedTokens = mutableSetOf<String>()

    /** Last applied fetch (epoch ms); drives the cache TTL. */
    private var lastFetchedAtMs: Long = 0L

    /** Current fetch job, if any. */
    private var inflightJob: Job? = null

    /** Serializes [load] calls. */
    private val loadMutex = Mutex()

    fun items(forCode: AdSlotCode): List<AdItem> = _slots.value[forCode].orEmpty()

    fun firstItem(forCode: AdSlotCode): AdItem? = items(forCode).firstOrNull()

    fun isPopupDismissed(item: AdItem): Boolean = item.popupKey in _dismissedPopupKeys.value

    /** Clears every fetched slot and dedupe state. Call on logout. */
    fun resetOnLogout() {
        inflightJob?.cancel()
        inflightJob = null
        _slots.value = emptyMap()
        lastFetchedAtMs = 0L
        impressedTokens.clear()
        _dismissedPopupKeys.value = emptySet()
    }

    /**
     * Fetches all [slots] when [force]d, never fetched, or older than [CACHE_TTL_MS]; otherwise
     * fetches only the slots not yet in the store.
     */
    suspend fun loadIfNeeded(slots: List<AdSlotCode> = AdSlotCode.all, force: Boolean = false) {
        // Zero means never fetched or reset on logout. Fetched at T, a call at T + 179_999 ms is
        // fresh; at T + 180_000 it refetches everything.
        val fresh = !force && lastFetchedAtMs > 0 &&
            currentTimeMillis() - lastFetchedAtMs < CACHE_TTL_MS
        if (fresh) {
            val missing = slots.filter { _slots.value[it] == null }
            if (missing.isEmpty()) return
            load(missing)
        } else {
            load(slots)
        }
    }

    /**
     * Fetches the given [slots] (usually every code) in one request and applies them.
     * If a fetch is already in flight, waits for it and then fetches only the requested slots it left missing.
     */
    suspend fun load(slots: List<AdSlotCode> = AdSlotCode.all) {
        loadMutex.withLock {
            val existing = inflightJob
            // Under the mutex an active job means an earlier caller was cancelled while joining;
            // the fetch launched in scope kept running and is awaited here instead of started
            // twice.
            if (existing?.isActive == true) {
                // Wait out the in-flight fetch, then fill any requested slot it didn't cover.
                existing.join()
                val missing = slots.filter { _slots.value[it] == null }
                if (missing.isNotEmpty()) loadUnlocked(missing)
            } else {
                loadUnlocked(slots)
            }
        }
    }

    private suspend fun loadUnlocked(requested: List<AdSlotCode>) {
        // The fetch runs in the store's scope, not the caller's, so cancelling the caller stops
        // only the join below; resetOnLogout cancels the fetch itself.
        val job = scope.launch {
            when (val result = AdWiring.fetchUseCase(requested)) {
                is AppResult.Success -> applyFetch(requested, result.data ?: AdFetchResult(slots = emptyMap()))
                is AppResult.Failure, is AppResult.Exception -> {
                    AppLog.d(TAG, "fetch failed: $result")
                    // Mark requested slots as fetched (empty) unless they already hold items.
                    _slots.update { current ->
                        current.toMutableMap().apply {
                            for (code in requested) {
                                // An empty list, unlike an absent key, counts as fetched in the
                                // missing-slot checks, so a failed slot is not refetched while the
                                // cache is fresh.
                                if (this[code] == null) this[code] = emptyList()
                            }
                        }
                    }
                }
            }
        }
        inflightJob = job
        job.join()
        // Clears the reference only when it still points to this job, so a job stored later is not
        // dropped.
        if (inflightJob === job) inflightJob = null
    }

    internal fun applyFetch(requested: List<AdSlotCode>, result: AdFetchResult) {
        _slots.update { current ->
            current.toMutableMap().apply {
                for (code in requested) {
                    // A requested code missing from the response becomes empty, replacing any
                    // items it held.
                    this[code] = result.slots[code.rawValue] ?: emptyList()
                }
            }
        }
        // Any successful fetch, even of a few missing slots, restarts the TTL for every slot.
        lastFetchedAtMs = currentTimeMillis()
    }

    /** Impression. Best-effort + dedupe-per-token. */
    suspend fun trackImpression(item: AdItem) = report(item.impToken, dedupeImp = true) { reportImpression(it) }

    suspend fun trackClick(item: AdItem) = report(item.impToken, dedupeImp = false) { reportClick(it) }

    suspend fun trackClose(item: AdItem) = report(item.impToken, dedupeImp = false) { reportClose(it) }

    /**
     * Marks the popup dismissed and, when [shouldReportClose], reports `close`.
     */
    fun dismissPopup(item: AdItem, shouldReportClose: Boolean) {
        // The key is slot code plus campaign id, so every item sharing both is treated as
        // dismissed.
        _dismissedPopupKeys.update { it + item.popupKey }
        if (!shouldReportClose) return
        scope.launch { trackClose(item) }
    }

    /**
     * Single open path. Closes the popup, fires `click`, and emits a routed [AdLanding] through
     * [AdLandingLauncher]. `Browser` resolves to [AdLanding.SystemBrowser].
     */
    fun open(item: AdItem) {
        // Opening counts as a click, not a close, so the popup is hidden without a close report.
        dismissPopup(item, shouldReportClose = false)
        scope.launch {
            trackClick(item)
            val landing = resolveLanding(item) ?: return@launch
            AdLandingLauncher.emit(landing)
        }
    }

    internal suspend fun resolveLanding(item: AdItem): AdLanding? {
        // Browser links go through macro replacement; other link types are only trimmed.
        val raw = if (item.linkType == AdLinkType.Browser) {
            AdLinkMacroReplacer.replaceBrowserUrlIfNeeded(item.linkType, item.linkUrl)
        } else {
            item.linkUrl.trim()
        }
        if (raw.isEmpty()) return null
        return when (item.linkType) {
            // Internal links always become a path on the web origin.
            AdLinkType.Internal -> AdLanding.AppRoute(
                "$DEEPLINK_WEB_ORIGIN${normalizedInternalPath(raw)}",
            )
            AdLinkType.Deeplink -> AdLanding.AppRoute(resolveUrl(raw) ?: return null)
            AdLinkType.Browser -> AdLanding.SystemBrowser(resolveUrl(raw)?.takeIf(::isHttpUrl) ?: return null)
            AdLinkType.External -> AdLanding.External(resolveUrl(raw)?.takeIf(::isHttpUrl) ?: return null)
        }
    }

    // MARK: - Report

    private suspend fun report(
        token: String,
        dedupeImp: Boolean,
        action: suspend (String) -> AppResult<Unit, String>,
    ) {
        // A blank token is never reported.
        val clean = token.trim()
        if (clean.isEmpty()) return
        if (dedupeImp) {
            // The token is reserved before the request is awaited, so repeated impressions for one
            // token are reported once.
            if (clean in impressedTokens) return
            impressedTokens.add(clean)
        }
        when (action(clean)) {
            is AppResult.Success -> Unit
            is AppResult.Failure, is AppResult.Exception -> {
                // Roll back the dedupe reservation, then retry once.
                if (dedupeImp) impressedTokens.remove(clean)
                // Only one retry. If it also fails the token stays unreserved, so a later
                // impression can report it again.
                when (val retry = action(clean)) {
                    is AppResult.Success -> if (dedupeImp) impressedTokens.add(clean)
                    is AppResult.Failure, is AppResult.Exception -> AppLog.d(TAG, "report failed: $retry")
                }
            }
        }
    }

    private suspend fun reportImpression(token: String) = AdWiring.reportImpressionUseCase(token)
    private suspend fun reportClick(token: String) = AdWiring.reportClickUseCase(token)
    private suspend fun reportClose(token: String) = AdWiring.reportCloseUseCase(token)

    // MARK: - URL helpers

    private val AdItem.popupKey: String get() = "$slotCode-$campaignId"

    private fun resolveUrl(raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null
        return if (trimmed.startsWith("/")) DEEPLINK_WEB_ORIGIN + trimmed else trimmed
    }

    private fun isHttpUrl(url: String): Boolean {
        val lower = url.lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }

    private fun normalizedInternalPath(raw: String): String {
        var path = raw.trim()
        val parsed = runCatching { parseLooseUrl(path) }.getOrNull()
        if (parsed != null && parsed.scheme?.lowercase() in setOf("http", "https", "anymore", "evtefen", "ainiemao")) {
            val host = parsed.host?.lowercase().orEmpty()
            val parsedPath = parsed.path.orEmpty()
            path = if (host.isNotEmpty() && !isDeeplinkWebHost(host) && host != "qr-login") {
                // A non-web host becomes the first path segment.
                when {
                    parsedPath == "/" || parsedPath.isEmpty() -> "/$host"
                    parsedPath.startsWith("/") -> "/$host$parsedPath"
                    else -> "/$host/$parsedPath"
                }
            } else {
                parsedPath
            }
        }
        if (!path.startsWith("/")) path = "/$path"
        while (path.endsWith("/") && path.length > 1) path = path.dropLast(1)
        return when (path) {
            "/pricing", "/buy-vip", "/buyvip" -> "/usercenter/buyvip"
            else -> path
        }
    }

    private fun isDeeplinkWebHost(host: String): Boolean {
        val normalized = host.lowercase().removePrefix("www.")
        return normalized == "appsite.example" ||
            host.equals("www.appsite.example", ignoreCase = true) ||
            host.equals("pan.appsite.example", ignoreCase = true) ||
            host.equals("localhost", ignoreCase = true)
    }

    private data class LooseUrl(val scheme: String?, val host: String?, val path: String?)

    /** Parses a loose `scheme://host/path` URL; returns null when no `://` is present. */
    private fun parseLooseUrl(raw: String): LooseUrl? {
        /**
         * Requires a non-empty scheme before "://".
         */
        val marker = raw.indexOf("://").takeIf { it > 0 } ?: return null
        val scheme = raw.substring(0, marker)
        val afterScheme = raw.substring(marker + 3)
        val slash = afterScheme.indexOf('/')
        val authority = if (slash >= 0) afterScheme.substring(0, slash) else afterScheme
        val path = if (slash >= 0) afterScheme.substring(slash) else "/"
        val host = authority.substringBefore(':').substringBefore('?')
            .ifEmpty { null }
        /**
         * Query and fragment never reach the path.
         */
        return LooseUrl(scheme, host, path.substringBefore('?').substringBefore('#'))
    }

    @OptIn(ExperimentalTime::class)
    private fun currentTimeMillis(): Long = Clock.System.now().toEpochMilliseconds()

    /** Cache TTL for fetched slots (180s). */
    private const val CACHE_TTL_MS: Long = 180_000L

    /** Popup appear delay. */
    const val POPUP_APPEAR_DELAY_MS: Long = 1_200L

    private const val TAG = "service-ad/AdStore"

    /** Web origin prefixed to internal and relative ad links. */
    private const val DEEPLINK_WEB_ORIGIN = "https://www.appsite.example"
}
