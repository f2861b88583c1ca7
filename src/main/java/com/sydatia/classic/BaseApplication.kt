/*
 * At onCreate the Application stores itself in a companion property for global access and
 * registers the daily notification channel once. It also owns one shared loading dialog.
 * showLoading and dismissLoading both work on the same loadingDialog field, so at most one spinner
 * from these methods is shown at a time, tied to the activity last passed to showLoading. The
 * channel id is the same string resource AlarmReceiver posts to.
 */
package com.sydatia.classic

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.sydatia.classic.free.R
import preference.PreferenceHelper

class BaseApplication : Application() {
    /**
     * Replaced with a new dialog only when it is missing or no longer showing.
     */
    private var loadingDialog: AppCompatDialog? = null

    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading(activity: Activity?) {
        // With a null or finishing activity nothing happens, because a dialog cannot attach to
        // that window.
        if (activity != null && !activity.isFinishing) {
            if (loadingDialog == null || !loadingDialog!!.isShowing) {
                loadingDialog = AppCompatDialog(activity)
                loadingDialog!!.setCancelable(false)
                loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                loadingDialog?.setContentView(R.layout.progress_loading)
                loadingDialog?.show()
            }
            // Runs whether or not a new dialog was created, so the animation is started again on
            // every call.
            val ivFrameLoading = loadingDialog?.findViewById<ImageView>(R.id.iv_frame_loading)
            // The iv_frame_loading background must be an AnimationDrawable, or this cast throws.
            val frameAnimation = ivFrameLoading?.background as AnimationDrawable
            // Posting defers the start until the view's message queue runs, after the dialog has
            // been shown.
            ivFrameLoading!!.post { startAnimation(frameAnimation) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so code that runs after this point can use baseApplication; reading the
        // lateinit property before this assignment throws.
        baseApplication = this

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val preferences = PreferenceHelper.getPreferences(this)
            // The stored flag limits channel creation to the first launch on O and later.
            if (!preferences.getBoolean("isCreateDailyChanner", false)) {
                val notificationChannel = NotificationChannel(getString(R.string.daliy_noti_id), "Alarm", NotificationManager.IMPORTANCE_MIN)
                notificationChannel.description = "Receive notification about our service's notice"
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
                val editor = PreferenceHelper.getPreferences(this).edit()
                editor.putBoolean("isCreateDailyChanner", true).apply()
            }
        }
    }

    companion object {
        /**
         * The private setter means only this class can assign the instance.
         */
        lateinit var baseApplication: BaseApplication
            private set

        private fun startAnimation(frameAnimation: AnimationDrawable) {
            frameAnimation.start()
        }
    }
}
