/*
 * Registers view models with Dagger multibinding so that one factory can build any of them. Each
 * @Binds @IntoMap method adds a map entry keyed by the class named in @ViewModelKey, with a
 * Provider for that view model as its value. Each concrete view model must itself be injectable,
 * because @Binds only tells Dagger to use that type wherever ViewModel is requested for the key.
 * Screens then obtain ViewModelProvider.Factory from the graph and receive GithubViewModelFactory.
 * To add a screen's view model, add one more method of the same shape.
 */
package uz.bringo.app.di.module.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import uz.bringo.app.di.scope.ViewModelKey
import uz.bringo.app.presentation.category.vv2.CategoryViewModelV2
import uz.bringo.app.presentation.check_out.CheckOutViewModel
import uz.bringo.app.presentation.food_detail.FoodDetailViewModel
import uz.bringo.app.presentation.global.GithubViewModelFactory
import uz.bringo.app.presentation.main.MainViewModel
import uz.bringo.app.presentation.order_history.OrderViewModel
import uz.bringo.app.presentation.order_history_detail.OrderHistoryDetailViewModel
import uz.bringo.app.presentation.registration.ConfirmCodeViewModel
import uz.bringo.app.presentation.registration.PhoneViewModel
import uz.bringo.app.presentation.restaurant.RestaurantViewModel
import uz.bringo.app.presentation.splash.SplashViewModel

@Module
interface ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory receives GithubViewModelFactory itself, with no
     * wrapper, and its constructor dependencies are resolved from this graph.
     */
    @Binds
    fun bindViewModelFactory(factory: GithubViewModelFactory): ViewModelProvider.Factory

    /**
     * The map holds Providers, so a view model is constructed only when the factory asks for its
     * key, never when the graph is built.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun mainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneViewModel::class)
    fun phoneViewModel(viewModel: PhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmCodeViewModel::class)
    fun confirmViewModel(viewModel: ConfirmCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FoodDetailViewModel::class)
    fun foodDetailViewModel(viewModel: FoodDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryViewModelV2::class)
    fun categoryViewModel(viewModel: CategoryViewModelV2): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderViewModel::class)
    fun orderViewModel(viewModel: OrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestaurantViewModel::class)
    fun restaurantViewModel(viewModel: RestaurantViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    fun splashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderHistoryDetailViewModel::class)
    fun orderHistoryDetailViewModel(viewModel: OrderHistoryDetailViewModel): ViewModel

    /**
     * Listing a key class that already appears here is a duplicate map key error that Dagger
     * reports at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CheckOutViewModel::class)
    fun checkOutViewModel(viewModel: CheckOutViewModel): ViewModel

}
