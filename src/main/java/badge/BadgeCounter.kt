/*
 * Sets the launcher icon badge number by passing the count straight to ShortcutBadger.
 */
package badge

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

object BadgeCounter {
    // 런처 아이콘 배지 숫자 표시 (0 이면 배지 제거)
    fun applyCount(context: Context, count: Int) {
        ShortcutBadger.applyCount(context, count)
    }
}
