/*
 * Feeds ViewPager2 from a list of fragment instances that callers append one at a time; the item
 * count is always the list size.
 */
package app.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

// ViewPager2용 Fragment 어댑터
class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        // Fragments can only be appended, so the new item is always at the last index. For
        // example, the third add notifies position 2.
        notifyItemInserted(fragments.size - 1)
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance instead of creating one, so each position must have been added
     * before the pager asks for it.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
