/*
 * Shows a star icon whose shape, tint and content description all follow the disease's isFavorite
 * flag, so one flag drives every visual cue.
 */
package com.example.plantcare.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.example.plantcare.data.Disease

@Composable
internal fun FavoriteIcon(disease: Disease) {
    val imageVector = if (disease.isFavorite) Icons.Filled.Star else
        Icons.Filled.StarBorder
    // The content description changes with the flag, so screen readers announce a different text
    // for a favourite and a non-favourite item.
    val text = if (disease.isFavorite) "Убрать из избранного" else "В избранное"
    val tint = if (disease.isFavorite) MaterialTheme.colorScheme.primary else
        MaterialTheme.colorScheme.onSurface
    Icon(
        imageVector = imageVector,
        contentDescription = text,
        tint = tint
    )
}
