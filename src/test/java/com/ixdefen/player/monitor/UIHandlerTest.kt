/*
 * Exercises the UIHandler settings screen: the pause switch, the player download prompt, the
 * privacy link, the overlay and notification permission buttons, the TV layout and back handling.
 * Each test opens the screen with the intent MainActivity queues. It taps views and dialog buttons
 * while idling the main looper, then reads the results from the started-activity queue, the latest
 * toast, and view colors or visibility. Shadowed system state is set either before the screen
 * opens or before a pause/resume cycle. This covers overlay permission, notification enablement,
 * installed activities and the leanback feature, and it makes the screen read the state again.
 */
package com.ixdefen.player.monitor

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UIHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The green and red values are matched against a button's current text color, showing a
     * granted or missing permission.
     */
    private val green = Color.parseColor("#00A389")
    private val red = Color.parseColor("#9b353a")
    /**
     * The toast text must match the screen's message exactly, word for word.
     */
    private val browserDenied = "Install a browser to see open this webpage"

    /** Opens the settings screen with the intent that MainActivity sends. */
    private fun openSettings(): ActivityController<UIHandler> {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity starts the settings screen on setup. Clearing the queue after taking that
        // intent leaves only the intents the screen starts itself.
        val intent = shadowOf(app).nextStartedActivity
        shadowOf(app).clearNextStartedActivities()
        return Robolectric.buildActivity(UIHandler::class.java, intent).setup()
    }

    private fun UIHandler.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling lets whatever the click posted, such as dialogs or toasts, run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapDialog(which: Int) {
        // This acts on the most recently shown AlertDialog, so it must follow the click that
        // opened it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun addActivity(component: ComponentName, filter: IntentFilter) {
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    private fun addBrowser() = addActivity(ComponentName("web.browser", "web.browser.Browser"),
        IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })

    /**
     * Pops the next started activity and returns its data URI as text; it throws if nothing was
     * started.
     */
    private fun nextUri() = shadowOf(app).nextStartedActivity.data.toString()

    @Test
    fun pauseSwitchSetsTheFlagAndSaysSo() {
        val switch = openSettings().get().findViewById<SwitchMaterial>(R.id.binarySwitch)
        // The switch starts on. Each click flips AppState.isPlayerCheckServiceActive and toasts
        // the new state.
        assertTrue(switch.isChecked)

        switch.performClick()
        assertFalse(AppState.isPlayerCheckServiceActive)
        assertEquals("Always On Service is paused", ShadowToast.getTextOfLatestToast())
        switch.performClick()
        assertTrue(AppState.isPlayerCheckServiceActive)
        assertEquals("Always On Service is running", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadPromptOpensTheStoreThenTheSiteAndHidesOnceInstalled() {
        val controller = openSettings()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.downloadButton).visibility)

        // While activity checks are off, the tap starts the store page for the player package
        // without any resolution check.
        activity.click(R.id.downloadButton)
        assertEquals("market://details?id=${AppConfig.PLAYER_APP_PACKAGE_NAME}", nextUri())

        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // store link then fails and the screen tries the web link, which toasts until a browser
        // exists and opens DOWNLOAD_LINK once one does.
        shadowOf(app).checkActivities(true)
        activity.click(R.id.downloadButton)
        assertEquals(browserDenied, ShadowToast.getTextOfLatestToast())
        addBrowser()
        activity.click(R.id.downloadButton)
        assertEquals(AppConfig.DOWNLOAD_LINK, nextUri())

        // Registering the player's launcher and cycling pause/resume hides the prompt, so the
        // screen checks installation again on resume.
        addActivity(ComponentName(AppConfig.PLAYER_APP_PACKAGE_NAME, "${AppConfig.PLAYER_APP_PACKAGE_NAME}.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        controller.pause().resume()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.textView).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.downloadButton).visibility)
    }

    @Test
    fun privacyButtonOpensThePolicyOrSaysABrowserIsNeeded() {
        val activity = openSettings().get()
        // With checks off, the policy link starts directly. With checks on and no browser, the tap
        // gives the same toast as the download prompt.
        activity.click(R.id.privacyButton)
        assertEquals(AppConfig.PRIVACY_LINK, nextUri())

        shadowOf(app).checkActivities(true)
        activity.click(R.id.privacyButton)
        assertEquals(browserDenied, ShadowToast.getTextOfLatestToast())
    }

    /**
     * A permission button is red while [allow] is off, and a tap opens a dialog whose Deny toasts
     * and whose Allow asks for it ([checkAsked]); once allowed it is green and a tap just toasts.
     */
    private fun checkPermissionButton(id: Int, allow: (Boolean) -> Unit, checkAsked: (UIHandler) -> Unit, enabled: String) {
        // The state is set before the screen opens, so the first render already shows red.
        allow(false)
        val controller = openSettings()
        val activity = controller.get()
        assertEquals(red, activity.findViewById<Button>(id).currentTextColor)

        activity.click(id)
        // Deny only toasts. A second tap opens the dialog again, and Allow makes the request that
        // checkAsked inspects.
        tapDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("The permission was denied", ShadowToast.getTextOfLatestToast())
        activity.click(id)
        tapDialog(AlertDialog.BUTTON_POSITIVE)
        checkAsked(activity)

        allow(true)
        // Resuming makes the screen read the permission state again, which turns the button green.
        controller.pause().resume()
        assertEquals(green, activity.findViewById<Button>(id).currentTextColor)
        activity.click(id)
        assertEquals(enabled, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overlayButtonShowsTheStateAndOpensItsSettings() = checkPermissionButton(R.id.allowOverlayButton,
        { ShadowSettings.setCanDrawOverlays(it) },
        { assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action) },
        "Overlay is already enabled")

    @Test
    fun notificationsButtonShowsTheStateAndRequestsThePermission() = checkPermissionButton(R.id.allowNotificationsButton,
        { shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(it) },
        {
            val request = shadowOf(it).lastRequestedPermission
            // Allow must call requestPermissions for POST_NOTIFICATIONS alone, with request code
            // 112.
            assertEquals(112, request.requestCode)
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        },
        "Notifications are already enabled")

    @Test
    fun tvHidesTheConfigShowsPrivacyAndCountsOverlayAsAllowed() {
        // With the leanback feature declared, the configuration views are hidden. The overlay
        // button shows green even though overlay drawing stays off.
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        ShadowSettings.setCanDrawOverlays(false)
        val activity = openSettings().get()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.lh).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ConfigTextView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.privacyButton).visibility)
        assertEquals(green, activity.findViewById<Button>(R.id.allowOverlayButton).currentTextColor)
    }

    @Test
    fun backMovesTheTaskToTheBackWithoutFinishing() {
        val activity = openSettings().get()
        // Back goes through the dispatcher so the screen's own callback runs. The task moves to
        // the back and the activity is not finished.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }
}
