package com.example.plantcare.ui

import androidx.compose.runtime.MutableState
import com.example.plantcare.data.Disease

/** Перенос текущего списка болезней в состояние экрана. */
internal suspend fun loadDiseases(
    diseasesState: MutableState<List<Disease>>,
    diseases: MutableState<List<Disease>>,
) {
    // The sorted copy is written to diseasesState, so the screen reads it from there and not from
    // diseases.
    diseasesState.value = sortedDiseases(diseases)
}
