/*
 * Shared constants: check-loop delays in milliseconds, the notification channel, the package of
 * the player to relaunch, and the pages the settings screen opens.
 */
package com.ixdefen.player.monitor

object AppConfig {
    const val CHECK_INTERVAL = 30000L // 30 segundos
    const val FIRST_CHECK_INTERVAL = 10000L // 10 seg
    const val NOTIFICATION_CHANNEL_ID = "ixdefenMonitorServiceChannel"
    const val NOTIFICATION_CHANNEL_NAME = "Always On LatinaAd Player Service Channel"
    const val PLAYER_APP_PACKAGE_NAME = "com.ixdefen.player" 
    const val DOWNLOAD_LINK = "https://downloads.example/"
    const val PRIVACY_LINK = "https://manager.example/#/terms"
}
