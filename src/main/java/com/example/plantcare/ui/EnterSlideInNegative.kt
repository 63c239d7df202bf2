/*
 * Supplies an enter transition that slides content in from fully off the left edge, ignoring the
 * scope argument so every route pair animates alike.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterSlideInNegative : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset is minus the full width, so on a 1080-pixel-wide screen content travels from
        // -1080 to 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
