/*
 * Builds an exit animation that slides the departing screen horizontally to the right, ending
 * where ScreenExitSlideOffset places it, one full width away.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ScreenExitSlide : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
	override fun invoke(
		historyEntryAnimatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
	): ExitTransition {
			// The scope argument is not consulted, so the same rightward slide applies to every
			// entry.
			return slideOutHorizontally(targetOffsetX = ScreenExitSlideOffset)
		}
}
