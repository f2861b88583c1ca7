package com.sydatia.classic

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

// Keeps the bar from being dismissed by swiping.
class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
    /**
     * Returning false for every child means a swipe never dismisses the bar.
     */
    override fun canSwipeDismissView(child: View): Boolean {
        return false
    }
}
