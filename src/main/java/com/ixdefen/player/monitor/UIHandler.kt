/*
 * Settings screen that reports and fixes the monitor's prerequisites. onCreate wires the back
 * button, the TV-only layout and the pause switch, which writes
 * AppState.isPlayerCheckServiceActive for PlayerCheckService to read. onResume refreshes the
 * download prompt and the red or green permission buttons each time the screen returns, for
 * example after the user leaves a system settings page. The public methods that take a View open
 * the store, the privacy page or the permission dialogs through PermissionFixesUtil.
 */
package com.ixdefen.player.monitor

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Actividad principal dedicada a la configuración de permisos.
 * Tiene como objetivo validar y gestionar los accesos críticos que requiere la aplicación
 * para poder ejecutar el servicio de supervisión (PlayerCheckService) sobre otras apps.
 * En este punto, **solamente se trabaja los permisos de:**
 * 1. Superposición (Overlays) - Fundamental para abrir la app sobre otras.
 * 2. Visualización de Notificaciones - Para la fiabilidad de mostrar que el Service está inactivo o activo.
 */

class UIHandler : ComponentActivity() {
    /**
     * Holds this activity as its context, which fixNotificationPermission needs. It is only called
     * after super.onCreate.
     */
    private val permissionFixesUtil = PermissionFixesUtil(this)

    /**
     * Text colors for the permission buttons: red means missing and green means granted.
     */
    private val redColorCode = "#9b353a"
    private val greenColorCode = "#00A389"

    //region UI ACTIONS
    /**
     * Abre la tienda Play Store para la instalación de la app Player.
     * Si la Play Store no está disponible, redirige al usuario al sitio de descargas.
     */
    fun openPlayStore(view: View) {
        // Tries the store app first, then the download page in a browser, then a toast if neither
        // can be opened.
        try {
            val playStore = Intent(
                Intent.ACTION_VIEW, "market://details?id=${AppConfig.PLAYER_APP_PACKAGE_NAME}".toUri()
            )
            startActivity(playStore)
        } catch (_: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, AppConfig.DOWNLOAD_LINK.toUri()
                    )
                )
            } catch (_: ActivityNotFoundException) {
                // Last fallback, used when no app can open the download page either.
                Toast.makeText(this, "Install a browser to see open this webpage", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun openPrivacyUrl(view: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, AppConfig.PRIVACY_LINK.toUri()
                )
            )
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(this, "Install a browser to see open this webpage", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The View argument is not read. If overlay is already granted, only a toast is shown;
     * otherwise a dialog explains the need before opening the system overlay page.
     */
    fun allowOverlay(view: View) {

        if (permissionFixesUtil.isOverlayEnabled()) {
            Toast.makeText(this, "Overlay is already enabled", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(this).apply {
            setMessage("This permission is essential for enabling auto-start functionality and interrupting other apps when needed.")
            // The system page reports no result here; the button color updates in onResume when
            // the user comes back.
            setPositiveButton("Allow") { dialog, which ->
                permissionFixesUtil.fixOverlayPermission()
            }
            setNegativeButton("Deny") { dialog, which ->
                Toast.makeText(this@UIHandler,"The permission was denied", Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    /**
     * Same flow as allowOverlay, but Allow shows the runtime notification prompt instead of a
     * settings page.
     */
    fun allowNotifications(view: View) {

        if(permissionFixesUtil.areNotificationsEnabled()) {
            Toast.makeText(this, "Notifications are already enabled", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(this).apply {
            setMessage("This permission is necessary to inform the user if the service is running correctly.")
            setPositiveButton("Allow") { dialog, which ->
                permissionFixesUtil.fixNotificationPermission()
            }
            setNegativeButton("Deny") { dialog, which ->
                Toast.makeText(this@UIHandler,"The permission was denied", Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    //endregion

    //region onBackPressed
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Moves the whole task to the background instead of finishing the activity, so back
        // behaves like home.
        override fun handleOnBackPressed() {
            moveTaskToBack(true)
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback) //OnBackPressed
        // Estado Switch
        findViewById<SwitchMaterial>(R.id.binarySwitch).let { switch ->
            switch.isChecked = AppState.isPlayerCheckServiceActive
            // The listener is attached after the initial state is set, so that assignment shows no
            // toast. A change only flips the in-memory flag; the service keeps running.
            switch.setOnCheckedChangeListener { _, isChecked ->
                AppState.isPlayerCheckServiceActive = isChecked
                val message =
                    "Always On Service is " + if (isChecked) "running" else "paused"
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

        // TV - hide config section, show privacy button
        if (permissionFixesUtil.isRunningOnAndroidTV(this)) {
            findViewById<LinearLayout>(R.id.lh).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.ConfigTextView).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.privacyButton).visibility = View.VISIBLE
        }
    }

    //region Config handlers
    private fun handleAppStoreLink() {
        val isInstalled = AppHandlerUtils.isPlayerInstalled(this)
        // Rechecked on every resume, so the download prompt hides once the player has been
        // installed and the user comes back.
        val newVisibility = if (isInstalled) View.INVISIBLE else View.VISIBLE
        //AppStore
        findViewById<TextView>(R.id.textView).visibility = newVisibility
        findViewById<Button>(R.id.downloadButton).visibility = newVisibility
    }
    private fun handleConfigStatus() {

        // Recomputed on each resume because permissions can change in system settings while this
        // screen is paused.
        findViewById<Button>(R.id.allowOverlayButton).apply {
            if(permissionFixesUtil.isOverlayEnabled())
                setTextColor(greenColorCode.toColorInt())
            else
                setTextColor(redColorCode.toColorInt())
        }

        findViewById<Button>(R.id.allowNotificationsButton).apply {
            if(permissionFixesUtil.areNotificationsEnabled())
                setTextColor(greenColorCode.toColorInt())
            else
                setTextColor(redColorCode.toColorInt())
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so both indicators match the current
     * state.
     */
    override fun onResume() {
        super.onResume()
        handleAppStoreLink()
        handleConfigStatus()
    }
    //endregion
}
