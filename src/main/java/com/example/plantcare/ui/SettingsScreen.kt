/*
 * Shows a settings screen that switches the AI backend between on-device and remote, edits a model
 * URL, and shows whether a model is present. Each of the three values is read from Prefs or
 * ModelManager once, when the screen enters composition, and then kept in remembered Compose
 * state. Backend choices are written to Prefs at the moment of the click, while URL edits stay in
 * memory until the button beside the field is pressed.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.example.plantcare.ai.ModelManager
import com.example.plantcare.util.Prefs

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    // Seeded once by remember with no key, so a value changed in Prefs elsewhere is not picked up
    // until this screen leaves and re-enters composition.
    var backend by remember { mutableStateOf(Prefs.getBackend(ctx)) }
    // A TextFieldValue keeps the cursor and selection along with the text, and only its text part
    // is ever passed to Prefs.
    var modelUrl by remember { mutableStateOf(TextFieldValue(Prefs.getModelUrl(ctx))) }
    // Kept as a state holder rather than a delegated var, so the label below reads hasModel.value.
    val hasModel = remember { mutableStateOf(ModelManager.hasModel(ctx)) }

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Настройки") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, null) } })
        }
    ) { inner ->
        Column(Modifier.padding(inner).padding(16.dp).fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Бэкенд ИИ")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // The local state is set before saving, so Prefs receives the new value. Disabling
                // the button for the current choice makes the two buttons act as a toggle between
                // the two backend strings.
                Button(onClick = { backend = "ON_DEVICE"; Prefs.setBackend(ctx, backend) }, enabled = backend!="ON_DEVICE") {
                    Text("Оффлайн (по умолч.)")
                }
                OutlinedButton(onClick = { backend = "REMOTE"; Prefs.setBackend(ctx, backend) }, enabled = backend!="REMOTE") {
                    Text("Облако (опц.)")
                }
            }
            Divider()
            Text("URL модели (скачать)")
            // Each keystroke replaces modelUrl in memory, and nothing is written to Prefs while
            // typing.
            OutlinedTextField(
                value = modelUrl, onValueChange = { modelUrl = it },
                modifier = Modifier.fillMaxWidth(), singleLine = true
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                Button(enabled = false, onClick = {
                    Prefs.setModelUrl(ctx, modelUrl.text)
                }) { Text("Скачать модель") }
                // Reflects only the value captured when the screen was first composed.
                Text(if (hasModel.value) "Модель: скачана" else "Модель: отсутствует")
            }
            Text("Примечание: пока офлайн-ответ формируется из локального справочника. Интеграция компактной LLM будет добавлена в следующем обновлении.")
        }
    }
}
