/*
 * Checks and requests the two permissions the settings screen tracks: drawing over other apps and
 * posting notifications. Each fix method checks first and opens the system page or prompt only
 * when the permission is missing. On TV devices, overlay counts as granted.
 */
package com.ixdefen.player.monitor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

class PermissionFixesUtil(private val mContext: Context) {


    fun fixOverlayPermission() {
        if (!isOverlayEnabled()) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            mContext.startActivity(intent)
        }
    }

    fun fixNotificationPermission(){
        if (areNotificationsEnabled()) return
        // The context must be an Activity or this cast throws.
        ActivityCompat.requestPermissions(mContext as Activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 112)
    }

    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled()
    }

    fun isOverlayEnabled() : Boolean {

        // Because of this shortcut, fixOverlayPermission never opens the overlay settings page on
        // TV.
        if(isRunningOnAndroidTV(mContext)) return true
        return Settings.canDrawOverlays(mContext)

    }

    fun isRunningOnAndroidTV(context: Context): Boolean {
        val packageManager = context.packageManager
        return (packageManager.hasSystemFeature("android.software.leanback") ||
                packageManager.hasSystemFeature("android.hardware.type.television"))
    }

    fun applyFixes(){
        fixOverlayPermission()
        fixNotificationPermission()
    }
}
