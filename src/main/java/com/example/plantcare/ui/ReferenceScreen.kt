package com.example.plantcare.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.plantcare.sharedui.BackTopBar
import com.example.plantcare.R
import com.example.plantcare.data.Disease
import com.example.plantcare.viewmodel.PlantCareViewModel

/** A copy of the diseases sorted by name. */
internal fun sortedDiseases(diseases: MutableState<List<Disease>>): List<Disease> =
    diseases.value.sortedBy { it.name }

internal fun setFavoriteIds(prefs: SharedPreferences, key: String, ids: Set<Int>) {
    prefs.edit().putStringSet(key, ids.map { it.toString() }.toSet()).apply()
}

internal fun getFavoriteIds(prefs: SharedPreferences, key: String): Set<Int> =
    prefs.getStringSet(key, emptySet())!!.mapNotNull { it.toIntOrNull() }.toSet()

@Composable
fun ReferenceScreen(onBack: () -> Unit, viewModel: PlantCareViewModel) {
    val prefs = LocalContext.current.getSharedPreferences("plantcare", Context.MODE_PRIVATE)
    val diseasesState = remember { mutableStateOf(emptyList<Disease>()) }
    LaunchedEffect(Unit) {
        loadDiseases(diseasesState, viewModel.diseases)
        val favorites = getFavoriteIds(prefs, "disease_favs")
        diseasesState.value = diseasesState.value.map { it.copy(isFavorite = it.id in favorites) }
    }
    Scaffold(
        topBar = {
            BackTopBar("Справочник растений", onBack)
        }
    ) { inner ->
        LazyColumn(
            Modifier.padding(inner).padding(16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ReferenceScreenLazyColumn(viewModel.referencePlants.sortedBy { it.commonName }, viewModel)(this)
            item { Text("Болезни растений", style = MaterialTheme.typography.titleLarge) }
            items(diseasesState.value, key = { it.id }) { disease ->
                Card(Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
                        Column(Modifier.weight(1f)) {
                            Text(disease.name, fontWeight = FontWeight.Bold)
                            Text("Симптомы: ${disease.symptoms}")
                            Text("Лечение: ${disease.treatment}")
                        }
                        IconButton(onClick = ToggleFavorite(diseasesState, disease, prefs)) { FavoriteIcon(disease) }
                    }
                }
            }
        }
    }
    viewModel.plantDetail.value?.let { plant ->
        AlertDialog(
            onDismissRequest = { viewModel.plantDetail.value = null },
            title = { Text(plant.commonName) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Латинское название: ${plant.latinName}")
                    Text("Семейство: ${plant.family}")
                    Text(stringResource(R.string.ref_origin_region, plant.region))
                    Text("Уход: ${plant.care}")
                }
            },
            confirmButton = { TextButton(onClick = { viewModel.plantDetail.value = null }) { Text("Закрыть") } }
        )
    }
}
