package com.example.plantcare.ai

import com.example.plantcare.util.httpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * OpenAI-style chat completions. The base URL and key come from the system properties
 * plantcare.openai.url and plantcare.openai.key.
 */
class RemoteAiClient(
    private val baseUrl: String = System.getProperty("plantcare.openai.url", "https://api.openai.com/v1"),
    private val apiKey: String = System.getProperty("plantcare.openai.key", "")
) {
    /** [history] holds (role, content) pairs sent before the question. */
    suspend fun sendMessage(history: List<Pair<String, String>>, message: String, systemPrompt: String?): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = buildJsonObject {
                    put("model", "gpt-4o-mini")
                    putJsonArray("messages") {
                        val turns = listOfNotNull(systemPrompt?.let { "system" to it }) + history + ("user" to message)
                        turns.forEach { (role, content) -> addJsonObject { put("role", role); put("content", content) } }
                    }
                }
                val reply = httpRequest("$baseUrl/chat/completions", request.toString(), mapOf("Authorization" to "Bearer $apiKey"))
                Json.parseToJsonElement(reply).jsonObject["choices"]!!.jsonArray[0]
                    .jsonObject["message"]!!.jsonObject["content"]!!.jsonPrimitive.content
            }
        }
}
