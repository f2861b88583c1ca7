/*
 * Runs the main screen: a drawer menu, a three-tab pager of music periods, a daily alarm switch
 * inside the drawer, and an exit that needs two back presses. The alarm switch saves the user's
 * choice under "IsReceiveDaily", and updateDailyAlarmState shows that choice combined with the
 * notification permission. The settingSwitch flag keeps those programmatic updates from reaching
 * the switch listener. A permission result runs the same update, so the switch stays in line with
 * what was granted. Drawer items open other activities, a mail or share intent, or dialogs that
 * send the user to a store listing. onResume rebuilds the drawer header with the saved quiz
 * records.
 */
package com.sydatia.classic

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.list.ViewPagerAdapter
import ui.base.BaseBindingActivity
import com.sydatia.classic.free.R
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.MainActivityBinding
import fragment.BaroqueFragment
import fragment.ClassicalFragment
import fragment.RomanticFragment
import launch.LaunchHelper
import preference.PreferenceHelper
import app.util.AlarmScheduler

class MainActivity : BaseBindingActivity<MainActivityBinding>(MainActivityBinding::inflate) {

    // 컴포넌트(부품)
    lateinit var mDrawerToggle : ActionBarDrawerToggle
    lateinit var menu : Menu
    lateinit var dailyAlarmItem : MenuItem
    var actionView : View? = null
    /**
     * Holds the time in ms of the last press that showed the exit toast; starting at 0 means the
     * first press always shows the toast.
     */
    private var backPressTime : Long = 0
    /**
     * Kept so the toast can be cancelled when the second press finishes the activity.
     */
    private var backToast : Toast? = null
    /**
     * onRequestPermissionsResult only handles results that carry this code.
     */
    private val notificationRequestCode = 1229
    /**
     * Indexed by tab position, so this order must match the order in which setupViewPager adds the
     * fragments.
     */
    private val musicGenres = arrayOf("바로크 음악", "고전파 음악", "낭만파 음악")
    lateinit var dailySwitch : SwitchCompat
    /**
     * True while updateDailyAlarmState sets the switch, so the listener does not take that for the
     * user's choice.
     */
    private var settingSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setImmersiveMode()

