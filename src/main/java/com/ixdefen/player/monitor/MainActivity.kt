package com.ixdefen.player.monitor

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Punto de entrada del monitor.
 * Inicia el servicio PlayerCheckService, que se encarga de abrir el player.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The service starts first, so the check loop runs even if the settings screen is left.
        val serviceIntent = Intent(this, PlayerCheckService::class.java)
        startService(serviceIntent)

        // Se redirige al UI Handler, que se encarga de gestionar los permisos
        // y estados previos de ejecución.
        val uiHandlerIntent = Intent(this, UIHandler::class.java)
        // This activity never finishes itself, so it stays under UIHandler in the back stack.
        startActivity(uiHandlerIntent)
    }
}
