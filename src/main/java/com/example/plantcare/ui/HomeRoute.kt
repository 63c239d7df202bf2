/*
 * Supplies the content for the home destination: it reads the shared dark-theme flag and passes
 * HomeScreen one navigation action per destination, plus a theme toggle. The toggle writes the
 * same MutableState this route reads, so flipping it recomposes the screen with the new theme.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class HomeRoute(
    private val navController: NavHostController,
    private val darkThemeState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Reading the value during composition subscribes this route to changes in the flag.
        val darkTheme = darkThemeState.value
        // remember keeps one toggle instance across recompositions. It holds the state object, not
        // a copied value, so it always flips the current flag.
        val onToggleTheme = remember {
            ToggleDarkThemeAction(darkThemeState)
        }
        HomeScreen(
            NavigateToPlants(navController),
            NavigateToNotes(navController),
            NavigateToReference(navController),
            NavigateToWeather(navController),
            darkTheme,
            onToggleTheme,
            NavigateToNeural(navController),
            NavigateToDiagnosis(navController),
            NavigateToChatGptAssistant(navController)
        )
    }
}
