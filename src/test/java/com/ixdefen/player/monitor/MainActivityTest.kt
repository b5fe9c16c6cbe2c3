/*
 * Verifies that setting up MainActivity starts PlayerCheckService and then opens the UIHandler
 * screen, by reading the shadow application's queued service and activity intents.
 */
package com.ixdefen.player.monitor

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchStartsServiceAndOpensSettings() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each nextStarted read removes the intent it returns, so each assertion sees the first
        // start of its kind.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(PlayerCheckService::class.java.name, app.nextStartedService.component!!.className)
        assertEquals(UIHandler::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
