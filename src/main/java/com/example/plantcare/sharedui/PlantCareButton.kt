package com.example.plantcare.sharedui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun PlantCareButton(text: String, onClick: () -> Unit, icon: ImageVector) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = PlantCareDesign.Spacing.small / 2)
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(PlantCareDesign.Spacing.small))
        Text(text)
    }
}
