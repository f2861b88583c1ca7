/*
 * Shared helpers for activities: a short toast, hiding the status bar and a connectivity check.
 * Each one picks the API that fits the running Android version.
 */
package com.sydatia.classic

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * 공통 Activity 기능 (토스트, 상태바 숨김, 네트워크 확인)
 */
open class BaseActivity : AppCompatActivity() {

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    // Hides the status bar the same way the quiz screen does.
    fun setImmersiveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // getInsetsController may return null, and the ?. call then leaves the status bar
            // shown.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo makes the comparison false, so having no network returns false
        // rather than throwing.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
