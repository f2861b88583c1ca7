/*
 * Starts the app from a launcher intent and follows the splash into the main screen. It prints the
 * title, era tabs, first composer rows, drawer-header scores and visible drawer items. It then
 * asserts the title, the three era tabs and that Vivaldi heads the first list. A second test
 * removes the active network and checks that the splash then goes nowhere.
 */
package com.sydatia.classic

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydatia.classic.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as the launcher does and prints what the main screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Builds the same MAIN/LAUNCHER intent a home screen sends, then advances the main looper 1.6
     * s of virtual time so the splash's delayed fade and hand-off have run.
     */
    private fun launchSplash(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return splash
    }

    @Test
    fun splashFadesInThenMainShowsThreeErasOfComposers() {
        val splash = launchSplash()
        assertEquals(1f, splash.binding.icNoti.alpha)
        // Under Robolectric the started intent is only recorded, so the test builds MainActivity
        // from it.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.binding.tabLayout
        // The first fragment's root view is the list of the first era tab.
        val list = main.supportFragmentManager.fragments[0].view as RecyclerView
        // A RecyclerView creates no child rows until measured and laid out, so it is given a 1080
        // by 4000 pixel area to fill.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        val header = main.binding.navigationView.getHeaderView(0)
        println("title: " + main.supportActionBar!!.title)
        println("tabs: " + (0 until tabs.tabCount).joinToString(" / ") { tabs.getTabAt(it)!!.text!! })
        rows.forEach { println("  " + it) }
        println("header: 최고 점수 " + header.findViewById<TextView>(R.id.tvBestScore).text + ", 최고 연속 정답 " + header.findViewById<TextView>(R.id.tvCorrectSeries).text)
        println("drawer: " + (0 until main.binding.navigationView.menu.size()).map { main.binding.navigationView.menu.getItem(it) }
            .filter { it.isVisible }.joinToString(", ") { it.title!! })

        assertEquals("클래식 음악사", main.supportActionBar!!.title)
        assertEquals(listOf("바로크 음악", "고전파 음악", "낭만파 음악"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue(rows.size >= 3)
        assertTrue(rows[0].contains("비발디"))
    }

    @Test
    fun withoutNetworkTheSplashStays() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the splash must neither start MainActivity nor finish.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = launchSplash()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(!splash.isFinishing)
    }
}
