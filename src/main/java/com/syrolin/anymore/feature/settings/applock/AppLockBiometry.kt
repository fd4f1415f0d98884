/*
 * Shows a system biometric prompt over the current activity and turns its outcome into a
 * suspending true or false, and reports whether biometrics are usable and which sensor kind the
 * device has. Callers check canUse before authenticate. The prompt in progress is kept in shared
 * state so cancel can dismiss it from elsewhere. authenticate wraps the prompt in a foreground
 * handoff that a finally block closes on success, error or coroutine cancellation.
 */
package com.syrolin.anymore.feature.settings.applock

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.syrolin.lib.foundation.AppLog
import com.syrolin.platform.android.AppProcessForeground
import com.syrolin.platform.android.ContextProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AppLockBiometry {
    /**
     * Prompt of the latest authenticate call still in progress; only the call that set it clears
     * it, so an older call finishing late leaves a newer prompt in place.
     */
    private var activePrompt: BiometricPrompt? = null

    // Weak biometrics only; device credentials are not offered.
    private const val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK

    /**
     * Does nothing when no prompt is active.
     */
    fun cancel() {
        activePrompt?.cancelAuthentication()
    }

    fun canUse(): Boolean {
        if (!hasBiometricPermission()) return false
        return BiometricManager.from(ContextProvider.context)
            .canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun kind(): AppLockBiometryKind {
        val packages = ContextProvider.context.packageManager
        val hasFace = packages.hasSystemFeature(PackageManager.FEATURE_FACE)
        val hasFingerprint = packages.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        return when {
            // Devices with both sensors report Generic, as do devices with neither; None is never
            // returned here.
            hasFace && hasFingerprint -> AppLockBiometryKind.Generic
            hasFace -> AppLockBiometryKind.Face
            hasFingerprint -> AppLockBiometryKind.Fingerprint
            else -> AppLockBiometryKind.Generic
        }
    }

    suspend fun authenticate(reason: String, cancel: String): Boolean {
        // BiometricPrompt needs a FragmentActivity, so any other current activity, or none,
        // returns false without prompting.
        val activity = ContextProvider.currentActivity as? FragmentActivity
        if (activity == null) {
            AppLog.d("feature-settings/AppLock", "biometry skipped: no resumed activity")
            return false
        }

        // Opened before the try so every path past this point reaches endHandoff in finally.
        AppProcessForeground.beginHandoff()
        var prompt: BiometricPrompt? = null
        return try {
            // Resumes once: success gives true, and any error, including the negative button or a
            // cancelled prompt, gives false. Failed attempts are not handled, so the prompt stays
            // up for another try.
            suspendCancellableCoroutine { continuation ->
                val created = BiometricPrompt(
                    activity,
                    ContextCompat.getMainExecutor(activity),
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            // isActive stops a resume after cancellation or a second callback.
                            if (continuation.isActive) continuation.resume(true)
                        }

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            AppLog.d("feature-settings/AppLock", "biometry error $errorCode")
                            if (continuation.isActive) continuation.resume(false)
                        }
                    }
                )
                // Kept locally so finally can compare it with activePrompt.
                prompt = created
                activePrompt = created

                // A negative button is required when device credentials are not allowed; turning
                // confirmation off lets face unlock finish without an extra tap.
                val info = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(reason)
                    .setNegativeButtonText(cancel)
                    .setAllowedAuthenticators(authenticators)
                    .setConfirmationRequired(false)
                    .build()
                created.authenticate(info)
                // Cancelling the coroutine also dismisses the system prompt.
                continuation.invokeOnCancellation { created.cancelAuthentication() }
            }
        } finally {
            if (activePrompt === prompt) activePrompt = null
            AppProcessForeground.endHandoff()
        }
    }

    private fun hasBiometricPermission(): Boolean {
        // USE_BIOMETRIC exists from API 28; older releases check USE_FINGERPRINT.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Manifest.permission.USE_BIOMETRIC
        } else {
            @Suppress("DEPRECATION")
            Manifest.permission.USE_FINGERPRINT
        }
        return ContextCompat.checkSelfPermission(
            ContextProvider.context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
