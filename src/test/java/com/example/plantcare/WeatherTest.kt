/*
 * Checks the weather screen against a local stub server, and checks the client's parsing and error
 * handling. A system property redirects the screen's requests to the stub, and it is cleared after
 * each test.
 */
package com.example.plantcare

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.example.plantcare.data.Weather
import com.example.plantcare.data.WeatherClient
import com.example.plantcare.data.parseWeather
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class WeatherTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun clearUrl() {
        System.clearProperty("plantcare.weather.url")
    }

    private fun show(city: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(city)
        rule.onNodeWithText("Узнать погоду").performClick()
    }

    @Test
    fun showsTheStandInWeatherPerCityAndAnErrorWhenItIsDown() {
        rule.onNodeWithText("☀️ Погода").performClick()
        Stub("WeatherStub").use { stub ->
            System.setProperty("plantcare.weather.url", stub.url)
            for (city in listOf("Москва", "Казань")) {
                // Fetches the same city from the stub directly, so the expected figures come from
                // its response and are not written into the test.
                val raw = URL(stub.url + "/" + URLEncoder.encode(city, "UTF-8") + "?format=j1").readText()
                // Takes the first "key":"value" pair for the given key in the raw JSON.
                fun figure(key: String) = Regex("\"$key\":\"([^\"]*)\"").find(raw)!!.groupValues[1]
                show(city)
                // Matches the whole line exactly and waits up to 15 s for the request to finish.
                rule.waitForText("Температура: ${figure("temp_C")} °C", substring = false)
                rule.onNodeWithText("Влажность: ${figure("humidity")} %").assertExists()
                rule.onNodeWithText("Условия: ${figure("value")}").assertExists()
            }
        }
        // The stub is closed but the property still points at its port, so this request fails.
        show("Москва")
        rule.waitForText("Ошибка: ")
    }

    @Test
    fun clientReadsTheCurrentConditionAndFailsOnAnErrorStatus() {
        val sample = """{"current_condition":[{"FeelsLikeC":"-3","temp_C":"1","humidity":"93",
            "weatherDesc":[{"value":"Light snow"}],"lang_ru":[{"value":"Небольшой снег"}]}],
            "weather":[{"maxtempC":"2"}]}"""
        // Only temp_C, humidity and the weatherDesc value are taken; the lang_ru description,
        // FeelsLikeC and the weather array are ignored.
        assertEquals(Weather("1", "93", "Light snow"), parseWeather(sample))
        Stub("WeatherStub").use { stub ->
            val result = runBlocking { WeatherClient(stub.url).current(" ") }
            assertEquals("HTTP 404", result.exceptionOrNull()?.message)
        }
    }
}
