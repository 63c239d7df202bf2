/*
 * Asks for a city and shows its current temperature, humidity and conditions. Pressing the button
 * sets loading, and a coroutine in the composition's scope awaits WeatherClient().current and
 * stores the returned Result. That Result is rendered as either the three values or an error line.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.plantcare.sharedui.BackTopBar
import com.example.plantcare.data.Weather
import com.example.plantcare.data.WeatherClient
import kotlinx.coroutines.launch

@Composable
fun WeatherScreen(onBack: () -> Unit) {
    var city by remember { mutableStateOf("") }
    // Stays null until the first request finishes, and a later request keeps the previous Result
    // on screen until the new one arrives.
    var result by remember { mutableStateOf<Result<Weather>?>(null) }
    var loading by remember { mutableStateOf(false) }
    // Coroutines launched from this scope are cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            BackTopBar("Погода", onBack)
        }
    ) { inner ->
        Column(
            Modifier.padding(inner).padding(16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedTextField(city, { city = it }, label = { Text("Город") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            // The button is disabled while loading, so only one request runs at a time, and it is
            // also disabled for a blank city.
            Button(
                onClick = {
                    loading = true
                    scope.launch {
                        result = WeatherClient().current(city)
                        loading = false
                    }
                },
                enabled = city.isNotBlank() && !loading
            ) { Text("Узнать погоду") }
            if (loading) CircularProgressIndicator()
            // onSuccess returns the same Result, which lets onFailure be chained. On failure the
            // exception's message is shown after the error prefix.
            result?.onSuccess {
                Text("Температура: ${it.temperature} °C")
                Text("Влажность: ${it.humidity} %")
                Text("Условия: ${it.conditions}")
            }?.onFailure { Text("Ошибка: ${it.message}") }
        }
    }
}
