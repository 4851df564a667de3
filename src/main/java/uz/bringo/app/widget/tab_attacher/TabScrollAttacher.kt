/*
 * Links a TabLayout and a vertical list through offsets, the first row index of each tab's
 * section. Selecting a tab scrolls the list to its offset. Once the user drags the list, each
 * scroll selects the tab whose section holds the first visible row. Two flags stop the two
 * directions from triggering each other. attach has to be called once, and the list needs a
 * LinearLayoutManager.
 */
package uz.bringo.app.widget.tab_attacher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps tabs and list in step: tab i scrolls the list to offsets[i], and a list scrolled by the
 * user selects the tab of its first visible row's category.
 */
class TabScrollAttacher(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val offsets: List<Int>
) {
    /**
     * Set when a drag starts and cleared when a tab is tapped, so the scroll a tap starts does not
     * move the tabs along its way.
     */
    private var userScroll = false
    /**
     * Raised while the list selects a tab, so that selection does not start another scroll.
     */
    private var selectingFromList = false

    fun attach() {
        tabLayout.addOnTabSelectedListener(SimpleTabSelectedListener { tab ->
            if (!selectingFromList) {
                userScroll = false
                recyclerView.smoothScrollToPosition(offsets[tab.position])
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userScroll = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!userScroll) return
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The last offset not past the first visible row. For example, with offsets [0, 5,
                // 12], a first row of 7 gives tab 1 and a first row of 12 gives tab 2.
                val index = offsets.indexOfLast { it <= first }
                // index is -1 when the first row comes before offsets[0]; the selection is left
                // unchanged then and when the tab is already selected.
                if (index >= 0 && index != tabLayout.selectedTabPosition) {
                    selectingFromList = true
                    tabLayout.getTabAt(index)?.select()
                    selectingFromList = false
                }
            }
        })
    }
}
