/*
 * Lists the four kinds of care event a plant record can log.
 */
package com.example.plantcare.data

enum class CareEventType {
    WATERING,
    FERTILIZING,
    SPRAYING,
    REPOTTING
}
