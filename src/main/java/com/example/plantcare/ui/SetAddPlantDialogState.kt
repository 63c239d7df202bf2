/*
 * Lets a MutableState<Boolean> be passed wherever a (Boolean) -> Unit callback is expected, and
 * each call overwrites the flag.
 */
package com.example.plantcare.ui

import androidx.compose.runtime.MutableState

/**
 * Wraps the shared flag as a (Boolean) -> Unit so callers can set it directly.
 */
internal class SetAddPlantDialogState(
    private val showAddPlantDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showAddPlantDialog.value = value
    }
}
