/*
 * Handles the daily alarm broadcast. onReceive builds a PendingIntent that opens SplashActivity,
 * posts a notification with it when the "IsReceiveDaily" preference allows, and then adds one to a
 * badge count. The count lives in a companion-object field, so every receiver instance in the
 * process shares one value, and each new total is passed to BadgeCounter. Every notification uses
 * id 0, so a new one replaces the last instead of stacking.
 */
package com.sydatia.classic

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import badge.BadgeCounter
import com.sydatia.classic.free.R
import preference.PreferenceHelper

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Held only in memory and starts at 0; nothing here reads it from or writes it to
         * preferences.
         */
        private var alarmCount = 0


        fun countAlarm(context: Context) {
            addToBadgeCount(context)
        }

        private fun addToBadgeCount(context: Context) {
            // Increments and then pushes the new total, e.g. a count of 2 becomes 3 and applyCount
            // receives 3.
            setAlarmCount(getAlarmCount() + 1)
            BadgeCounter.applyCount(context, getAlarmCount())
        }

        fun getAlarmCount(): Int {
            return alarmCount
        }

        fun setAlarmCount(alarmCount: Int) {
            this.alarmCount = alarmCount
        }
    }

    /**
     * Picks the builder by API level. On O and later the platform builder must name a channel, and
     * it uses the daliy_noti_id string that BaseApplication registers as a channel. Below O there
     * are no channels, so NotificationCompat sets the priority instead.
     */
    private fun showNotification(
        context: Context,
        contentTitle: String,
        contentText: String,
        pendingIntent: PendingIntent?
    ) {
        val color = ContextCompat.getColor(context, R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.daliy_noti_id)
            val notification = Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id 0 makes each daily notification replace the one before it.
            notificationManager.notify(0, notification)
        } else {
            val notification = NotificationCompat.Builder(context)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(0, notification)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onReceive(context: Context, intent: Intent) {
        // On S and later a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used.
        // Older versions take FLAG_UPDATE_CURRENT, which is why the lint warning is suppressed.
        // Request code 0 with the same Intent reuses a single PendingIntent.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, Intent(
                context,
                SplashActivity::class.java
            ), PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, Intent(
                context,
                SplashActivity::class.java
            ), PendingIntent.FLAG_UPDATE_CURRENT)
        }
        
        // A missing preference counts as enabled, so notifications appear until the user turns
        // them off.
        if (PreferenceHelper.getPreferences(context).getBoolean("IsReceiveDaily", true)) {
            showNotification(
                context,
                context.getString(R.string.app_name),
                "오늘도 하루에 10분 클래식의 여유를",
                pendingIntent
            )
        }
        // Runs even when the notification was skipped, so the badge still counts every alarm.
        countAlarm(context)
    }
}
