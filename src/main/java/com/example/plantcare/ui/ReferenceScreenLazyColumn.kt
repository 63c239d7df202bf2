/*
 * Renders the plant reference list as cards. An instance is a function on LazyListScope, so it can
 * be passed directly as a LazyColumn's content, where it adds one card per plant in the order of
 * sortedPlants. Tapping a card writes that plant into viewModel.plantDetail, which is how the list
 * hands a selection to whatever observes that state.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.plantcare.R
import com.example.plantcare.data.ReferencePlant
import com.example.plantcare.viewmodel.PlantCareViewModel

/**
 * Список растений (LazyColumn)
 */
internal class ReferenceScreenLazyColumn(
    private val sortedPlants: List<ReferencePlant>,
    private val viewModel: PlantCareViewModel
) : (LazyListScope) -> Unit {

    /**
     * Called with the LazyColumn's scope, it only emits items and draws nothing itself, so the
     * list is empty when sortedPlants is empty.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // items adds one lazily composed entry per element; no key is given, so entries are
        // tracked by their position in the list.
        lazyColumn.items(sortedPlants) { plant ->
            Card(
                Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.plantDetail.value = plant },
                elevation = CardDefaults.cardElevation(2.dp)
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text column all the row width left after the arrow, so
                    // long names wrap instead of pushing the arrow off the card.
                    Column(Modifier.weight(1f)) {
                        Text(
                            plant.commonName,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            plant.latinName,
                            fontStyle = FontStyle.Italic
                        )
                        Text(plant.family)
                        Spacer(Modifier.height(4.dp))
                        // The region is formatted into a string resource, while the diagnostics
                        // line below builds its text inline from appDiagnosticsSupported.
                        Text(
                            stringResource(R.string.ref_origin_region, plant.region),
                            fontSize = 12.sp
                        )
                        Text(
                            "Диагностика в приложении: ${if (plant.appDiagnosticsSupported) "поддерживается" else "общий режим"}",
                            fontSize = 12.sp
                        )
                    }
                    Text(
                        "›",
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
        }
    }
}
