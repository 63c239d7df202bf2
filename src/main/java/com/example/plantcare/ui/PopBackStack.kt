/*
 * Wraps back navigation as an object usable wherever a Function0 is expected.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

class PopBackStack(private val navController: NavHostController) : Function0<Unit> {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
