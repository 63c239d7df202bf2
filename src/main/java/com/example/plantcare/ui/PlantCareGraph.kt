package com.example.plantcare.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.example.plantcare.data.CareEvent
import com.example.plantcare.data.Plant
import com.example.plantcare.viewmodel.PlantCareViewModel

/** Every route that the NavigateTo* actions name, each drawn by its route class. */
internal fun NavGraphBuilder.plantCareGraph(
    navController: NavHostController,
    isDarkTheme: MutableState<Boolean>,
    viewModel: PlantCareViewModel,
    showAddPlantDialog: MutableState<Boolean>,
    plantToEdit: MutableState<Plant?>,
    plantToDelete: MutableState<Plant?>,
    currentPlant: MutableState<Plant?>,
    showAddEventDialog: MutableState<Boolean>,
    eventToEdit: MutableState<CareEvent?>,
    eventToDelete: MutableState<CareEvent?>
) {
    composable("home") { HomeRoute(navController, isDarkTheme)(this, it) }
    composable("plants") {
        PlantsDestination(
            viewModel, navController, showAddPlantDialog, plantToEdit, plantToDelete,
            currentPlant, showAddEventDialog, eventToEdit, eventToDelete
        )(this, it)
    }
    composable("notes") { NotesRoute(viewModel, navController)(this, it) }
    composable("reference") { ReferenceRoute(viewModel, navController)(this, it) }
    composable("weather") { WeatherRoute(navController)(this, it) }
    composable(
        "diagnosis",
        exitTransition = DiagnosisSlideOutDefault,
        popEnterTransition = DiagnosisSlideInNegative,
        popExitTransition = DiagnosisSlideOutPositive,
        content = SymptomDiagnosisRoute(navController)
    )
    composable(
        "neural",
        enterTransition = NeuralSlideInDefault,
        exitTransition = NeuralSlideOutDefault,
        popEnterTransition = NeuralSlideInNegative,
        popExitTransition = NeuralSlideOutPositive,
        content = NeuralRoute(navController)
    )
    composable("chatgpt_assistant") { ChatGptAssistantRoute(navController)(this, it) }
}
