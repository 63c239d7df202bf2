package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideDefault : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
	override fun invoke(
		historyEntryAnimatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
	): EnterTransition {
			// The default initial offset is minus half the width: a width of 1080 starts at -540
			// and slides in from the left.
			return slideInHorizontally()
		}
}
