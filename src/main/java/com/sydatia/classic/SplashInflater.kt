/*
 * Gives the base activity a function that inflates the splash screen's binding.
 */
package com.sydatia.classic

import android.view.LayoutInflater
import app.binding.SplashBinding

internal object SplashInflater : Function1<LayoutInflater, SplashBinding> {
    override fun invoke(inflater: LayoutInflater): SplashBinding = SplashBinding.inflate(inflater)
}
