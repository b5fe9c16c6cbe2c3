/*
 * Foreground service that relaunches the player on a fixed schedule. Each start posts the first
 * check after 10 s, and the runnable then reschedules itself every 30 s. For example, a start at 0
 * s launches the player at 10 s, 40 s and 70 s.
 */
package com.ixdefen.player.monitor

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

class PlayerCheckService : Service() {
    private val handler = Handler(Looper.getMainLooper())

    private val checkPlayerRunnable = object : Runnable {
        override fun run() {
            if (AppState.isPlayerCheckServiceActive) {
                AppHandlerUtils.launchPlayer(applicationContext)
            }
            // The check is rescheduled even while paused, so turning the switch back on resumes
            // launches without restarting the service.
            handler.postDelayed(this, AppConfig.CHECK_INTERVAL)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        startForeground(
            1989, NotificationFactory.createNotification(
                this,
                "Always On LatinaAd Player",
                "Checking IxdeFen Player status..."
            )
        )
        // Avoid stacking several check loops when the service is started again
        handler.removeCallbacks(checkPlayerRunnable)
        handler.postDelayed(checkPlayerRunnable, AppConfig.FIRST_CHECK_INTERVAL)

        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(checkPlayerRunnable)
    }

    override fun onBind(intent: Intent): IBinder? = null
}
