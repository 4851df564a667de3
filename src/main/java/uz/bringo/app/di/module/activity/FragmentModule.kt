/*
 * Lists the fragments Dagger may inject through dagger.android: each @ContributesAndroidInjector
 * method declares a subcomponent for its return type and binds that subcomponent's factory into
 * the class-keyed injector map. The methods are never called; only the return types matter, so the
 * names can be anything, but each fragment class may appear only once. A listed fragment gets its
 * fields only when injection is requested for it, and a fragment left out has no factory, so its
 * injection fails at run time.
 */
package uz.bringo.app.di.module.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uz.bringo.app.di.module.fragment.map.MapModule
import uz.bringo.app.ui.cart.CartFragment
import uz.bringo.app.ui.category.CategoryFragment
import uz.bringo.app.ui.comment.CommentFragment
import uz.bringo.app.ui.food_detail.FoodDetailFragment
import uz.bringo.app.ui.main.OldMainFragment
import uz.bringo.app.ui.main.ProfileFragment
import uz.bringo.app.ui.main.SearchFragment
import uz.bringo.app.ui.main.orders.OrderHistoryDetailFragment
import uz.bringo.app.ui.main.orders.current.MyOrderCurrentFragment
import uz.bringo.app.ui.main.orders.previous.MyOrderPreviousFragment
import uz.bringo.app.ui.main_fragment.MainFragment
import uz.bringo.app.ui.make_order.DeliveryFragment
import uz.bringo.app.ui.make_order.PickUpFragment
import uz.bringo.app.ui.make_order.check_out.CheckoutFragment
import uz.bringo.app.ui.map.MapFragment
import uz.bringo.app.ui.registration.ConfirmCodeFragment
import uz.bringo.app.ui.registration.PhoneFragment
import uz.bringo.app.ui.restaurants.RestaurantFragment
import uz.bringo.app.ui.splash.SplashFragment

/**
 * One injector per fragment of MainActivity; only the map fragment adds a module of its own.
 */
@Module
interface FragmentModule {
    /**
     * These subcomponents carry no scope annotation and are built afresh per injection, so nothing
     * in them is shared between two fragment instances.
     */
    @ContributesAndroidInjector
    fun contributePhoneFragment(): PhoneFragment

    @ContributesAndroidInjector
    fun contributeConfirmCodeFragment(): ConfirmCodeFragment

    @ContributesAndroidInjector
    fun contributeSplashFragment(): SplashFragment

    /**
     * modules = [MapModule::class] installs MapModule in the map fragment's subcomponent only, so
     * no other fragment here can receive its bindings.
     */
    @ContributesAndroidInjector(modules = [MapModule::class])
    fun contributeMapFragment(): MapFragment

    @ContributesAndroidInjector
    fun contributeCategoryFragment(): CategoryFragment

    @ContributesAndroidInjector
    fun contributeMainFragment(): MainFragment

    @ContributesAndroidInjector
    fun contributeFoodDetailFragment(): FoodDetailFragment

    @ContributesAndroidInjector
    fun contributeCheckOutFragment(): CheckoutFragment

    @ContributesAndroidInjector
    fun contributePickUpFragment(): PickUpFragment

    @ContributesAndroidInjector
    fun contributeDeliveryFragmentFragment(): DeliveryFragment

    @ContributesAndroidInjector
    fun contributeCartFragmentFragment(): CartFragment

    @ContributesAndroidInjector
    fun contributeCurrentOrderFragment(): MyOrderCurrentFragment

    @ContributesAndroidInjector
    fun contributePreviousOrderFragment(): MyOrderPreviousFragment

    @ContributesAndroidInjector
    fun contributeOrderHistoryDetailFragment(): OrderHistoryDetailFragment

    @ContributesAndroidInjector
    fun contributeRestaurantFragment(): RestaurantFragment

    @ContributesAndroidInjector
    fun contributeOldMainFragment(): OldMainFragment

    @ContributesAndroidInjector
    fun contributeProfileFragment(): ProfileFragment

    @ContributesAndroidInjector
    fun contributeSearchFragment(): SearchFragment

    @ContributesAndroidInjector
    fun contributeCommentFragment(): CommentFragment
}
