/*
 * Supplies a default horizontal slide-out as an exit transition, usable wherever a function from a
 * navigation transition scope to ExitTransition is expected.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitSlideDefault : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With the library default offset, content leaves toward the left, ending half a width
        // off: on 1080 pixels, at -540.
        return slideOutHorizontally()
    }
}
