/*
 * Adapts the reference screen to a navigation destination's content lambda. The class holds the
 * view model and navigation controller, and each composition renders the screen wired to both.
 */
package com.example.plantcare.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.plantcare.viewmodel.PlantCareViewModel

internal class ReferenceRoute(
    private val viewModel: PlantCareViewModel,
    private val navController: NavHostController
) : @Composable (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry
    ) {
        // Back pops the top back-stack entry, returning to the destination beneath it; the same
        // view model instance is handed to the screen.
        ReferenceScreen(
            onBack =
                {
                    navController
                    .popBackStack()
                },
            viewModel = viewModel
        )
    }
}
