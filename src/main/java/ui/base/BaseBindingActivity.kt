/*
 * onCreate builds the binding with the factory and sets its root as the content view, and
 * onDestroy clears it. Reading binding before onCreate or after onDestroy throws, because of the
 * !! check.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.sydatia.classic.AdActivity

/**
 * View Binding 기본 Activity
 */
abstract class BaseBindingActivity<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B
) : AdActivity() {

    private var _binding: B? = null
    val binding: B get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingFactory(layoutInflater)
        setContentView(_binding?.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
