/*
 * Hands BadgeCounter a count of zero for the activity that opened the app.
 */
package launch

import android.app.Activity
import badge.BadgeCounter

object LaunchHelper {
    // 앱을 열면 알람이 올린 배지를 지움
    fun onLaunch(activity: Activity) {
        BadgeCounter.applyCount(activity, 0)
    }
}
