/*
 * Shows the explanation for one quiz item. It reads a Quiz.QuizItem from the intent under
 * KEY_QUIZ_EX and puts its question, answer and explanation into three text views, under a fixed
 * title with a banner ad.
 */
package com.sydatia.classic

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import ui.base.BaseBindingActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Quiz
import app.binding.QuizExplainBinding
import java.io.Serializable

class QuizExplainActivity :
    BaseBindingActivity<QuizExplainBinding>(QuizExplainBinding::inflate) {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
        // Returns null when the key is absent. On API 33 and later it uses the typed lookup.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, clazz) else intent.getSerializableExtra(key) as T?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val titleView: TextView = findViewById(R.id.abs_title)
        val backLayout: FrameLayout = findViewById(R.id.layout_left)
        backLayout.setOnClickListener { finish() }
        titleView.text = "\uc815\ub2f5 \uc124\uba85"
        // The cast throws if KEY_QUIZ_EX is missing, so this screen needs that extra.
        val quiz = getSerializable(intent, "KEY_QUIZ_EX", Quiz.QuizItem::class.java) as Quiz.QuizItem
        binding.tvQuiz.text = quiz.quiz
        // The answer goes into tvTitle.
        binding.tvTitle.text = quiz.answer
        binding.tvEx.text = quiz.ex
        loadBannerAd(this, binding.adViewContainer, "YOUR_QUIZ_EXPLAIN_BANNER_AD_UNIT_ID")
    }
}
