/*
 * Holds the application context and a weak reference to the last resumed activity. It also
 * forwards activity lifecycle events to AppProcessForeground. init must run before context is
 * read, and it registers the callbacks at most once.
 */
package com.syrolin.platform.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Jetpack Compose Multiplatform 的通用 Context 提供器。
 *
 * 提供全局 Application Context 和当前前台 Activity 的引用，供需要平台级能力的组件使用。
 *
 * **注意**：必须在 Application.onCreate() 中调用 [init]。
 */
object ContextProvider {
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Throws IllegalStateException when read before init.
     */
    val context: Context
        get() =
            appContext
                ?: error("ContextProvider 未初始化，请先在 Application.onCreate() 调用 ContextProvider.init()")

    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    fun init(context: Context) {
        // Double-checked locking: the unlocked check skips the lock after the first init. The
        // check inside the lock stops concurrent first calls from registering callbacks twice.
        // Later calls are ignored.
        if (appContext != null) return
        synchronized(this) {
            if (appContext == null) {
                val applicationContext = context.applicationContext
                appContext = applicationContext
                // If the application context is not an Application, no callbacks are registered.
                // currentActivity then stays null and foreground tracking gets no events.
                val app = applicationContext as? Application
                app?.registerActivityLifecycleCallbacks(activityCallbacks)
            }
        }
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivityRef = WeakReference(activity)
            AppProcessForeground.onActivityResumed()
        }

        override fun onActivityStarted(activity: Activity) {
            AppProcessForeground.onActivityStarted()
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Cleared only when the destroyed activity is the one referenced, so destroying an
            // older activity keeps the newer reference.
            if (currentActivityRef?.get() === activity) {
                currentActivityRef = null
            }
        }

        override fun onActivityStopped(activity: Activity) { AppProcessForeground.onActivityStopped() }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }
}
