/*
 * Schedules a repeating daily broadcast to AlarmReceiver at the time read from preferences. It
 * picks today or tomorrow so the first trigger is never in the past.
 */
package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sydatia.classic.AlarmReceiver
import java.util.Calendar
import preference.PreferenceHelper

class AlarmScheduler(private val context: Context) {

    /**
     * Sets the daily repeating alarm at the saved NOTI_HOUR:NOTI_MINUTE (8:50 until one is saved).
     * The PendingIntent is the one BootReceiver makes, so a new call replaces the alarm.
     */
    fun scheduleDailyAlarm() {
        val hour = PreferenceHelper.getPreferences(context).getInt("NOTI_HOUR", 8)
        val minute = PreferenceHelper.getPreferences(context).getInt("NOTI_MINUTE", 50)

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // 오늘 시간이 지났으면 내일로 설정
        if (Calendar.getInstance().after(calendar)) {
            // For example, with 8:50 saved and the clock at 9:10, calendar is today at 8:50, which
            // is before now, so it moves to 8:50 tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 and later require a PendingIntent to state its mutability, so FLAG_IMMUTABLE
            // is added there. FLAG_UPDATE_CURRENT reuses any existing PendingIntent for request
            // code 0 and updates its extras.
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, AlarmReceiver::class.java), flags)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
