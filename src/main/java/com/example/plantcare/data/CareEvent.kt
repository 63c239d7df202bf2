package com.example.plantcare.data

/**
 * id defaults to 0 when omitted; date is in epoch milliseconds.
 */
data class CareEvent(
    val id: Int = 0,
    val plantId: Int,
    val type: CareEventType,
    val date: Long,
    val notes: String
)
