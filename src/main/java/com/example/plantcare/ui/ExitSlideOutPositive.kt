/*
 * Supplies an exit transition that slides content fully off the right edge, ignoring the scope
 * argument so every route pair animates alike.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitSlideOutPositive : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target is plus the full width, so on a 1080-pixel-wide screen content travels from 0
        // to 1080.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
