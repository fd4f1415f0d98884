package com.syrolin.lib.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.syrolin.lib.foundation.AppLog
import com.syrolin.platform.android.ContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "lib-push/PushManager"

private const val FOREGROUND_NOTIFICATION_ID = 1001

/**
 * Push notification runtime (Android foreground delivery).
 *
 * Remote token sync is not enabled.
 */
public object PushManager {
    /** Indicates whether foreground delivery is supported on this build. */
    public val isSupported: Boolean = true

    private var config: PushConfig = PushConfig()
    private var channelReady = false
    private var clickHandler: ((PushNotification) -> Unit)? = null

    /** Initialize local notification channel. */
    fun initialize(config: PushConfig = PushConfig()) {
        this.config = config
        channelReady = false
        ensureNotificationChannel()
        AppLog.d(TAG, "PushManager initialized (FCM token sync not enabled in this release)")
    }

    /** Token registration; no remote provider is configured, so this always returns null. */
    suspend fun registerToken(): String? = withContext(Dispatchers.IO) {
        AppLog.d(TAG, "registerToken skipped: remote push provider not configured")
        null
    }

    /** Token unregistration; no remote provider is configured, so this only logs. */
    suspend fun unregisterToken() = withContext(Dispatchers.IO) {
        AppLog.d(TAG, "unregisterToken skipped: remote push provider not configured")
    }

    /** Shows a local notification that opens the launcher activity, then passes it to the handler. */
    fun showForegroundNotification(notification: PushNotification) {
        // A notification shown before initialize still gets a channel, built from the default
        // config.
        ensureNotificationChannel()
        val context = ContextProvider.context
        // Request code is the hashCode, so equal notifications share one PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes it in place.
        val launchIntent = PendingIntent.getActivity(
            context,
            notification.hashCode(),
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val systemNotification = NotificationCompat.Builder(context, config.channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setContentIntent(launchIntent)
            .build()
        // Equal notifications get the same ID, so reposting replaces rather than stacks; Int
        // addition may wrap on overflow, which still yields a valid ID.
        NotificationManagerCompat.from(context).notify(
            notification.hashCode() + FOREGROUND_NOTIFICATION_ID,
            systemNotification,
        )
        // Runs right after posting, not when the user taps the notification.
        clickHandler?.invoke(notification)
    }

    /** Sets the handler invoked with each foreground notification that is shown. */
    fun setNotificationClickHandler(handler: ((PushNotification) -> Unit)?) {
        clickHandler = handler
    }

    private fun ensureNotificationChannel() {
        // initialize resets channelReady, so a new config gets its channel created.
        if (channelReady) return
        val manager = ContextProvider.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                config.channelId,
                config.channelName,
                NotificationManager.IMPORTANCE_DEFAULT,
            ),
        )
        channelReady = true
    }
}
