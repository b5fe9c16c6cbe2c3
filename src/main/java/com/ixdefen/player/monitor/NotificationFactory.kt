/*
 * Builds the notification for the foreground check service. On Android 8 and later it first
 * registers the channel, then adds a tap action that reopens MainActivity, which starts the
 * service again and shows the settings screen.
 */
package com.ixdefen.player.monitor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

object NotificationFactory {
    fun createNotification(context: Context, title: String, message: String): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                AppConfig.NOTIFICATION_CHANNEL_ID,
                AppConfig.NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val manager = context.getSystemService(NotificationManager::class.java)
            // Runs on every call; registering an existing channel ID again does not add a second
            // channel.
            manager.createNotificationChannel(serviceChannel)
        }

        val notificationIntent = Intent(context, MainActivity::class.java)

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(context, AppConfig.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.presence_online)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .build()
    }
}
