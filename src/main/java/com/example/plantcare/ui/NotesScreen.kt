package com.example.plantcare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.plantcare.sharedui.BackTopBar
import com.example.plantcare.viewmodel.PlantCareViewModel

/** The notes of every plant that has some. */
@Composable
fun NotesScreen(onBack: () -> Unit, viewModel: PlantCareViewModel) {
    val withNotes = viewModel.plants.filter { it.notes.isNotBlank() }
    Scaffold(
        topBar = {
            BackTopBar("Заметки", onBack)
        }
    ) { inner ->
        LazyColumn(
            Modifier.padding(inner).padding(16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (withNotes.isEmpty()) item { Text("Заметок пока нет") }
            items(withNotes) { plant ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(plant.name, fontWeight = FontWeight.Bold)
                        Text(plant.notes)
                    }
                }
            }
        }
    }
}
