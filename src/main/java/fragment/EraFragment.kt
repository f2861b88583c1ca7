/*
 * Three subclasses fix the era name, so the asset path differs only by that name. The view is a
 * fresh RecyclerView built in code each time onCreateView runs, with no layout file.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ClassicListAdapter
import app.util.AssetReader
import com.google.gson.Gson
import com.sydatia.classic.model.ComposerList

/**
 * 시대별 작곡가 목록: assets/json/<era>.json 의 ComposerList 를 ClassicListAdapter 로 표시
 */
abstract class EraFragment(private val era: String) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val json = AssetReader.readAsset("json/$era.json", requireContext())
        // toMutableList makes a new list, so the adapter gets a MutableList separate from the
        // parsed one.
        val composers = Gson().fromJson(json, ComposerList::class.java).classicList.toMutableList()
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ClassicListAdapter(requireActivity(), composers)
        }
    }
}

/**
 * BaroqueFragment reads json/baroque.json; the other two read classical and romantic the same way.
 */
class BaroqueFragment : EraFragment("baroque")

class ClassicalFragment : EraFragment("classical")

class RomanticFragment : EraFragment("romantic")
