package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The Boolean result is dropped; with nothing to pop, the call just returns false.
        navController.popBackStack()
    }
}
