package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Destination content for the symptom diagnosis route; going back pops the back stack.
internal fun SymptomDiagnosisRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SymptomDiagnosisScreen(SymptomDiagnosisPopBackStackAction(navController))
}
