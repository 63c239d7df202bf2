package com.example.plantcare.sharedui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object PlantCareDesign {
    object Colors {
        val primary = Color(0xFF2E7D32)
        val primaryDark = Color(0xFF81C784)
        val background = Color(0xFFF1F8E9)
        val surfaceLight = Color(0xFFDCEDC8)
        val backgroundDark = Color(0xFF102014)
        val surfaceDark = Color(0xFF1E3323)
    }

    object Spacing {
        val small = 8.dp
        val medium = 16.dp
        val large = 24.dp
    }
}
