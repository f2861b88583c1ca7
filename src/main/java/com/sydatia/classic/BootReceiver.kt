/*
 * Restores the daily alarm after the device boots, because AlarmManager alarms do not survive a
 * reboot. It reads the saved time, defaulting to 8:50, and finds its next occurrence today or
 * tomorrow. It then sets a daily repeating RTC_WAKEUP alarm that sends a broadcast to
 * AlarmReceiver.
 */
package com.sydatia.classic

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar
import preference.PreferenceHelper

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val hour = PreferenceHelper.getPreferences(context).getInt("NOTI_HOUR", 8)
            val minute = PreferenceHelper.getPreferences(context).getInt("NOTI_MINUTE", 50)

            // Today's date with the saved time and zeroed seconds, e.g. today at 08:50:00.000.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // 만약 지정된 시간이 현재 시각보다 이전이라면, 다음 날로 설정
            if (Calendar.getInstance().after(calendar)) {
                // For example, a saved time of 8:50 checked at 10:00 has already passed, so the
                // alarm moves to tomorrow; Calendar rolls over month and year ends.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            val alarmIntent = Intent(context, AlarmReceiver::class.java)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Request code 0 and the same Intent target one PendingIntent, and FLAG_UPDATE_CURRENT
            // updates it in place rather than creating another.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // Repeats every INTERVAL_DAY from the first trigger. On KitKat and later, repeating
            // alarms are inexact, so delivery can drift somewhat from the set minute.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis, // 지정된 시간에 알람 설정
                AlarmManager.INTERVAL_DAY, // 매일 반복
                pendingIntent
            )
        }
    }
}
