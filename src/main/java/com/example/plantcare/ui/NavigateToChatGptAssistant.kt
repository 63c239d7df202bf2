/*
 * Navigation action that pushes the "chatgpt_assistant" route onto the back stack each time it is
 * invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToChatGptAssistant(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("chatgpt_assistant")
	}
}
