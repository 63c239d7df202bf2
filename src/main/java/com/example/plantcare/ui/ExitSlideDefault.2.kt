package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideDefault : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
	override fun invoke(
		historyEntryAnimatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
	): ExitTransition {
			// The default target is minus half the width, so a width of 1080 ends at -540, sliding
			// left.
			return slideOutHorizontally()
		}
}
