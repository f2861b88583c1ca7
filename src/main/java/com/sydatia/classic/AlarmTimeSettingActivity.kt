/*
 * Lets the user pick the daily notification time in a TimePickerDialog that opens as soon as the
 * activity is created. The dialog starts at the saved NOTI_HOUR and NOTI_MINUTE, or 8:50 when
 * nothing is saved. Choosing a time stores both values, shows a confirmation toast, reschedules
 * through AlarmScheduler and closes the activity. Dismissing the dialog in any other way also
 * finishes the activity.
 */
package com.sydatia.classic

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TimePicker
import com.sydatia.classic.free.R
import preference.PreferenceHelper
import app.util.AlarmScheduler

class AlarmTimeSettingActivity : BaseActivity() {

    companion object {
        private fun onTimeSet(activity: AlarmTimeSettingActivity, view: TimePicker, hour: Int, minute: Int) {
            // These are the same keys BootReceiver reads, so the chosen time is also used to
            // restore the alarm after a reboot.
            PreferenceHelper.getPreferences(activity).edit().putInt("NOTI_HOUR", hour).apply()
            PreferenceHelper.getPreferences(activity).edit().putInt("NOTI_MINUTE", minute).apply()
            
            // The picker reports a 24-hour hour even though the dialog shows 12-hour mode. Both
            // fields are zero-padded, e.g. 7:05 PM gives "19" and "05".
            val newHour = String.format("%02d", hour)
            val newMinute = String.format("%02d", minute)
            activity.showToast(activity, newHour+"시 "+newMinute+"분 설정")

            AlarmScheduler(activity).scheduleDailyAlarm()

            activity.finish()
        }

        private fun onDismiss(activity: AlarmTimeSettingActivity, dialog: DialogInterface) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_time_setting)
        
        // These defaults match BootReceiver's, so both agree when no time has been saved.
        val defaultHour = PreferenceHelper.getPreferences(this).getInt("NOTI_HOUR", 8)
        val defaultMinute = PreferenceHelper.getPreferences(this).getInt("NOTI_MINUTE", 50)

        // TimePickerDialog.OnTimeSetListener 구현
        val timeSetListener = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            onTimeSet(this, view, hour, minute)
        }

        // 다이얼로그 생성
        val timePickerDialog = TimePickerDialog(
            this,
            timeSetListener,
            defaultHour,
            defaultMinute,
            false
        )
        
        // 외부 터치에 다이얼로그가 닫히지 않도록 설정
        timePickerDialog.setCanceledOnTouchOutside(false)
        
        timePickerDialog.show()

        // 다이얼로그 닫힘 감지
        timePickerDialog.setOnDismissListener { dialog ->
            onDismiss(this, dialog)
        }
    }
}
