/*
 * Builds the exit animation for a screen leaving the navigation host: it slides horizontally out
 * of view, and BackStackExitSlideOffset sets where it ends.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object BackStackExitSlide : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
	override fun invoke(
		historyEntryAnimatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
	): ExitTransition {
			// The scope is not read, so every entry gets the same slide to the right.
			return slideOutHorizontally(targetOffsetX = BackStackExitSlideOffset)
		}
}
