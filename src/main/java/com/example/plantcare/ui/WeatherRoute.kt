/*
 * Adapts the weather screen to a navigation destination's content lambda, holding only the
 * navigation controller because the screen takes no view model.
 */
package com.example.plantcare.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class WeatherRoute(
    private val navController: NavHostController
) : @Composable (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry
    ) {
        // Back pops the top back-stack entry, returning to the previous destination.
        WeatherScreen(onBack = { navController.popBackStack() })
    }
}
