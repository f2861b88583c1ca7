package com.sydatia.classic

import androidx.activity.OnBackPressedCallback

/**
 * It is enabled from construction, so it consumes every back press it receives.
 */
class SplashBackCallback() : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back presses are ignored while the splash screen is shown.
    }
}