        // Raises the drawer above its sibling views so it draws over the content and takes touches
        // there.
        binding.navigationView.bringToFront()
        mDrawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.app_name)

        // Matches the toggle's indicator to the drawer's current state; as a drawer listener it
        // then follows every open and close.
        mDrawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(mDrawerToggle)

        setupViewPager()

        // 메뉴 접근
        menu = binding.navigationView.menu
        dailyAlarmItem = menu.findItem(R.id.daliy_alarm)
        actionView = dailyAlarmItem.actionView
        // The cast throws if the item has no action view or the switch id is absent, because the
        // safe call then gives null.
        dailySwitch = actionView?.findViewById<SwitchCompat>(R.id.dailyAlarmSwitch) as SwitchCompat

        // 알람 상태 설정
        updateDailyAlarmState()

        // Each change asks for permission, which does nothing below API 33 or once granted, then
        // saves the choice. When switched on, the switch stays checked even if the request is
        // later denied, until the permission result runs updateDailyAlarmState and unchecks it.
        // When switched off, updateDailyAlarmState rewrites the switch to false under the guard
        // flag.
        dailySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (settingSwitch) return@setOnCheckedChangeListener
            // 알림 제어
            requestNotificationPermission()

            if (isChecked) {
                PreferenceHelper.getPreferences(this).edit().putBoolean("IsReceiveDaily", true).apply()
                binding.navigationView.menu.findItem(R.id.daliy_alarm)
                    .setIcon(R.drawable.ic_turn_on_bell)
            } else {
                PreferenceHelper.getPreferences(this).edit().putBoolean("IsReceiveDaily", false).apply()
                updateDailyAlarmState()
                binding.navigationView.menu.findItem(R.id.daliy_alarm)
                    .setIcon(R.drawable.ic_turn_off_bell)
            }
        }

        // The menu entry that leads to the app's notification settings is only shown on API 33 and
        // above, where notifications need a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 13버전 알람설정
            menu.findItem(R.id.alarm_setting).isVisible = true
        }

        // Returning false at the end keeps the tapped item from being shown as selected in the
        // drawer.
        binding.navigationView.setNavigationItemSelectedListener {item ->
            when(item.itemId) {
                R.id.common_sense -> startActivity(Intent(this, ClassicTermActivity::class.java))
                R.id.mustClassic -> startActivity(Intent(this, MustClassicListActivity::class.java))
                R.id.quiz -> startActivity(Intent(this, ClassicQuizActivity::class.java))
                R.id.jafeeltime -> {
                    openJafeelTime()
                }
                R.id.terms -> startActivity(Intent(this, TermsActivity::class.java))
                R.id.time_setting -> startActivity(Intent(this, AlarmTimeSettingActivity::class.java))
                R.id.video -> startActivity(Intent(this, VideoListActivity::class.java))
                R.id.alarm_setting -> showNotificationSettingDialog()
                // The word becomes part of a package id, e.g. "myth" opens the listing for
                // com.sydatia.myth.free.
                R.id.rmd01 -> { showRecommendDialog("histroyofart") }
                R.id.rmd02 -> { showRecommendDialog("myth") }
                R.id.rmd03 -> { showRecommendDialog("idiom") }
                R.id.email -> {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "plain/Text"
                    val address =
                        arrayOf("support@mail.example") // 수신할 이메일
                    val title = "<'${getString(R.string.app_name)}' 오류 신고>" // 기본 제목

                    // 기본 내용
                    val content = ("앱 버전 (AppVersion):1.1.2\n"
                            + "기기명 (Device):" + Build.MODEL + "\n"
                            + "안드로이드 OS (Android OS):" + Build.VERSION.RELEASE + "\n"
                            + "내용 (Content):" + "\n")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, address)
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    emailIntent.putExtra(Intent.EXTRA_TEXT, content)
                    // This replaces the earlier type, so the intent goes out as message/rfc822.
                    emailIntent.type = "message/rfc822"
                    startActivity(emailIntent)
                }
                R.id.share -> {
                    // The launch intent is only used to check that this messaging package is
                    // installed. If it is, a plain-text share aimed at that package goes through a
                    // chooser; otherwise a dialog offers its store page.
                    val intent: Intent? = packageManager.getLaunchIntentForPackage("com.kakao.talk")
                    if (intent != null) {
                        val msg = Intent()
                        msg.action = Intent.ACTION_SEND
                        msg.type = "text/plain"
                        msg.setPackage("com.kakao.talk")
                        msg.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "클래식 음악사\n"
                        )
                        msg.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n베스트 클래식으로 알아보는 서양 음악사."
                                    + "\n\nhttps://play.google.com/store/apps/details?id=" + packageName
                        )
                        startActivity(Intent.createChooser(msg, "공유"))
                    } else {
                        AlertDialog.Builder(this)
                            .setMessage("카카오톡 설치가 필요합니다.")
                            .setPositiveButton(
                                "설치"
                            ) { dialog: DialogInterface?, which: Int ->
                                val uri: Uri =
                                    Uri.parse("market://details?id=" + "com.kakao.talk")
                                // The market: link needs a store app; if none handles it, the same
                                // listing opens as an https page.
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                                } catch (e: ActivityNotFoundException) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW, Uri.parse(
                                                ("https://play.google.com/store/apps/details?id="
                                                        + "com.kakao.talk")
                                            )
                                        )
                                    )
                                }
                            }
                            .create().show()
                    }
                }
                // The paid edition's listing opens with the same fallback from market: to https.
                R.id.paid -> {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.menu_paid_alert_title))
                        .setMessage("해당앱을 설치하기 위해서는 구글 플레이로 이동해야 합니다.")
                        .setPositiveButton(
                            "바로가기"
                        ) { dialog: DialogInterface?, which: Int ->
                            val uri: Uri =
                                Uri.parse("market://details?id=" + "com.sydatia.classic.paid")
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(
                                            "https://play.google.com/store/apps/details?id="
                                                    + "com.sydatia.classic.paid"
                                        )
                                    )
                                )
                            }
                        }
                        .setNegativeButton(
                            "다음에"
                        ) { dialog: DialogInterface?, which: Int ->
                        }
                        .create().show()
                }
            }
            false
        }

        // 일일 알람 설정
        AlarmScheduler(this).scheduleDailyAlarm()

        LaunchHelper.onLaunch(this)
        // Resets the receiver's alarm count to 0 whenever this screen is created.
        AlarmReceiver.setAlarmCount(0)

        menu.findItem(R.id.paid).isVisible = true

        loadBannerAd(this, binding.adViewContainer, "YOUR_MAIN_BANNER_AD_UNIT_ID")

        loadInterstitialAd("YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID")
        // Registered last, tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Fragments are added as Baroque, Classical and Romantic, so position 1 gets the second label
     * in musicGenres. The adapter is set before attach() because TabLayoutMediator throws if the
     * ViewPager2 has no adapter when it attaches.
     */
    private fun setupViewPager() {
        // ViewPager2 와 뷰 연결
        val adapter = ViewPagerAdapter(this)

        adapter.addFragment(BaroqueFragment())
        adapter.addFragment(ClassicalFragment())
        adapter.addFragment(RomanticFragment())

        // ViewPager=adapter
        binding.viewPager.adapter = adapter

        // ViewPager 이벤트
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())

        // TabLayout - ViewPager 연결
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = musicGenres[position]
        }.attach()
    }

    /**
     * Opens this package's app details page in system settings, where notifications can be turned
     * on; the negative button only closes the dialog.
     */
    private fun showNotificationSettingDialog() {
        AlertDialog.Builder(this)
            .setTitle("알림 설정 이동")
            .setMessage("알림 설정을 허용하기 위해서는 애플리케이션 설정 정보로 이동해야 합니다.")
            .setPositiveButton(
                "바로가기"
            ) { dialog: DialogInterface?, which: Int ->
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                ).setData(
                    Uri.parse("package:$packageName")
                )
                startActivity(intent)
            }
            .setNegativeButton(
                "다음에"
            ) { dialog: DialogInterface?, which: Int ->
            }
            .create().show()
    }

    /**
     * Each call makes a new toast and keeps only the latest in backToast.
     */
    private fun showBackToast() {
        backToast = Toast.makeText(
            this,
            "'뒤로'버튼을 한번 더 누르시면 종료됩니다.",
            Toast.LENGTH_SHORT
        )
        backToast!!.show()
    }

    /**
     * Every action bar tap, including the drawer icon, first runs checkFirstLaunch, so the first
     * tap can trigger the permission request. The toggle then opens or closes the drawer for the
     * home item; its result is ignored and super decides the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        checkFirstLaunch()
        mDrawerToggle.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 알림 권한 요청 결과 처리
        if (requestCode == notificationRequestCode) {
            // An empty result array, as when the request is cancelled, counts as denied. In both
            // branches the switch is refreshed from the saved choice and the actual permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 권한이 허용된 경우
                updateDailyAlarmState()
                showToast(this@MainActivity, "알림 허용")
            } else {
                // 권한이 거부된 경우 처리
                updateDailyAlarmState()
                showToast(
                    this@MainActivity,
                    "알림 비허용 '애플리케이션 설정 > 알림 허용' 수정 후 사용할 수 있습니다."
                )
            }
        }
    }

    // 권한 체크
    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so nothing happens; on API 33 and
        // above the request is skipped when permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 레벨 33) 이상
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    notificationRequestCode
                )
            }
        }
    }

    private fun openJafeelTime() {
        startActivity(Intent(this, JafeelTimeWebViewActivity::class.java))
    }

    /**
     * Uses this activity's own private preferences, not PreferenceHelper's. A missing key reads as
     * "Y", so only the first call requests permission and stores "N"; later calls do nothing.
     */
    private fun checkFirstLaunch() {
        val sharedPreferences = getPreferences(MODE_PRIVATE)
        val isFirstLaunch =
            sharedPreferences.getString("KEY_FIRST_LAUNCH", "Y")
        if ("N" != isFirstLaunch) {
            // 첫 실행 처리
            sharedPreferences.edit().putString("KEY_FIRST_LAUNCH", "N").apply()

            // 권한 요청
            requestNotificationPermission()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        // 기존 헤더 제거 후 다시 추가
        if (binding.navigationView.getHeaderView(0) != null) {
            // inflateHeaderView adds one more header each time, so the old one is removed first to
            // keep exactly one header with fresh values.
            binding.navigationView.removeHeaderView(binding.navigationView.getHeaderView(0))
        }

        val navigationView = binding.navigationView
        val headerView = navigationView.inflateHeaderView(R.layout.layout_navi_header)

        val bestScoreTextView = headerView.findViewById<TextView>(R.id.tvBestScore)
        val correctSeriesTextView = headerView.findViewById<TextView>(R.id.tvCorrectSeries)

        // Both records default to 0; a stored series of 7 is shown as "7회".
        val bestScore = PreferenceHelper.getPreferences(this@MainActivity)
            .getInt("KEY_BEST_SCORE", 0)
        bestScoreTextView.text = bestScore.toString()

        val correctSeries = PreferenceHelper.getPreferences(this@MainActivity)
            .getInt("KEY_BEST_SERIES_CORRECT", 0)
        correctSeriesTextView.text = "${correctSeries}회"
    }

    private fun showRecommendDialog(url: String) {
        AlertDialog.Builder(this@MainActivity)
            .setTitle(getString(R.string.menu_paid_alert_title))
            .setMessage(getString(R.string.menu_recommend_alter_message))
            .setPositiveButton(
                "바로가기"
            ) { dialog: DialogInterface?, which: Int ->
                val uri: Uri =
                    Uri.parse("market://details?id=com.sydatia.$url.free")
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.sydatia.$url.free"
                            )
                        )
                    )
                }
            }
            .setNegativeButton(
                "다음에"
            ) { dialog: DialogInterface?, which: Int ->
            }
            .create().show()
    }

    /**
     * Property initializers run when the activity is constructed, so this exists before onCreate
     * registers it even though it is declared lower down.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleDoubleBackPress()
        }
    }

    // 종료 핸들러
    private fun handleDoubleBackPress() {
        // A press more than 2000 ms after the recorded one records the time and shows the toast,
        // and a press within that window finishes. For example, with a first press at t=10000, a
        // press at 11500 exits, while one at 12500 starts a new window. backToast is set whenever
        // the second branch runs, because reaching it takes an earlier first-branch press.
        if (System.currentTimeMillis() > backPressTime + 2000) {
            backPressTime = System.currentTimeMillis()
            showBackToast()
        } else if (System.currentTimeMillis() <= backPressTime + 2000) {
            finish()
            backToast!!.cancel()
        }
    }

    // 알람 ON/OFF 상태 설정
    private fun updateDailyAlarmState() {
        val sharedPreferences = PreferenceHelper.getPreferences(
            this@MainActivity
        )
        // A missing value reads as true, so the alarm counts as on until the user turns it off.
        val isChecked = sharedPreferences.getBoolean("IsReceiveDaily", true)
        // Raised only around the programmatic isChecked writes, so the listener returns early
        // instead of saving and asking for permission again.
        settingSwitch = true
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the switch is checked only when the permission is granted and
            // the saved choice is true.
            dailySwitch.isChecked = (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED) && isChecked
        } else {
            dailySwitch.isChecked = isChecked
        }
        settingSwitch = false

        // The icon follows only the saved choice. With the choice on but the permission denied,
        // the switch shows off while the bell shows on.
        if (isChecked) {
            dailyAlarmItem.setIcon(R.drawable.ic_turn_on_bell)
        } else {
            dailyAlarmItem.setIcon(R.drawable.ic_turn_off_bell)
        }
    }

    /**
     * Only calls super, so selecting a page triggers no extra behavior.
     */
    private class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }
}
