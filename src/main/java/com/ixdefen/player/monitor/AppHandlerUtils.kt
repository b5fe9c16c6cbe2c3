/*
 * Both helpers resolve the player's launcher intent from the package manager; a null intent makes
 * launching a no-op and the install check false.
 */
package com.ixdefen.player.monitor

import android.content.Context
import android.content.Intent

class AppHandlerUtils {
    companion object {
        fun launchPlayer(context: Context) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(AppConfig.PLAYER_APP_PACKAGE_NAME)
            if (launchIntent != null) {
                // Required when starting an activity from a non-activity context such as the
                // service.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
            }
        }

        fun isPlayerInstalled(context: Context): Boolean {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(AppConfig.PLAYER_APP_PACKAGE_NAME)
            return launchIntent != null
        }
    }
}
