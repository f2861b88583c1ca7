/*
 * Returns the context's default SharedPreferences, the same store the tests also open through
 * PreferenceManager, so either path sees one set of values.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's settings live in the default shared preferences, where the quiz also saves its scores.
 */
object PreferenceHelper {
    fun getPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
