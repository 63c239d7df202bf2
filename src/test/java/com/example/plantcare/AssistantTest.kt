/*
 * Drives the assistant screens of MainActivity under Robolectric and also checks the assistant
 * clients directly. Chat tests type into the input field, press send and wait for the reply text.
 * The remote mode is pointed at a local stub server through a system property. That property is
 * cleared after each test so it cannot carry over into the next one.
 */
package com.example.plantcare

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.example.plantcare.ai.OnDeviceAiClient
import com.example.plantcare.ai.RemoteAiClient
import com.example.plantcare.util.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class AssistantTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun clearUrl() {
        System.clearProperty("plantcare.openai.url")
    }

    /**
     * hasSetTextAction must match exactly one node, so the screen must have a single input field.
     * The answer is matched as a substring for up to 15 s.
     */
    private fun ask(question: String, answer: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(question)
        rule.onNodeWithText("Отправить").performClick()
        rule.waitForText(answer)
    }

    @Test
    fun onlineAssistantAnswersInBothModesCopiesAndClears() {
        rule.onNodeWithText("💬 AI-ассистент (онлайн)").performClick()
        ask("Как ухаживать за фикусом?", "[Справочник] Фикус: Яркий рассеянный свет")
        rule.onNodeWithText("Копировать").performClick()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.startsWith("[Справочник] Фикус"))
        ask("Баобаб", "[Справочник] Нет записи для: \"Баобаб\".")

        // Switches to the second mode, which sends its requests to the stub; the stub's reply
        // quotes the question back.
        rule.onNodeWithText("OpenAI").performClick()
        Stub("ChatStub").use { stub ->
            System.setProperty("plantcare.openai.url", stub.url + "/v1")
            ask("Когда пересаживать кактус?", "Стенд получил вопрос «Когда пересаживать кактус?»")
        }
        // The stub has been stopped by this point, so the request fails and the error prefix is
        // shown.
        ask("Ещё вопрос", "Ошибка: ")
        rule.onNodeWithText("Очистить").performClick()
        // Clearing the chat leaves the greeting in place.
        rule.onNodeWithText("Здравствуйте!", substring = true).assertExists()
    }

    @Test
    fun localAssistantShowsItsErrorTextAndSettingsKeepTheBackend() {
        rule.onNodeWithText("🤖 Локальная нейросеть").performClick()
        ask("Баобаб", "Нет записи для: \"Баобаб\". Попробуйте другое слово.")
        rule.onNodeWithContentDescription("Настройки").performClick()
        rule.onNodeWithText("Модель: отсутствует").assertExists()
        rule.onNodeWithText("Облако (опц.)").performClick()
        Espresso.pressBack()
        rule.onNodeWithText("Локальная нейросеть").assertExists()
        rule.onNodeWithContentDescription("Настройки").performClick()
        // The option that is already chosen is disabled, and the choice is stored in Prefs as
        // "REMOTE".
        rule.onNodeWithText("Облако (опц.)").assertIsNotEnabled()
        assertEquals("REMOTE", Prefs.getBackend(context))
    }

    @Test
    fun tipsMatchThePlantNamedInAnyCase() {
        val client = OnDeviceAiClient(context)
        // Here sendMessage returns a Result directly. The match ignores case, and a plant without
        // a tip gives a failure.
        assertTrue(client.sendMessage(emptyList(), "ЧТО С КАКТУСОМ?", null).getOrThrow().contains("Кактус"))
        assertTrue(client.sendMessage(emptyList(), "роза", null).isFailure)
    }

    @Test
    fun remoteClientFailsWithTheStatusCode() {
        Stub("ChatStub").use { stub ->
            val result = runBlocking { RemoteAiClient(stub.url + "/wrong", "").sendMessage(emptyList(), "вопрос", "система") }
            // The message has the same "HTTP <code>" form that httpRequest throws.
            assertEquals("HTTP 404", result.exceptionOrNull()?.message)
        }
    }
}
