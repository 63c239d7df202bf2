/*
 * Builds the app's root composable. It keeps a dark-theme flag and several dialog and selection
 * states, wraps everything in PlantCareTheme, and hosts a NavHost whose start destination is
 * "home". Each state holder is passed to plantCareGraph as a MutableState rather than as a value,
 * so code in the graph can both read and write it. Any write recomposes the code that reads it
 * here.
 */
package com.example.plantcare.ui

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.example.plantcare.data.CareEvent
import com.example.plantcare.data.Plant
import com.example.plantcare.viewmodel.PlantCareViewModel

@Composable
fun PlantCareApp(viewModel: PlantCareViewModel) {
    // Manage the theme state here.
    val isDarkTheme = remember { mutableStateOf(false) }

    // Use the state to determine the theme.
    PlantCareTheme(darkTheme = isDarkTheme.value) {
        // Central NavController for the Nav Graph
        val navController = rememberNavController()

        // States for dialogs
        val showAddPlantDialog = remember { mutableStateOf(false) }
        // These holders are kept with remember, so they survive recomposition but return to null
        // or false if the activity is recreated. A non-null value holds the selected item.
        val plantToEdit = remember { mutableStateOf<Plant?>(null) }
        val plantToDelete = remember { mutableStateOf<Plant?>(null) }
        val currentPlant = remember { mutableStateOf<Plant?>(null) }
        val showAddEventDialog = remember { mutableStateOf(false) }
        val eventToEdit = remember { mutableStateOf<CareEvent?>(null) }
        val eventToDelete = remember { mutableStateOf<CareEvent?>(null) }

        // Main Navigation Host
        NavHost(
            navController = navController,
            startDestination = "home",
            enterTransition = { slideInHorizontally() },
            exitTransition = { slideOutHorizontally() },
            popEnterTransition = { slideInHorizontally { -it } },
            popExitTransition = { slideOutHorizontally { it } }
        ) {
            // The transitions set above reverse direction on back navigation. With a screen width
            // w, a popped-to screen enters from offset -w (the left edge), and the screen being
            // popped leaves toward +w (the right).
            plantCareGraph(
                navController = navController,
                isDarkTheme = isDarkTheme,
                viewModel = viewModel,
                showAddPlantDialog = showAddPlantDialog,
                plantToEdit = plantToEdit,
                plantToDelete = plantToDelete,
                currentPlant = currentPlant,
                showAddEventDialog = showAddEventDialog,
                eventToEdit = eventToEdit,
                eventToDelete = eventToDelete
            )
        }
    }
}
