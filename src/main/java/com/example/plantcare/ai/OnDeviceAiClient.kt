package com.example.plantcare.ai

import android.content.Context
import com.example.plantcare.core.Tip
import com.example.plantcare.data.readAssetList

/** Answers from the local reference of care tips: the tip of the first plant the question names. */
class OnDeviceAiClient(private val context: Context) {
    fun sendMessage(history: List<Pair<String, String>>, message: String, systemPrompt: String?): Result<String> =
        runCatching {
            val tip = readAssetList<Tip>(context, "tips.json")
                .firstOrNull { it.plant.isNotBlank() && message.contains(it.plant, ignoreCase = true) }
                ?: throw NoSuchElementException("no tip for \"$message\"")
            "[Справочник] ${tip.plant}: ${tip.careTip}"
        }
}
