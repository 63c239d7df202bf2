/*
 * Flips one disease's favourite flag in screen state and saves all favourite ids; being a () ->
 * Unit, it can serve as a click handler.
 */
package com.example.plantcare.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.example.plantcare.data.Disease

/** Добавить/убрать болезнь из избранного и сохранить список id в SharedPreferences. */
internal class ToggleFavorite(
    private val diseasesState: MutableState<List<Disease>>,
    private val disease: Disease,
    private val prefs: SharedPreferences
) : () -> Unit {

    override fun invoke() {
        // Only disease.id is read, so the flip uses the flag in the current list even if the
        // captured object is stale.
        val newList = diseasesState.value.map { d ->
            if (d.id == disease.id) d.copy(isFavorite = !d.isFavorite) else d
        }
        diseasesState.value = newList
        val idSet = newList.filter { it.isFavorite }.map { it.id }.toSet()
        setFavoriteIds(prefs, "disease_favs", idSet)
    }
}
