/*
 * Drives the daily reminder under Robolectric: the drawer switch and its notification permission,
 * the time picker, the receiver's notification and count, and rescheduling after a boot. The tests
 * read the keys IsReceiveDaily, NOTI_HOUR and NOTI_MINUTE straight from the default
 * SharedPreferences. They check scheduling through the shadow AlarmManager's list and posting
 * through the shadow NotificationManager.
 */
package com.sydatia.classic

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.preference.PreferenceManager
import com.sydatia.classic.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications = shadowOf(manager)

    /**
     * Reads epoch millis back as local hour and minute, so a trigger at 07:05 today or tomorrow
     * compares equal to 7 to 5 whatever the date.
     */
    private fun hourMinute(millis: Long): Pair<Int, Int> =
        Calendar.getInstance().apply { timeInMillis = millis }.let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }

    @Test
    fun drawerSwitchOffSavesItTurnsTheBellOffAndSilencesTheAlarm() {
        // Granted before setup, since the next test shows the switch starts unchecked when the
        // permission is missing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.dailySwitch.isChecked)

        main.dailySwitch.performClick()
        assertFalse(prefs.getBoolean("IsReceiveDaily", true))
        assertEquals(R.drawable.ic_turn_off_bell, shadowOf(main.dailyAlarmItem.icon).createdFromResId)

        // With IsReceiveDaily false the receiver posts nothing, even when called directly.
        AlarmReceiver().onReceive(app, Intent())
        assertEquals(0, notifications.size())

        main.dailySwitch.performClick()
        assertTrue(prefs.getBoolean("IsReceiveDaily", false))
        assertEquals(R.drawable.ic_turn_on_bell, shadowOf(main.dailyAlarmItem.icon).createdFromResId)
    }

    @Test
    fun deniedNotificationsTurnTheSwitchBackOffWithoutAskingAgainOrForgettingTheChoice() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(main.dailySwitch.isChecked)

        main.dailySwitch.performClick()
        // The click asks for the permission instead of turning on, and the denial is fed back as
        // the system would deliver it.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertFalse(main.dailySwitch.isChecked)
        // The same request object means no second prompt followed the denial.
        assertSame(request, shadowOf(main).lastRequestedPermission)
        // The saved choice stays true while only the switch is turned back off.
        assertTrue(prefs.getBoolean("IsReceiveDaily", false))
    }

    @Test
    fun pickingATimeSavesItToastsAndSetsTheDailyAlarm() {
        val activity = Robolectric.buildActivity(AlarmTimeSettingActivity::class.java).setup().get()
        // The picker opens by itself when the activity starts, preset to 8:50.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(8 to 50, shadowOf(dialog).hourOfDay to shadowOf(dialog).minute)

        dialog.updateTime(7, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work the click posted to the main looper, such as the toast.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("07시 05분 설정", ShadowToast.getTextOfLatestToast())
        assertEquals(7, prefs.getInt("NOTI_HOUR", 0))
        // Exactly one repeating alarm, one day apart, at the picked local time.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(7 to 5, hourMinute(alarm.triggerAtMs))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun alarmNotifiesOnItsChannelCountsUpAndTheAppsStartResetsTheCount() {
        // The count lives on AlarmReceiver itself, so it is zeroed first to make the later value
        // exactly 2.
        AlarmReceiver.setAlarmCount(0)
        AlarmReceiver().onReceive(app, Intent())
        AlarmReceiver().onReceive(app, Intent())

        // Two alarms leave one notification, so the second replaces the first while the count
        // still rises to 2.
        val notification = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.daliy_noti_id), notification.channelId)
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals("오늘도 하루에 10분 클래식의 여유를", shadowOf(notification).contentText)
        assertEquals(SplashActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(manager.getNotificationChannel(notification.channelId) != null)
        assertEquals(2, AlarmReceiver.getAlarmCount())

        // Starting the main screen brings the count back to 0.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, AlarmReceiver.getAlarmCount())
    }

    @Test
    fun afterABootTheAlarmReplacesTheOneSetAtTheSavedTimeTomorrowIfPassed() {
        // A saved time one minute ago has already passed today, so the boot reschedule must go to
        // tomorrow. For example, at 10:30 the test saves 10:29, and the alarm fires about 23 h 59
        // min later, inside the 23 to 24 hour window checked below.
        val passed = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        prefs.edit().putInt("NOTI_HOUR", passed.get(Calendar.HOUR_OF_DAY))
            .putInt("NOTI_MINUTE", passed.get(Calendar.MINUTE)).apply()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarm = alarms.scheduledAlarms.single()
        val waitMillis = alarm.triggerAtMs - System.currentTimeMillis()
        assertEquals(passed.get(Calendar.HOUR_OF_DAY) to passed.get(Calendar.MINUTE), hourMinute(alarm.triggerAtMs))
        assertTrue(waitMillis > 23 * 3600_000L && waitMillis <= 24 * 3600_000L)

        // Two minutes ahead is still to come today, so the alarm lands under an hour away.
        // single() shows the second boot replaced the first alarm rather than adding one.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        prefs.edit().putInt("NOTI_HOUR", soon.get(Calendar.HOUR_OF_DAY))
            .putInt("NOTI_MINUTE", soon.get(Calendar.MINUTE)).apply()
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(alarms.scheduledAlarms.single().triggerAtMs - System.currentTimeMillis() < 3600_000L)
    }
}
