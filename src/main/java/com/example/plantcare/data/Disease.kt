package com.example.plantcare.data

import kotlinx.serialization.Serializable

@Serializable
data class Disease(
    val id: Int,
    val name: String,
    val symptoms: String,
    val treatment: String,
    val isFavorite: Boolean = false
)
