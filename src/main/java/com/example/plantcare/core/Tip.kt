/*
 * Pairs a plant name with a care tip for serialization.
 */
package com.example.plantcare.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so decoding succeeds even when its key is missing.
 */
@Serializable
data class Tip(
    val plant: String = "",

    @SerialName("care_tip")
    val careTip: String = ""
)
