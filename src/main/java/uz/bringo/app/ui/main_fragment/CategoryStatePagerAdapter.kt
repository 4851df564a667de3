/*
 * Feeds a ViewPager2 one CategoryFragment per category, kept in an internal list that setData
 * replaces wholesale. Stable ids come from category ids, and containsItem checks the same ids so
 * the pager can tell which saved fragments still belong to a page.
 */
package uz.bringo.app.ui.main_fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.StatefulAdapter
import uz.bringo.app.data.model.Category
import uz.bringo.app.ui.category.CategoryFragment

class CategoryStatePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle),
    StatefulAdapter {

    private val categories = mutableListOf<Category>()

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        return CategoryFragment.newInstance(categories[position])
    }

    /**
     * Pages are keyed by category id, so a new list replaces the pages of categories it no longer
     * holds.
     */
    override fun getItemId(position: Int): Long = categories[position].id

    /**
     * Must agree with getItemId; it scans the current categories one by one.
     */
    override fun containsItem(itemId: Long): Boolean = categories.any { it.id == itemId }

    fun setData(list: List<Category>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A category without a name gives an empty title.
     */
    fun getPageTitle(position: Int): CharSequence {
        return categories[position].name ?: ""
    }
}
