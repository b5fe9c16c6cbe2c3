/*
 * Drives PlayerCheckService on Robolectric's main looper to check its foreground notification and
 * its timed player relaunches. Each test registers, or leaves out, a launcher activity for the
 * player package. It then starts the service with the exact intent MainActivity sends, advances
 * the looper clock and counts the player launches that were queued.
 * AppState.isPlayerCheckServiceActive is global state that one test turns off, so the @After hook
 * restores it for later tests.
 */
package com.ixdefen.player.monitor

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerCheckServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetSwitch() {
        // This runs even when an assertion fails partway, so a test that stopped while paused
        // cannot leave false behind for the next test.
        AppState.isPlayerCheckServiceActive = true
    }

    /** Starts the service with the intent that MainActivity sends. */
    private fun startFromMainActivity(): ServiceController<PlayerCheckService> {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting up MainActivity queues both a service start and an activity start. The service
        // intent is taken, and the activity queue is cleared so later counts see only player
        // launches.
        val intent = shadowOf(app).nextStartedService
        shadowOf(app).clearNextStartedActivities()
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(PlayerCheckService::class.java, intent).create().startCommand(0, 1)
    }

    private fun installPlayer() {
        // This registers a MAIN/LAUNCHER activity inside the player package so that a launcher
        // lookup for that package finds it.
        val launcher = ComponentName(AppConfig.PLAYER_APP_PACKAGE_NAME, "${AppConfig.PLAYER_APP_PACKAGE_NAME}.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every task that falls due,
     * which fires the service's delayed checks.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Drains the started activities and returns how many were player launches. */
    private fun playerLaunches(): Int {
        var count = 0
        while (true) {
            // nextStartedActivity removes the intent it returns and gives null once the queue is
            // empty, which ends the loop.
            val intent = shadowOf(app).nextStartedActivity ?: return count
            // A launch may name the player by package or by component, so either form is accepted.
            assertEquals(AppConfig.PLAYER_APP_PACKAGE_NAME, intent.`package` ?: intent.component?.packageName)
            // The mask isolates NEW_TASK, which is required when starting from a Service context;
            // other flags may also be set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
            count++
        }
    }

    @Test
    fun runsInForegroundAndRelaunchesThePlayerOnSchedule() {
        installPlayer()
        val service = startFromMainActivity().get()

        val shadow = shadowOf(service)
        // 1989 is the id the service is expected to pass to startForeground.
        assertEquals(1989, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        assertEquals(AppConfig.NOTIFICATION_CHANNEL_ID, notification.channelId)
        assertFalse(notification.extras.getCharSequence(Notification.EXTRA_TITLE).isNullOrBlank())
        assertFalse(notification.extras.getCharSequence(Notification.EXTRA_TEXT).isNullOrBlank())
        // Tapping the notification must lead back to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // The first check fires exactly at FIRST_CHECK_INTERVAL: one millisecond short there is no
        // launch, and the next millisecond brings exactly one.
        idle(AppConfig.FIRST_CHECK_INTERVAL - 1)
        assertEquals(0, playerLaunches())
        idle(1)
        assertEquals(1, playerLaunches())
        // One more CHECK_INTERVAL brings exactly one further launch, since playerLaunches already
        // drained the earlier one.
        idle(AppConfig.CHECK_INTERVAL)
        assertEquals(1, playerLaunches())
    }

    @Test
    fun pausedLoopLaunchesNothingUntilResumed() {
        installPlayer()
        startFromMainActivity()
        // The loop is paused after start and idled through the first check and two later ones, and
        // nothing may launch.
        AppState.isPlayerCheckServiceActive = false
        idle(AppConfig.FIRST_CHECK_INTERVAL + 2 * AppConfig.CHECK_INTERVAL)
        assertEquals(0, playerLaunches())

        AppState.isPlayerCheckServiceActive = true
        // A launch one CHECK_INTERVAL after resuming shows the loop kept rescheduling while paused
        // instead of stopping.
        idle(AppConfig.CHECK_INTERVAL)
        assertEquals(1, playerLaunches())
    }

    @Test
    fun secondStartKeepsOneLoopAndDestroyEndsIt() {
        installPlayer()
        // A second start command with id 2 must not add a second loop, so the first check still
        // yields only one launch.
        val controller = startFromMainActivity().startCommand(0, 2)
        idle(AppConfig.FIRST_CHECK_INTERVAL)
        assertEquals(1, playerLaunches())

        // After destroy, no launch appears across three intervals, so destroying the service ends
        // the pending checks.
        controller.destroy()
        idle(3 * AppConfig.CHECK_INTERVAL)
        assertEquals(0, playerLaunches())
    }

    @Test
    fun absentPlayerIsNotLaunched() {
        // No player activity is registered here, so neither the first check nor a later one may
        // start any activity.
        startFromMainActivity()
        idle(AppConfig.FIRST_CHECK_INTERVAL + AppConfig.CHECK_INTERVAL)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
