/*
 * onCreate builds the adapter and asks MainViewModel to load categories, and each
 * liveCategorySuccess result replaces products and refilters. filter also runs on every text
 * change, matching names case-insensitively against the trimmed query, so the list follows
 * whichever changed last. Taps pass through productClickListener, which opens food detail through
 * the hosting FragmentController.
 */
package uz.bringo.app.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search.*
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.data.model.ProductV2
import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.extensions.showSnackBar
import uz.bringo.app.presentation.main.MainViewModel
import uz.bringo.app.ui.global.base_fragment.DaggerFragment
import uz.bringo.app.ui.main_fragment.CategoryProductAdapter

/**
 * Search tab: filters the open restaurant's products (pref.manufacturerId) by name; an empty
 * query lists them all.
 */
class SearchFragment : DaggerFragment(R.layout.fragment_search) {
    @Inject
    lateinit var pref: IPreference

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels scopes MainViewModel to this fragment, so it is not the instance that other tabs
     * hold.
     */
    private val viewModel by viewModels<MainViewModel> { viewModelFactory }
    private lateinit var adapter: CategoryProductAdapter
    private var products = listOf<ProductV2>()

    // Same flag the Home tab gets: the hosting OldMainFragment's "closed" argument.
    private val closed by lazy { requireParentFragment().arguments?.getInt("closed", 0) ?: 0 }

    companion object {
        fun newInstance() = SearchFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // closed is first read here, after attach, because the lazy delegate calls
        // requireParentFragment, which throws when the fragment has no parent fragment.
        adapter = CategoryProductAdapter(requireContext(), closed, this::productClickListener)
        viewModel.categories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSearch.layoutManager = LinearLayoutManager(requireContext())
        rvSearch.adapter = adapter
        viewModel.liveCategorySuccess.observe(viewLifecycleOwner) {
            // filterIsInstance keeps only ProductV2 entries; anything else in the result is
            // dropped.
            products = it.products.filterIsInstance<ProductV2>()
            filter()
        }
        etSearch.doAfterTextChanged { filter() }
    }

    private fun filter() {
        val text = etSearch.text.toString().trim()
        // Products with a null name never match, even for an empty query.
        adapter.setItems(products.filter { it.name?.contains(text, true) == true })
    }

    // The rule of MainFragment.productClickListener: closed restaurant or inactive product only
    // shows a snackbar.
    private fun productClickListener(item: ProductV2) {
        // Only closed == 1 counts as closed, so any other value, including the default 0, lets
        // products through unless active is exactly 0.
        if (closed == 1 || item.active == 0) {
            requireView().showSnackBar(R.string.closed_meal)
            return
        }
        (activity as? FragmentController)?.navigateFoodDetail(item)
    }
}
