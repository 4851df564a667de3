/*
 * Shows the products of one category in a list, switching between a shimmer placeholder, the list,
 * an empty label and an error view. The category arrives as a parcelable argument built by
 * newInstance. onCreate reads it, creates the adapter and asks the view model to load products,
 * while onViewCreated wires the list, the observers and the retry button. The view model reports
 * progress, error and success through three LiveData streams, and each observer drives one of the
 * show methods or the adapter. Item clicks from the adapter come back through onItemClick.
 */
package uz.bringo.app.ui.category

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_category.view.*
import uz.bringo.app.FragmentController
import uz.bringo.app.R
import uz.bringo.app.base.BaseItemDivider
import uz.bringo.app.data.model.Category
import uz.bringo.app.data.model.Product
import uz.bringo.app.presentation.category.vv2.CategoryViewModelV2
import uz.bringo.app.ui.global.base_fragment.DaggerFragment

class CategoryFragment : DaggerFragment(R.layout.fragment_category), FoodSelectedListener {
    private lateinit var adapter: FoodAdapter
    private var fragmentController: FragmentController? = null
    private var category: Category? = null

    /**
     * The host activity is kept as the controller only if it implements FragmentController;
     * otherwise the field stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentController) {
            fragmentController = context
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access, which happens in onCreate, so the injected
     * factory must already be set by then.
     */
    private val viewModel: CategoryViewModelV2 by viewModels { viewModelFactory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getParcelable("category")
        adapter = FoodAdapter(requireContext(), this)
        Log.d("CategoryFragment", "${category?.name}->${viewModel.hashCode()}")
        // Loading starts here rather than in onViewCreated, so it runs once per fragment instance
        // and not again when only the view is recreated. Without a category argument the id falls
        // back to 0.
        viewModel.loadProducts(category?.id ?: 0)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRv()
        observeAction()
        setUpAction()
    }

    /**
     * Retry repeats the same load with the same id fallback as onCreate.
     */
    private fun setUpAction() =
        view!!.btRetry.setOnClickListener {
            viewModel.loadProducts(category?.id ?: 0)
        }

    private fun setUpRv() {
        view!!.rv.addItemDecoration(BaseItemDivider(requireContext()))
        view!!.rv.adapter = adapter
        view!!.rv.layoutManager = LinearLayoutManager(requireContext())

    }

    companion object {
        fun newInstance(category: Category) = CategoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable("category", category)
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onItemClick(product: Product) {
    }

    /**
     * The observers are bound to the view lifecycle, so they detach when the view is destroyed and
     * attach again to the same view model on the next onViewCreated.
     */
    private fun observeAction() =
        viewModel.run {
            viewLifecycleOwner.run {
                liveProgress.observe(this, Observer {
                    // When progress ends, showBody hides tvEmpty. If the success value arrives
                    // after that, its observer decides whether tvEmpty is shown again for an empty
                    // list.
                    if (it)
                        showLoading()
                    else
                        showBody()
                })
                liveError.observe(this, Observer { showError() })
                liveSuccess.observe(this, Observer { list ->
                    if (list.isNotEmpty()) {
                        view!!.tvEmpty.visibility = View.GONE
                    } else view!!.tvEmpty.visibility = View.VISIBLE
                    adapter.setData(list)
                })
            }
        }

    /**
     * Each show method sets all four views, so every new state fully replaces the previous one.
     */
    private fun showError() {
        view!!.shimmer_view?.stopShimmerAnimation()
        view!!.rv?.visibility = View.GONE
        view!!.tvEmpty?.visibility = View.GONE
        view!!.vError?.visibility = View.VISIBLE
        view!!.shimmer_view?.visibility = View.GONE
    }

    private fun showLoading() {
        view!!.shimmer_view?.visibility = View.VISIBLE
        view!!.shimmer_view?.startShimmerAnimation()
        view!!.rv?.visibility = View.GONE
        view!!.tvEmpty?.visibility = View.GONE
        view!!.vError?.visibility = View.GONE
    }

    private fun showBody() {
        view!!.rv?.visibility = View.VISIBLE
        view!!.tvEmpty?.visibility = View.GONE
        view!!.vError?.visibility = View.GONE
        view!!.shimmer_view?.visibility = View.GONE
        view!!.shimmer_view?.stopShimmerAnimation()
    }
}
