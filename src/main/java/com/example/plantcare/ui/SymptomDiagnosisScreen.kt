/*
 * Lets the user describe symptoms in text and lists the matching diseases from the diseases.json
 * asset. The disease list is read once and kept across recompositions. Pressing the button runs
 * matchDiseases over the current text and stores the outcome, which the list then renders as one
 * card per disease. Editing the text afterwards leaves the shown results unchanged until the
 * button is pressed again.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.plantcare.sharedui.BackTopBar
import com.example.plantcare.data.Disease
import com.example.plantcare.data.readAssetList

/**
 * The diseases whose symptoms contain words of the input (three letters or more), most matching
 * words first; those with none are left out.
 */
internal fun matchDiseases(diseases: List<Disease>, input: String): List<Disease> {
    // Lowercases the input, splits it on every run of non-letters and keeps words of three letters
    // or more. The words go into a set, so a repeated word counts once, and the empty pieces from
    // split drop out at the length filter. For example, "Корни? Паутина на ЛИСТЬЯХ" gives {корни,
    // паутина, листьях}.
    val words = input.lowercase().split(Regex("[^\\p{L}]+")).filter { it.length >= 3 }.toSet()
    // A word scores when it occurs anywhere inside the lowercased symptoms text, so a stem or
    // other fragment also counts. sortedByDescending is stable, so diseases with equal scores keep
    // their input order.
    return diseases
        .map { d -> d to words.count { d.symptoms.lowercase().contains(it) } }
        .filter { it.second > 0 }
        .sortedByDescending { it.second }
        .map { it.first }
}

@Composable
fun SymptomDiagnosisScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    val diseases = remember { readAssetList<Disease>(ctx, "diseases.json") }
    var symptoms by remember { mutableStateOf("") }
    // null means no search has run yet, and an empty list means a search that found nothing; only
    // the empty list shows the no-match text.
    var results by remember { mutableStateOf<List<Disease>?>(null) }
    Scaffold(
        topBar = {
            BackTopBar("Диагностика болезней", onBack)
        }
    ) { inner ->
        LazyColumn(
            Modifier.padding(inner).padding(16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                OutlinedTextField(
                    symptoms, { symptoms = it },
                    label = { Text("Опишите симптомы") },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Button(onClick = { results = matchDiseases(diseases, symptoms) }, enabled = symptoms.isNotBlank()) {
                    Text("Определить болезнь")
                }
            }
            if (results?.isEmpty() == true) item { Text("Совпадений не найдено. Опишите симптомы иначе.") }
            items(results.orEmpty()) { disease ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(disease.name, fontWeight = FontWeight.Bold)
                        Text("Симптомы: ${disease.symptoms}")
                        Text("Лечение: ${disease.treatment}")
                    }
                }
            }
        }
    }
}
