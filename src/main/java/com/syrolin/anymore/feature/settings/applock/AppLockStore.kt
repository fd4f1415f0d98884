/*
 * Holds the app lock state as Compose-observable fields in one shared object, loaded once from
 * AppLockPersistence by ensureReady. Lifecycle hooks lock the app when it moves to the background
 * and ask the UI for one biometric prompt when it becomes active. PIN checks count failures and
 * start lockouts that grow longer with each failure past the limit. Most changes to enabled,
 * biometry, failure and lockout state are written back through persistState. Settings flows run
 * one at a time through activeFlow, and each ends with a toast that is signalled by a nonce and
 * read once.
 */
package com.syrolin.anymore.feature.settings.applock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.Clock

object AppLockStore {
    private const val FREE_ATTEMPTS = 5
    /**
     * Lockout lengths, picked by how many failures go past FREE_ATTEMPTS; the last one repeats.
     * The 5th wrong PIN gives 1 minute, the 6th gives 5 minutes, and the 8th and every later one
     * give 1 hour.
     */
    private val lockoutDurationsMillis = longArrayOf(
        60_000L,
        5 * 60_000L,
        15 * 60_000L,
        60 * 60_000L,
    )

    var isEnabled by mutableStateOf(false)
        private set
    var isLocked by mutableStateOf(false)
        private set
    var isBiometryUnlockEnabled by mutableStateOf(false)
        private set
    var isAuthenticating by mutableStateOf(false)
        private set
    /**
     * Null means no lockout. It can hold a time that has already passed, so read it through
     * currentLockout.
     */
    var lockoutUntilMillis by mutableStateOf<Long?>(null)
        private set
    var biometryFailureCount by mutableIntStateOf(0)
        private set
    var biometryKind by mutableStateOf(AppLockBiometryKind.None)
        private set
    var canUseBiometry by mutableStateOf(false)
        private set

    /** Settings flow currently in progress, if any. */
    var activeFlow by mutableStateOf<AppLockSettingsFlow?>(null)
        private set
    /** Bumped each time a toast is queued for [consumeToast]. */
    var toastNonce by mutableIntStateOf(0)
        private set
    /**
     * Only ever incremented, so observers react to the change rather than to the value.
     */
    var forgotNonce by mutableIntStateOf(0)
        private set
    /**
     * Asks the UI to start biometric unlock; consumeAutoPrompt or a move to the background clears
     * it.
     */
    var pendingAutoPrompt by mutableStateOf(false)
        private set

    private var pendingToast: AppLockToast? = null
    private var failedAttempts = 0
    private var ready = false
    /**
     * Allows at most one automatic prompt per foreground period; onMovedToBackground resets it.
     */
    private var didAutoPromptBiometry = false
    /**
     * Set when moving to the background cancels a running prompt, so the failure that follows does
     * not count in biometryFailureCount.
     */
    private var ignoreNextBiometryFailure = false

    val isBiometryUnlockAvailable: Boolean
        get() = isBiometryUnlockEnabled && canUseBiometry

    /**
     * If the snapshot says enabled but no PIN is stored, the lock is treated as off and that is
     * saved. An enabled lock starts out locked.
     */
    fun ensureReady() {
        if (!isAppLockSupported()) return
        if (ready) return
        ready = true
        val snapshot = AppLockPersistence.load()
        val enabledNow = snapshot.enabled && AppLockPersistence.hasPin()
        if (!enabledNow && snapshot.enabled) persist(snapshot.copy(enabled = false, biometryEnabled = false))
        isEnabled = enabledNow
        isLocked = enabledNow
        isBiometryUnlockEnabled = enabledNow && snapshot.biometryEnabled
        failedAttempts = snapshot.failedAttempts
        lockoutUntilMillis = snapshot.lockoutUntilMillis.takeIf { it > 0 }
        refreshBiometry()
    }

    fun refreshBiometry() {
        if (!isAppLockSupported()) {
            canUseBiometry = false
            biometryKind = AppLockBiometryKind.None
            return
        }
        val can = AppLockBiometry.canUse()
        canUseBiometry = can
        biometryKind = if (can) AppLockBiometry.kind() else AppLockBiometryKind.None
    }

    /**
     * The flag is set before cancel() so that unlockWithBiometry ignores the failure from the
     * cancelled prompt.
     */
    fun onMovedToBackground() {
        pendingAutoPrompt = false
        didAutoPromptBiometry = false
        if (isAuthenticating) {
            ignoreNextBiometryFailure = true
            AppLockBiometry.cancel()
        }
        if (!isEnabled) return
        isLocked = true
    }

    fun onBecameInactive() = Unit

    fun onBecameActive() {
        refreshBiometry()
        autoPromptIfNeeded()
    }

    /**
     * Only one flow can run at a time; a request made while a flow is active is dropped.
     */
    fun requestEnable() {
        if (activeFlow != null) return
        activeFlow = AppLockSettingsFlow.Setup
    }

    fun requestDisable() {
        if (activeFlow != null) return
        activeFlow = AppLockSettingsFlow.Disable
    }

    fun requestChangePin() {
        if (activeFlow != null) return
        activeFlow = AppLockSettingsFlow.ChangePin
    }

    fun cancelFlow() {
        activeFlow = null
    }

    /**
     * Incrementing toastNonce tells observers that consumeToast has a value waiting.
     */
    fun finishFlow(toast: AppLockToast) {
        activeFlow = null
        pendingToast = toast
        toastNonce += 1
    }

