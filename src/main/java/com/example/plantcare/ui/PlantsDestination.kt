/*
 * Bridges caller-owned dialog and selection state into the plants screen as plain values plus
 * setter callbacks. The state objects are not created or remembered here, so they live as long as
 * whoever builds this object keeps them. Rendering reads each state, the screen reports changes
 * through the matching callback, and the callback writes back, which triggers recomposition with
 * the new value. The Boolean states switch the add dialogs, while the nullable states hold a plant
 * or care event or null.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.plantcare.data.CareEvent
import com.example.plantcare.data.Plant
import com.example.plantcare.viewmodel.PlantCareViewModel

/** Content of the plants route; hands the dialog and selection state to [PlantsScreen] together with their setters. */
class PlantsDestination(
    private val viewModel: PlantCareViewModel,
    private val navController: NavHostController,
    private val showAddPlantDialogState: MutableState<Boolean>,
    private val showEditPlantDialogState: MutableState<Plant?>,
    private val showDeletePlantDialogState: MutableState<Plant?>,
    private val selectedPlantState: MutableState<Plant?>,
    private val showAddEventDialogState: MutableState<Boolean>,
    private val showEditEventDialogState: MutableState<CareEvent?>,
    private val showDeleteEventDialogState: MutableState<CareEvent?>
) {
    /**
     * The animation scope and back-stack entry are not read, so the content depends only on the
     * constructor state.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Reading each .value here subscribes this composable, so a write such as selecting a
        // plant recomposes the screen with the new selection.
        PlantsScreen(
            viewModel = viewModel,
            onNavigateBack = { navController.popBackStack() },
            showAddPlantDialog = showAddPlantDialogState.value,
            onSetAddPlantDialogState = { showAddPlantDialogState.value = it },
            showEditPlantDialog = showEditPlantDialogState.value,
            onSetEditPlantDialogState = { showEditPlantDialogState.value = it },
            showDeletePlantDialog = showDeletePlantDialogState.value,
            onSetDeletePlantDialogState = { showDeletePlantDialogState.value = it },
            selectedPlant = selectedPlantState.value,
            onSetSelectedPlant = { selectedPlantState.value = it },
            showAddEventDialog = showAddEventDialogState.value,
            onSetAddEventDialogState = { showAddEventDialogState.value = it },
            showEditEventDialog = showEditEventDialogState.value,
            onSetEditEventDialogState = { showEditEventDialogState.value = it },
            showDeleteEventDialog = showDeleteEventDialogState.value,
            onSetDeleteEventDialogState = { showDeleteEventDialogState.value = it }
        )
    }
}
