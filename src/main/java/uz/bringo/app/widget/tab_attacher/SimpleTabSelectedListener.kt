/*
 * Gives every TabLayout listener callback a default, so callers pass only the reaction to a
 * selection.
 */
package uz.bringo.app.widget.tab_attacher

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout.OnTabSelectedListener with empty defaults; onTabSelected runs the given lambda.
 */
open class SimpleTabSelectedListener(private val onSelected: (TabLayout.Tab) -> Unit = {}) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(selectedTab: TabLayout.Tab) = onSelected(selectedTab)

    // Unselect and reselect are ignored; subclasses may override them.
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
