package com.syrolin.anymore.service.file

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.syrolin.platform.android.ContextProvider

private const val CHANNEL_ID = "transfer_keep_alive"

/**
 * The ongoing notification that shows a running transfer while the app is in the background:
 * posted under [id] with [title] and [text], or removed when [title] is null.
 */
internal fun showKeepAliveNotification(id: Int, icon: Int, title: String?, text: String) {
    val manager = ContextProvider.context.getSystemService(NotificationManager::class.java) ?: return
    if (title == null) {
        manager.cancel(id)
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "传输", NotificationManager.IMPORTANCE_LOW))
    }
    val notification = NotificationCompat.Builder(ContextProvider.context, CHANNEL_ID)
        .setSmallIcon(icon)
        .setContentTitle(title)
        .setContentText(text)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .build()
    manager.notify(id, notification)
}
