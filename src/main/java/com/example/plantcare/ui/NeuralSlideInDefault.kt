/*
 * Builds a navigation enter transition using slideInHorizontally with its default initial offset,
 * which starts content half its width to the left, for example -200 for 400.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object NeuralSlideInDefault : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally()
}
