/*
 * Describes a plant by name, type and notes; id defaults to zero when none is given.
 */
package com.example.plantcare.data

data class Plant(
    val id: Int = 0,
    val name: String,
    val type: String,
    val notes: String
)
