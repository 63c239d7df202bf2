package com.example.plantcare.data

import android.content.Context
import kotlinx.serialization.json.Json

/** Decodes a JSON list shipped in src/main/assets. */
inline fun <reified T> readAssetList(context: Context, name: String): List<T> =
    context.assets.open(name).bufferedReader().use { Json.decodeFromString<List<T>>(it.readText()) }
