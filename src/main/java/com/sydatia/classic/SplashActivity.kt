/*
 * Shows a full-screen splash that fades in one icon, then opens MainActivity only if
 * isNetworkAvailable() returns true when the fade ends or is cancelled. Back presses are
 * swallowed, so if that check fails the screen stays.
 */
package com.sydatia.classic

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import app.binding.SplashBinding
import ui.base.BaseBindingActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<SplashBinding>(SplashInflater) {

    lateinit var animatorSet: AnimatorSet

    private val backCallback = SplashBackCallback()

    /**
     * finish() drops the splash from the back stack, so Back in MainActivity does not return here.
     */
    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    @SuppressLint("Recycle")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            }

            else -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
        animatorSet = AnimatorSet()

        // Four evenly spaced alpha keyframes over 1500 ms give three steps of about 500 ms each: 0
        // to 0.5, 0.5 to 0.75, and 0.75 to 1.
        animatorSet.playTogether(ObjectAnimator.ofFloat(binding.icNoti, "alpha", 0.0f, 0.5f, 0.75f, 1.0f))
        animatorSet.duration = 1500
        animatorSet.start()

        // Adding the listener after start() still works because the end event comes on a later
        // frame, about 1500 ms on.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                if (isNetworkAvailable()) goToMain()
            }

            override fun onAnimationCancel(animator: Animator) {
                if (isNetworkAvailable()) goToMain()
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })


        onBackPressedDispatcher.addCallback(this, backCallback)
    }
}
