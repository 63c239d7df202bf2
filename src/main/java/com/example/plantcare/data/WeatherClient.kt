package com.example.plantcare.data

import com.example.plantcare.util.httpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLEncoder

data class Weather(val temperature: String, val humidity: String, val conditions: String)

/**
 * Current weather from a wttr.in-style JSON service (GET {base}/{city}?format=j1, no key). The
 * base URL comes from the system property plantcare.weather.url.
 */
class WeatherClient(private val baseUrl: String = System.getProperty("plantcare.weather.url", "https://wttr.in")) {
    suspend fun current(city: String): Result<Weather> = withContext(Dispatchers.IO) {
        runCatching {
            val path = URLEncoder.encode(city.trim(), "UTF-8").replace("+", "%20")
            parseWeather(httpRequest("$baseUrl/$path?format=j1"))
        }
    }
}

internal fun parseWeather(json: String): Weather {
    val now = Json.parseToJsonElement(json).jsonObject["current_condition"]!!.jsonArray[0].jsonObject
    fun field(name: String) = now[name]!!.jsonPrimitive.content
    return Weather(
        temperature = field("temp_C"),
        humidity = field("humidity"),
        conditions = now["weatherDesc"]!!.jsonArray[0].jsonObject["value"]!!.jsonPrimitive.content
    )
}
