/*
 * Opens the drawer's items and checks what leaves the app. That covers the error-report email,
 * sharing to KakaoTalk or an install prompt, and store dialogs for the recommended and paid apps
 * with an https fallback. The back-twice exit and the loading dialog are checked too. Robolectric
 * records started intents instead of launching them, so each check reads the activity's next
 * started intent. Installed apps are faked through the shadow package manager.
 */
package com.sydatia.classic

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sydatia.classic.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The drawer's outward actions, back-twice exit and the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class DrawerActionsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy so a test can fake installed apps or turn on activity checks before the main screen is
     * created.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val store = "https://play.google.com/store/apps/details?id="

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [pkg] handle [filter], so startActivity resolves to it. */
    private fun install(pkg: String, filter: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Main")
        // The component has to be known to the package manager before a filter can be attached to
        // it.
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    private fun drawer(item: Int): AlertDialog? {
        main.binding.navigationView.menu.performIdentifierAction(item, 0)
        // getLatestDialog returns the last dialog shown during the test, so null means no dialog
        // has appeared at all.
        return ShadowDialog.getLatestDialog() as AlertDialog?
    }

    /** Taps [button] of the dialog the drawer [item] opens, and returns the address then opened. */
    private fun tap(item: Int, button: Int): String? {
        drawer(item)!!.getButton(button).performClick()
        // Runs what the button click posted before the started intent is read; null comes back
        // when nothing was started.
        idle()
        return shadowOf(main).nextStartedActivity?.dataString
    }

    @Test
    fun errorReportSendsAnEmailWithTheAppVersionDeviceAndOs() {
        main.binding.navigationView.menu.performIdentifierAction(R.id.email, 0)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("클래식 음악사"))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body must hold the version name, the device model and the Android release.
        listOf("1.1.2", Build.MODEL, Build.VERSION.RELEASE).forEach { assertTrue(it, body.contains(it)) }
    }

    @Test
    fun shareSendsTheTextToKakaoTalkWhenItIsInstalled() {
        // A launcher entry for com.kakao.talk is enough for the share to treat it as installed.
        install("com.kakao.talk", IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertNull(drawer(R.id.share))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload needs API 33 or later.
        val msg = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.kakao.talk", msg.`package`)
        assertTrue(msg.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store + "com.sydatia.classic.free"))
    }

    @Test
    fun shareWithoutKakaoTalkAsksToInstallIt() {
        val message = drawer(R.id.share)!!.findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("카카오톡 설치가 필요합니다.", message)
        assertEquals("market://details?id=com.kakao.talk", tap(R.id.share, DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun recommendedAppAndPaidVersionDialogsOpenTheStoreOrClose() {
        val dialog = drawer(R.id.rmd01)!!
        assertEquals(app.getString(R.string.menu_recommend_alter_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals("market://details?id=com.sydatia.histroyofart.free", tap(R.id.rmd01, DialogInterface.BUTTON_POSITIVE))
        assertEquals("market://details?id=com.sydatia.classic.paid", tap(R.id.paid, DialogInterface.BUTTON_POSITIVE))
        // Cancel starts nothing and closes the dialog, which is still the latest one shown.
        assertNull(tap(R.id.paid, DialogInterface.BUTTON_NEGATIVE))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun storeLinksFallBackToHttpsWithoutAStoreApp() {
        shadowOf(app).checkActivities(true) // market: now resolves to nothing and throws
        // A browser for https links is the only handler left, so each tap must land on the https
        // store page.
        install("com.browser", IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        assertEquals(store + "com.kakao.talk", tap(R.id.share, DialogInterface.BUTTON_POSITIVE))
        assertEquals(store + "com.sydatia.myth.free", tap(R.id.rmd02, DialogInterface.BUTTON_POSITIVE))
        assertEquals(store + "com.sydatia.classic.paid", tap(R.id.paid, DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun backOnceWarnsAndAgainClosesTheApp() {
        // The first press only warns; a second press within two seconds finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backAfterTwoSecondsOnlyWarnsAgain() {
        main.onBackPressedDispatcher.onBackPressed()
        Thread.sleep(2100) // the app reads System.currentTimeMillis, which Robolectric does not advance
        main.onBackPressedDispatcher.onBackPressed()
        // The second press came after the window, so it warned again rather than closing.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
    }

    @Test
    fun loadingDialogPlaysItsAnimationThenGoes() {
        // showLoading and dismissLoading belong to the Application subclass, which is why the app
        // object is cast.
        val base = app as BaseApplication
        base.showLoading(main)
        // Idled so the dialog's show and animation start have run before they are checked.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue((dialog.findViewById<ImageView>(R.id.iv_frame_loading).background as AnimationDrawable).isRunning)
        base.dismissLoading()
        assertFalse(dialog.isShowing)
    }
}
