package com.example.plantcare.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferencePlant(
    val commonName: String,
    val latinName: String,
    val family: String,
    val region: String,
    val appDiagnosticsSupported: Boolean = false,
    val care: String = ""
)
