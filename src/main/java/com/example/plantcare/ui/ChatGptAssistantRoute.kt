/*
 * Supplies the content for the assistant destination: it shows the assistant screen and gives it a
 * back action that pops the navigation back stack.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ChatGptAssistantRoute(private val navController: NavHostController) {
	@Composable
	operator fun invoke(
		animatedContentScope: AnimatedContentScope,
		navBackStackEntry: NavBackStackEntry
	) {
			// A new action is built on each composition, and each one wraps the same controller.
			ChatGPTAssistantScreen(
				PopBackStackAction(navController)
			)
		}
}