    fun consumeToast(): AppLockToast? {
        val value = pendingToast
        pendingToast = null
        return value
    }

    /** Verifies the PIN and unlocks on success. */
    fun submitUnlockPin(pin: String): AppLockVerifyResult {
        val result = verifyPin(pin)
        if (result is AppLockVerifyResult.Success) completeUnlock()
        return result
    }

    /**
     * Runs only while locked with biometry available and no prompt in progress. A success also
     * clears the PIN failures and the lockout.
     */
    suspend fun unlockWithBiometry(reason: String, cancel: String) {
        if (!isEnabled || !isLocked || !isBiometryUnlockAvailable || isAuthenticating) return
        val ok = authenticate(reason, cancel)
        if (ok) {
            ignoreNextBiometryFailure = false
            resetFailures()
            completeUnlock()
        } else if (ignoreNextBiometryFailure) {
            ignoreNextBiometryFailure = false
        } else {
            biometryFailureCount += 1
        }
    }

    /**
     * Does not unlock by itself; submitUnlockPin does. During a lockout it returns LockedOut
     * without checking or counting the PIN. A third wrong PIN returns Wrong(2).
     */
    fun verifyPin(pin: String): AppLockVerifyResult {
        currentLockout()?.let { return AppLockVerifyResult.LockedOut(it) }
        if (AppLockPersistence.verifyPin(pin)) {
            resetFailures()
            return AppLockVerifyResult.Success
        }
        failedAttempts += 1
        return if (failedAttempts >= FREE_ATTEMPTS) {
            // For example, 6 failures give step 1, which is 5 minutes; 9 failures give step 4,
            // clamped to 3.
            val step = (failedAttempts - FREE_ATTEMPTS).coerceAtMost(lockoutDurationsMillis.lastIndex)
            val until = nowMillis() + lockoutDurationsMillis[step]
            lockoutUntilMillis = until
            persistState()
            AppLockVerifyResult.LockedOut(until)
        } else {
            persistState()
            AppLockVerifyResult.Wrong(FREE_ATTEMPTS - failedAttempts)
        }
    }

    /**
     * Expired values are left in place; they just read as null here.
     */
    fun currentLockout(now: Long = nowMillis()): Long? =
        lockoutUntilMillis?.takeIf { it > now }

    /**
     * If savePin fails, nothing changes. Turning the lock on does not lock the app right away.
     */
    fun enable(pin: String): Boolean {
        if (!AppLockPersistence.savePin(pin)) return false
        failedAttempts = 0
        lockoutUntilMillis = null
        isEnabled = true
        isLocked = false
        persistState()
        return true
    }

    fun disable() {
        isEnabled = false
        isLocked = false
        isBiometryUnlockEnabled = false
        AppLockPersistence.deletePin()
        resetFailures()
        persistState()
    }

    /**
     * Leaves the enabled flag, failure count and lockout as they are.
     */
    fun updatePin(pin: String): Boolean = AppLockPersistence.savePin(pin)

    fun isCurrentPin(pin: String): Boolean = AppLockPersistence.verifyPin(pin)

    /**
     * Turns biometry on only after a successful biometric check, and saves only on success.
     */
    suspend fun enableBiometryUnlock(reason: String, cancel: String): Boolean {
        if (!isEnabled || !canUseBiometry) return false
        val ok = authenticate(reason, cancel)
        if (ok) {
            isBiometryUnlockEnabled = true
            persistState()
        }
        return ok
    }

    fun disableBiometryUnlock() {
        isBiometryUnlockEnabled = false
        persistState()
    }

    /**
     * Only checks identity; it changes no lock state.
     */
    suspend fun verifyWithBiometryForDisable(reason: String, cancel: String): Boolean {
        if (!isBiometryUnlockAvailable) return false
        return authenticate(reason, cancel)
    }

    fun requestForgotPasscode() {
        forgotNonce += 1
    }

    fun consumeAutoPrompt() {
        pendingAutoPrompt = false
    }

    private fun autoPromptIfNeeded() {
        if (!isEnabled || !isLocked || !isBiometryUnlockAvailable || didAutoPromptBiometry || isAuthenticating) return
        // No prompt while a PIN lockout is active.
        if (currentLockout() != null) return
        didAutoPromptBiometry = true
        pendingAutoPrompt = true
    }

    private fun completeUnlock() {
        isLocked = false
    }

    /**
     * Refuses to start a second prompt at the same time. The finally block clears isAuthenticating
     * even if the call throws or the coroutine is cancelled.
     */
    private suspend fun authenticate(reason: String, cancel: String): Boolean {
        if (isAuthenticating) return false
        isAuthenticating = true
        return try {
            AppLockBiometry.authenticate(reason, cancel)
        } finally {
            isAuthenticating = false
        }
    }

    private fun resetFailures() {
        failedAttempts = 0
        lockoutUntilMillis = null
        persistState()
    }

    private fun persistState() = persist(
        AppLockSnapshot(
            enabled = isEnabled,
            biometryEnabled = isBiometryUnlockEnabled,
            failedAttempts = failedAttempts,
            lockoutUntilMillis = lockoutUntilMillis ?: 0L,
        ),
    )

    private fun persist(snapshot: AppLockSnapshot) {
        if (!isAppLockSupported()) return
        AppLockPersistence.save(snapshot)
    }

    private fun nowMillis(): Long = Clock.System.now().toEpochMilliseconds()
}
