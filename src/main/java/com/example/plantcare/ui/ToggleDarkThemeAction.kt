/*
 * Flips the shared dark-theme flag on each call, so true becomes false and false becomes true.
 */
package com.example.plantcare.ui

import androidx.compose.runtime.MutableState

internal class ToggleDarkThemeAction(private val darkThemeState: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		darkThemeState.value = !darkThemeState.value
	}
}
