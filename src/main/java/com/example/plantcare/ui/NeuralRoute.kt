package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Destination content for the neural route; going back pops the back stack.
internal fun NeuralRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NeuralScreen(NeuralPopBackStackAction(navController))
}
