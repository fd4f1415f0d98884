/*
 * Gets WRITE_EXTERNAL_STORAGE at run time on API 28 and below, and returns true at once on API 29
 * and up. register binds a result launcher to an activity. request then checks the grant and
 * launches the system dialog if needed. It suspends until the launcher callback resumes it through
 * pendingResult, and returns false when no activity or launcher is registered.
 */
package com.syrolin.lib.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * API 28 及以下：公共目录写入需 WRITE_EXTERNAL_STORAGE；API 29+ 可不申请。
 * 需先通过 [register] 注册到当前 Activity。
 */
public object PublicStorageWritePermission {
    private var launcher: ActivityResultLauncher<String>? = null
    private var activityRef: WeakReference<ComponentActivity>? = null
    /**
     * One slot, cleared after each result, so a result reaches only the caller that is waiting.
     */
    private var pendingResult: ((Boolean) -> Unit)? = null
    private val requestMutex = Mutex()

    public fun register(activity: ComponentActivity) {
        // 重新注册前先以 false 结束未完成的请求，避免协程悬挂
        pendingResult?.invoke(false)
        pendingResult = null
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            pendingResult?.invoke(granted)
            pendingResult = null
        }
        activityRef = WeakReference(activity)
    }

    public suspend fun request(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        return withContext(Dispatchers.Main.immediate) {
            // The mutex lets one request wait at a time, so a second caller cannot overwrite
            // pendingResult while the first is suspended.
            requestMutex.withLock {
                val activity = activityRef?.get() ?: return@withLock false
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return@withLock true
                }
                val l = launcher ?: return@withLock false
                suspendCancellableCoroutine { cont ->
                    pendingResult = { granted ->
                        if (cont.isActive) cont.resume(granted)
                    }
                    // A cancelled caller leaves no callback behind for a late result.
                    cont.invokeOnCancellation { pendingResult = null }
                    if (cont.isActive) {
                        l.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
        }
    }
}
