package com.example.plantcare.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.example.plantcare.sharedui.PlantCareDesign.Colors

private val LightColors = lightColorScheme(
    primary = Colors.primary,
    primaryContainer = Colors.surfaceLight,
    onPrimaryContainer = Colors.primary,
    secondaryContainer = Colors.surfaceLight,
    background = Colors.background,
    surface = Colors.background,
    surfaceVariant = Colors.surfaceLight
)

private val DarkColors = darkColorScheme(
    primary = Colors.primaryDark,
    onPrimary = Colors.backgroundDark,
    primaryContainer = Colors.surfaceDark,
    onPrimaryContainer = Colors.primaryDark,
    secondaryContainer = Colors.surfaceDark,
    background = Colors.backgroundDark,
    surface = Colors.backgroundDark,
    surfaceVariant = Colors.surfaceDark
)

@Composable
fun PlantCareTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
