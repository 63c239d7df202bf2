/*
 * Adapts a NavHostController into a no-argument callback that pops the current destination off the
 * navigation back stack when it is called.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class SymptomDiagnosisPopBackStackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // The Boolean returned by popBackStack is discarded, so callers never learn whether
        // anything was popped.
        navController.popBackStack()
    }
}
