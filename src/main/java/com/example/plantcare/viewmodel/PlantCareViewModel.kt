/*
 * Holds plants and care events in Compose snapshot lists so screens recompose when they change.
 * Reference plants and diseases are read from the assets at construction. Adding an entry assigns
 * its id, updating and deleting find entries by id, and deleting a plant also removes its events.
 */
package com.example.plantcare.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.example.plantcare.data.CareEvent
import com.example.plantcare.data.Disease
import com.example.plantcare.data.Plant
import com.example.plantcare.data.ReferencePlant
import com.example.plantcare.data.readAssetList

/** Plants and their care events, kept in memory, and the reference data read from the assets. */
class PlantCareViewModel(application: Application) : AndroidViewModel(application) {
    val plants = mutableStateListOf<Plant>()
    val careEvents = mutableStateListOf<CareEvent>()

    val referencePlants: List<ReferencePlant> = readAssetList(application, "reference_plants.json")
    /**
     * Kept in a MutableState so the whole list can be replaced and its readers recompose.
     */
    val diseases = mutableStateOf(readAssetList<Disease>(application, "diseases.json"))
    val plantDetail = mutableStateOf<ReferencePlant?>(null)

    fun addPlant(plant: Plant) {
        // The incoming id is replaced by the highest current id plus one, or 1 for an empty list.
        // A freed id is reused only when the highest entry was removed: with only plant 2 left,
        // the next plant still gets 3.
        plants += plant.copy(id = (plants.maxOfOrNull { it.id } ?: 0) + 1)
    }

    fun updatePlant(plant: Plant) {
        val index = plants.indexOfFirst { it.id == plant.id }
        // An id that is not in the list is ignored.
        if (index >= 0) plants[index] = plant
    }

    /** Drops the plant together with its care events. */
    fun deletePlant(plant: Plant) {
        plants.removeAll { it.id == plant.id }
        careEvents.removeAll { it.plantId == plant.id }
    }

    /**
     * filter builds a new list, so later changes to careEvents do not appear in it.
     */
    fun eventsFor(plant: Plant): List<CareEvent> = careEvents.filter { it.plantId == plant.id }

    fun addEvent(event: CareEvent) {
        careEvents += event.copy(id = (careEvents.maxOfOrNull { it.id } ?: 0) + 1)
    }

    fun updateEvent(event: CareEvent) {
        val index = careEvents.indexOfFirst { it.id == event.id }
        if (index >= 0) careEvents[index] = event
    }

    fun deleteEvent(event: CareEvent) {
        careEvents.removeAll { it.id == event.id }
    }
}
