/*
 * In-memory pause flag shared by service and switch; not persisted.
 */
package com.ixdefen.player.monitor

object AppState {
    var isPlayerCheckServiceActive = true
}
