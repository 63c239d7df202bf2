/*
 * Launches MainActivity on a tall screen and checks the home menu. It saves a screenshot, confirms
 * that each menu button opens a screen and that back returns home, and checks that the theme
 * toggle flips. Native graphics mode lets view.draw produce real pixels for the screenshot.
 */
package com.example.plantcare

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = TALL_SCREEN)
class HomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val title = "УМНЫЙ УХОД ЗА РАСТЕНИЯМИ"

    /** The README's start command runs this: it launches MainActivity and saves the screen. */
    @Test
    fun startsOnHome() {
        rule.onNodeWithText(title).assertExists()
        // Lets pending composition and layout finish before the view is drawn.
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // FileOutputStream does not create folders, so target/ must already exist in the working
        // directory.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun everyButtonOpensItsScreenAndBackReturnsHome() {
        // Each pair holds a menu button and a text that only the opened screen shows.
        // onNodeWithText matches whole texts by default and needs exactly one match. That is why
        // "Справочник растений" finds the screen title and not the button with the emoji label.
        val screens = listOf(
            "🪴 Мои растения" to "Растений пока нет",
            "📝 Заметки" to "Заметок пока нет",
            "📚 Справочник растений" to "Справочник растений",
            "🤖 Локальная нейросеть" to "Локальная нейросеть",
            "🔍 Диагностика болезней" to "Определить болезнь",
            "💬 AI-ассистент (онлайн)" to "AI-ассистент (онлайн)",
            "☀️ Погода" to "Узнать погоду"
        )
        screens.forEachIndexed { i, (button, mark) ->
            rule.onNodeWithText(button).performClick()
            rule.onNodeWithText(mark).assertExists()
            // Half the screens go back through their arrow, half through the system back.
            if (i % 2 == 0) rule.onNodeWithContentDescription("Назад").performClick() else Espresso.pressBack()
            rule.onNodeWithText(title).assertExists()
        }
    }

    @Test
    fun toggleSwitchesTheme() {
        // The toggle's description changes with each click, so two clicks bring back "Dark mode".
        rule.onNodeWithContentDescription("Dark mode").performClick()
        rule.onNodeWithContentDescription("Light mode").performClick()
        rule.onNodeWithContentDescription("Dark mode").assertExists()
    }
}
