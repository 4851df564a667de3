/*
 * Builds the app's object graph: one application-wide component creates and caches the networking,
 * preference and use-case objects, and a subcomponent for each MainActivity hands out injectors
 * for each fragment type. Startup calls factory().create(application), which fills every provider
 * in initialize in dependency order. inject(application) then gives the application a dispatching
 * injector that knows only MainActivity, and that activity's own injector maps nineteen fragment
 * classes to subcomponent factories. Each fragment subcomponent writes into its fragment the
 * shared preference object, the shared view model factory, or, for the map screen, a map view
 * model built on the spot. The cached objects live in DoubleCheck-wrapped providers on the outer
 * instance and are read from the inner classes through DaggerAppComponent.this, so every injector
 * made from one component sees the same instances.
 */
package uz.bringo.app.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uz.bringo.app.BringoApplication;
import uz.bringo.app.api.BasicAuthInterceptor;
import uz.bringo.app.data.pref.IPreference;
import uz.bringo.app.data.repo.ApiService;
import uz.bringo.app.data.repo.YandexService;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeCartFragmentFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeCategoryFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeCheckOutFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeCommentFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeConfirmCodeFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeCurrentOrderFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeDeliveryFragmentFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeFoodDetailFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeMainFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeMapFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeOldMainFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeOrderHistoryDetailFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributePhoneFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributePickUpFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributePreviousOrderFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeProfileFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeRestaurantFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeSearchFragment;
import uz.bringo.app.di.module.activity.FragmentModule_ContributeSplashFragment;
import uz.bringo.app.di.module.activity.NetModule;
import uz.bringo.app.di.module.activity.NetModule_ProvideApiServiceFactory;
import uz.bringo.app.di.module.activity.NetModule_ProvideClientFactory;
import uz.bringo.app.di.module.activity.NetModule_ProvideGsonFactory;
import uz.bringo.app.di.module.activity.NetModule_ProvideIntercepterFactory;
import uz.bringo.app.di.module.activity.NetModule_ProvideYandexServiceFactory;
import uz.bringo.app.di.module.app.ActivityModule_BindActivity;
import uz.bringo.app.di.module.app.AppModule;
import uz.bringo.app.di.module.app.AppModule_ProvideContextFactory;
import uz.bringo.app.di.module.app.AppModule_ProvidePrefFactory;
import uz.bringo.app.di.module.app.UseCaseModule;
import uz.bringo.app.di.module.app.UseCaseModule_CategoryUseCaseFactory;
import uz.bringo.app.di.module.fragment.map.MapModule;
import uz.bringo.app.di.module.fragment.map.MapModule_ProvidePresenterFactory;
import uz.bringo.app.presentation.category.vv2.CategoryViewModelV2;
import uz.bringo.app.presentation.category.vv2.CategoryViewModelV2_Factory;
import uz.bringo.app.presentation.check_out.CheckOutViewModel;
import uz.bringo.app.presentation.check_out.CheckOutViewModel_Factory;
import uz.bringo.app.presentation.food_detail.FoodDetailViewModel;
import uz.bringo.app.presentation.food_detail.FoodDetailViewModel_Factory;
import uz.bringo.app.presentation.global.GithubViewModelFactory;
import uz.bringo.app.presentation.global.GithubViewModelFactory_Factory;
import uz.bringo.app.presentation.main.MainViewModel;
import uz.bringo.app.presentation.main.MainViewModel_Factory;
import uz.bringo.app.presentation.map.IMapViewModel;
import uz.bringo.app.presentation.order_history.OrderViewModel;
import uz.bringo.app.presentation.order_history.OrderViewModel_Factory;
import uz.bringo.app.presentation.order_history_detail.OrderHistoryDetailViewModel;
import uz.bringo.app.presentation.order_history_detail.OrderHistoryDetailViewModel_Factory;
import uz.bringo.app.presentation.registration.ConfirmCodeViewModel;
import uz.bringo.app.presentation.registration.ConfirmCodeViewModel_Factory;
import uz.bringo.app.presentation.registration.PhoneViewModel;
import uz.bringo.app.presentation.registration.PhoneViewModel_Factory;
import uz.bringo.app.presentation.restaurant.RestaurantViewModel;
import uz.bringo.app.presentation.restaurant.RestaurantViewModel_Factory;
import uz.bringo.app.presentation.splash.SplashViewModel;
import uz.bringo.app.presentation.splash.SplashViewModel_Factory;
import uz.bringo.app.ui.MainActivity;
import uz.bringo.app.ui.MainActivity_MembersInjector;
import uz.bringo.app.ui.cart.CartFragment;
import uz.bringo.app.ui.cart.CartFragment_MembersInjector;
import uz.bringo.app.ui.category.CategoryFragment;
import uz.bringo.app.ui.category.CategoryFragment_MembersInjector;
import uz.bringo.app.ui.comment.CommentFragment;
import uz.bringo.app.ui.comment.CommentFragment_MembersInjector;
import uz.bringo.app.ui.food_detail.FoodDetailFragment;
import uz.bringo.app.ui.food_detail.FoodDetailFragment_MembersInjector;
import uz.bringo.app.ui.global.DaggerBaseActivity_MembersInjector;
import uz.bringo.app.ui.main.OldMainFragment;
import uz.bringo.app.ui.main.OldMainFragment_MembersInjector;
import uz.bringo.app.ui.main.ProfileFragment;
import uz.bringo.app.ui.main.ProfileFragment_MembersInjector;
import uz.bringo.app.ui.main.SearchFragment;
import uz.bringo.app.ui.main.SearchFragment_MembersInjector;
import uz.bringo.app.ui.main.orders.OrderHistoryDetailFragment;
import uz.bringo.app.ui.main.orders.OrderHistoryDetailFragment_MembersInjector;
import uz.bringo.app.ui.main.orders.current.MyOrderCurrentFragment;
import uz.bringo.app.ui.main.orders.current.MyOrderCurrentFragment_MembersInjector;
import uz.bringo.app.ui.main.orders.previous.MyOrderPreviousFragment;
import uz.bringo.app.ui.main.orders.previous.MyOrderPreviousFragment_MembersInjector;
import uz.bringo.app.ui.main_fragment.MainFragment;
import uz.bringo.app.ui.main_fragment.MainFragment_MembersInjector;
import uz.bringo.app.ui.make_order.DeliveryFragment;
import uz.bringo.app.ui.make_order.DeliveryFragment_MembersInjector;
import uz.bringo.app.ui.make_order.PickUpFragment;
import uz.bringo.app.ui.make_order.PickUpFragment_MembersInjector;
import uz.bringo.app.ui.make_order.check_out.CheckoutFragment;
import uz.bringo.app.ui.make_order.check_out.CheckoutFragment_MembersInjector;
import uz.bringo.app.ui.map.MapFragment;
import uz.bringo.app.ui.map.MapFragment_MembersInjector;
import uz.bringo.app.ui.registration.ConfirmCodeFragment;
import uz.bringo.app.ui.registration.ConfirmCodeFragment_MembersInjector;
import uz.bringo.app.ui.registration.PhoneFragment;
import uz.bringo.app.ui.registration.PhoneFragment_MembersInjector;
import uz.bringo.app.ui.restaurants.RestaurantFragment;
import uz.bringo.app.ui.restaurants.RestaurantFragment_MembersInjector;
import uz.bringo.app.ui.splash.SplashFragment;
import uz.bringo.app.ui.splash.SplashFragment_MembersInjector;
import uz.bringo.app.use_case.category.ICategoryUseCase;

/**
 * One instance exists per call to Factory.create and owns every application-scoped provider. The
 * activity and fragment classes below are non-static inner classes, so they read these fields
 * directly and never hold copies of them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so every CategoryViewModelV2 built from this component receives the
   * same use case object, even though each view model is itself a new instance.
   */
  private Provider<ICategoryUseCase> categoryUseCaseProvider;

  /**
   * Not cached: each get() returns a new MainActivitySubcomponentFactory. Those factories hold no
   * state, so every one of them behaves the same.
   */
  private Provider<ActivityModule_BindActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Single cached ApiService built from the shared Gson and OkHttpClient. Every view model
   * provider and the map view model take it, so they all talk to the backend through one object.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Wraps the exact application object passed to create; get() always returns that same object and
   * never builds a new one.
   */
  private Provider<BringoApplication> applicationProvider;

  /**
   * Cached, so every fragment that is injected with a view model factory gets the same object, and
   * that object was handed the provider of the ten-entry view model map.
   */
  private Provider<GithubViewModelFactory> githubViewModelFactoryProvider;

  /**
   * Context obtained from AppModule using the application; in this class only the preference
   * provider consumes it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Like every view model provider field here, this one is not DoubleCheck-wrapped, so each get()
   * builds a new SplashViewModel from the cached api service and preferences.
   */
  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<CheckOutViewModel> checkOutViewModelProvider;

  /**
   * One client, built with the basic-auth interceptor, is shared by ApiService and YandexService,
   * so both services send requests through the same interceptor chain and connection pool.
   */
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<OrderViewModel> orderViewModelProvider;

  private Provider<RestaurantViewModel> restaurantViewModelProvider;

  /**
   * Only view model built with three dependencies: the api service, the preferences and the cached
   * category use case.
   */
  private Provider<CategoryViewModelV2> categoryViewModelV2Provider;

  private Provider<FoodDetailViewModel> foodDetailViewModelProvider;

  private Provider<ConfirmCodeViewModel> confirmCodeViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * One IPreference for the whole component: MainActivity, many fragments, the interceptor, the
   * category use case, the map view model and most view models all receive this same object.
   */
  private Provider<IPreference> providePrefProvider;

  private Provider<OrderHistoryDetailViewModel> orderHistoryDetailViewModelProvider;

  /**
   * One Gson instance feeds both service providers, so ApiService and YandexService use the same
   * JSON configuration.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Maps a view model class to the provider that builds it. It holds providers, not instances, so
   * obtaining the map creates no view model until one of its providers is asked.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<PhoneViewModel> phoneViewModelProvider;

  /**
   * Built from the preferences and consumed only by the client provider, which is why it must be
   * assigned before provideClientProvider.
   */
  private Provider<BasicAuthInterceptor> provideIntercepterProvider;

  /**
   * Shares Gson and the OkHttpClient with ApiService; within this class only the map view model
   * reads it.
   */
  private Provider<YandexService> provideYandexServiceProvider;

  /**
   * Private: only the nested Factory can build a component, which guarantees the four arguments
   * have passed its null check. All wiring happens in initialize.
   */
  private DaggerAppComponent(AppModule appModuleParam, UseCaseModule useCaseModuleParam,
      NetModule netModuleParam, BringoApplication applicationParam) {
    // After this call every provider field is non-null; nothing else assigns them later.
    initialize(appModuleParam, useCaseModuleParam, netModuleParam, applicationParam);
  }

  /**
   * Entry point for startup code: factory().create(application). Each call returns a fresh
   * stateless Factory, so calling it more than once is harmless.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Application-level map with exactly one key, MainActivity. The application's injector can
   * therefore find a factory only for that activity; a fragment or any other activity passed to it
   * finds no entry, because fragments are listed only in the activity subcomponent's map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw Provider cast lets a provider of the specific subcomponent factory type sit in a map
    // typed for AndroidInjector.Factory; the cast is unchecked and drops generic checking.
    return Collections
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
          MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider));
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call from the class-keyed map and an empty
   * string-keyed map, so lookups work by class only. inject(BringoApplication) is its only caller.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory
        .newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Assigns every provider. Order matters: each create call captures the field's value at that
   * moment, so a provider must be assigned before any line that passes it on. For example, moving
   * providePrefProvider below provideIntercepterProvider would hand the interceptor factory a null
   * provider. The raw casts drop generic types, hence the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final UseCaseModule useCaseModuleParam,
      final NetModule netModuleParam, final BringoApplication applicationParam) {
    // Has no dependencies, so it can come first. Its get() is not cached and returns a new factory
    // each time.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // Assigned before the context provider because the context is derived from the application.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck runs the module method on the first get(), keeps the result and returns that
    // same object on every later get(), with locking so that concurrent first calls still get one
    // instance.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, (Provider) applicationProvider));
    // Second link of the chain application → context → preferences → interceptor → client → api
    // service. Each link needs the one before it already assigned.
    this.providePrefProvider = DoubleCheck.provider(AppModule_ProvidePrefFactory.create(appModuleParam, (Provider) provideContextProvider));
    // Gson depends only on the module, so its position matters only in that it must precede both
    // service providers.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
    // The interceptor reads from the cached preferences, so the interceptor and the activity's and
    // fragments' preference fields all refer to the same object.
    this.provideIntercepterProvider = DoubleCheck.provider(NetModule_ProvideIntercepterFactory.create(netModuleParam, (Provider) providePrefProvider));
    // The client needs the interceptor; once cached, this one client is reused by both service
    // providers below.
    this.provideClientProvider = DoubleCheck.provider(NetModule_ProvideClientFactory.create(netModuleParam, (Provider) provideIntercepterProvider));
    // Last link of the networking chain. Every view model provider assigned below takes it, so it
    // must be set before them.
    this.provideApiServiceProvider = DoubleCheck.provider(NetModule_ProvideApiServiceFactory.create(netModuleParam, (Provider) provideGsonProvider, (Provider) provideClientProvider));
    // Example of the uncached pattern: two calls to phoneViewModelProvider.get() return two
    // different PhoneViewModel objects that share one ApiService and one IPreference.
    this.phoneViewModelProvider = PhoneViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    // Cached, unlike the view models around it. It must be assigned before
    // categoryViewModelV2Provider, which captures it.
    this.categoryUseCaseProvider = DoubleCheck.provider(UseCaseModule_CategoryUseCaseFactory.create(useCaseModuleParam, (Provider) provideApiServiceProvider, (Provider) providePrefProvider));
    this.categoryViewModelV2Provider = CategoryViewModelV2_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider, (Provider) categoryUseCaseProvider);
    this.confirmCodeViewModelProvider = ConfirmCodeViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    this.foodDetailViewModelProvider = FoodDetailViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    this.checkOutViewModelProvider = CheckOutViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    this.orderViewModelProvider = OrderViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    // Takes only the api service, while each of the other nine view model providers also takes the
    // preferences.
    this.orderHistoryDetailViewModelProvider = OrderHistoryDetailViewModel_Factory.create((Provider) provideApiServiceProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    this.restaurantViewModelProvider = RestaurantViewModel_Factory.create((Provider) provideApiServiceProvider, (Provider) providePrefProvider);
    // Registers ten entries, matching the size hint given to builder. A view model class missing
    // here has no provider in the map. Adding one means declaring a provider field, assigning it
    // above this line, adding a put here and raising the hint.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10).put(PhoneViewModel.class, ((Provider) phoneViewModelProvider)).put(CategoryViewModelV2.class, ((Provider) categoryViewModelV2Provider)).put(ConfirmCodeViewModel.class, ((Provider) confirmCodeViewModelProvider)).put(FoodDetailViewModel.class, ((Provider) foodDetailViewModelProvider)).put(CheckOutViewModel.class, ((Provider) checkOutViewModelProvider)).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(OrderViewModel.class, ((Provider) orderViewModelProvider)).put(OrderHistoryDetailViewModel.class, ((Provider) orderHistoryDetailViewModelProvider)).put(SplashViewModel.class, ((Provider) splashViewModelProvider)).put(RestaurantViewModel.class, ((Provider) restaurantViewModelProvider)).build();
    // Receives the provider of the map rather than built view models, so this one cached factory
    // reaches fresh view models through the map's providers. It must follow the map line.
    this.githubViewModelFactoryProvider = DoubleCheck.provider(GithubViewModelFactory_Factory.create((Provider) mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned last because nothing else in initialize depends on it; it only needs Gson and the
    // client already set.
    this.provideYandexServiceProvider = DoubleCheck.provider(NetModule_ProvideYandexServiceFactory.create(netModuleParam, (Provider) provideGsonProvider, (Provider) provideClientProvider));
  }

  /**
   * Must run before the application's androidInjector field is used; it fills that field with a
   * dispatching injector whose only key is MainActivity.
   */
  @Override
  public void inject(BringoApplication application) {
    injectBringoApplication(application);
  }

  /**
   * Returns the instance only for chaining; inject ignores the return value.
   */
  private BringoApplication injectBringoApplication(BringoApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Called once per MainActivity injection. checkNotNull throws NullPointerException for a null
   * activity, so the subcomponent constructor never receives null.
   */
  private final class MainActivitySubcomponentFactory implements ActivityModule_BindActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindActivity.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  /**
   * One subcomponent per injected MainActivity, holding one provider per fragment type, nineteen
   * in all. Its fragment injectors draw every dependency from the outer component, so fragments in
   * different activities still share the same singletons.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_BindActivity.MainActivitySubcomponent {
    private Provider<FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent.Factory> cartFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent.Factory> orderHistoryDetailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeMapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent.Factory> oldMainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent.Factory> phoneFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent.Factory> deliveryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent.Factory> confirmCodeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent.Factory> myOrderCurrentFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent.Factory> myOrderPreviousFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent.Factory> foodDetailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent.Factory> restaurantFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent.Factory> pickUpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory> commentFragmentSubcomponentFactoryProvider;

    /**
     * Runs initialize at construction, so all nineteen fragment provider fields are set before the
     * map below is ever built.
     */
    private MainActivitySubcomponentImpl(MainActivity instance) {

      initialize(instance);

    }

    /**
     * Lists MainActivity and the nineteen fragment classes, 20 entries in all, matching the count
     * passed to newMapBuilder. A fragment type that is not listed cannot be injected through this
     * activity's injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The MainActivity.class key resolves to the outer component's provider, since this class
      // declares no such field. The map is rebuilt on every call rather than stored.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20).put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider)).put(PhoneFragment.class, ((Provider) phoneFragmentSubcomponentFactoryProvider)).put(ConfirmCodeFragment.class, ((Provider) confirmCodeFragmentSubcomponentFactoryProvider)).put(SplashFragment.class, ((Provider) splashFragmentSubcomponentFactoryProvider)).put(MapFragment.class, ((Provider) mapFragmentSubcomponentFactoryProvider)).put(CategoryFragment.class, ((Provider) categoryFragmentSubcomponentFactoryProvider)).put(MainFragment.class, ((Provider) mainFragmentSubcomponentFactoryProvider)).put(FoodDetailFragment.class, ((Provider) foodDetailFragmentSubcomponentFactoryProvider)).put(CheckoutFragment.class, ((Provider) checkoutFragmentSubcomponentFactoryProvider)).put(PickUpFragment.class, ((Provider) pickUpFragmentSubcomponentFactoryProvider)).put(DeliveryFragment.class, ((Provider) deliveryFragmentSubcomponentFactoryProvider)).put(CartFragment.class, ((Provider) cartFragmentSubcomponentFactoryProvider)).put(MyOrderCurrentFragment.class, ((Provider) myOrderCurrentFragmentSubcomponentFactoryProvider)).put(MyOrderPreviousFragment.class, ((Provider) myOrderPreviousFragmentSubcomponentFactoryProvider)).put(OrderHistoryDetailFragment.class, ((Provider) orderHistoryDetailFragmentSubcomponentFactoryProvider)).put(RestaurantFragment.class, ((Provider) restaurantFragmentSubcomponentFactoryProvider)).put(OldMainFragment.class, ((Provider) oldMainFragmentSubcomponentFactoryProvider)).put(ProfileFragment.class, ((Provider) profileFragmentSubcomponentFactoryProvider)).put(SearchFragment.class, ((Provider) searchFragmentSubcomponentFactoryProvider)).put(CommentFragment.class, ((Provider) commentFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Builds a new injector on each call from the twenty-entry map and an empty string map;
     * injectMainActivity calls it once per activity injection.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory
          .newInstance(
            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each anonymous provider returns a new stateless factory on every get(). None of them depends
     * on another, so their order here has no effect.
     */
    private void initialize(final MainActivity instance) {
      this.phoneFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent.Factory get() {
          return new PhoneFragmentSubcomponentFactory();
        }
      };
      this.confirmCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent.Factory get() {
          return new ConfirmCodeFragmentSubcomponentFactory();
        }
      };
      this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory();
        }
      };
      // Its factory is the only one here that creates a module object, a new MapModule on each
      // create.
      this.mapFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMapFragment.MapFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeMapFragment.MapFragmentSubcomponent.Factory get() {
          return new MapFragmentSubcomponentFactory();
        }
      };
      this.categoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.Factory get() {
          return new CategoryFragmentSubcomponentFactory();
        }
      };
      this.mainFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMainFragment.MainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeMainFragment.MainFragmentSubcomponent.Factory get() {
          return new MainFragmentSubcomponentFactory();
        }
      };
      this.foodDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent.Factory get() {
          return new FoodDetailFragmentSubcomponentFactory();
        }
      };
      this.checkoutFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent.Factory get() {
          return new CheckoutFragmentSubcomponentFactory();
        }
      };
      this.pickUpFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent.Factory get() {
          return new PickUpFragmentSubcomponentFactory();
        }
      };
      this.deliveryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent.Factory get() {
          return new DeliveryFragmentSubcomponentFactory();
        }
      };
      this.cartFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent.Factory get() {
          return new CartFragmentSubcomponentFactory();
        }
      };
      this.myOrderCurrentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent.Factory get() {
          return new MyOrderCurrentFragmentSubcomponentFactory();
        }
      };
      this.myOrderPreviousFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent.Factory get() {
          return new MyOrderPreviousFragmentSubcomponentFactory();
        }
      };
      this.orderHistoryDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent.Factory get() {
          return new OrderHistoryDetailFragmentSubcomponentFactory();
        }
      };
      this.restaurantFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent.Factory get() {
          return new RestaurantFragmentSubcomponentFactory();
        }
      };
      this.oldMainFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent.Factory get() {
          return new OldMainFragmentSubcomponentFactory();
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory();
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory();
        }
      };
      this.commentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory get() {
          return new CommentFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point the activity's injection calls; all the work is in injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the activity's androidInjector first, a dispatching injector over the twenty-entry map,
     * then the preferences, which are the same object the outer component gives every other
     * consumer.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
      return instance;
    }

    /**
     * Same pattern as every fragment factory below: checkNotNull throws NullPointerException on a
     * null fragment, and each create returns a new subcomponent.
     */
    private final class PhoneFragmentSubcomponentFactory implements FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent create(
          PhoneFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PhoneFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Keeps no state and ignores the fragment passed to its constructor; dependencies are fetched
     * from the outer component only when inject runs.
     */
    private final class PhoneFragmentSubcomponentImpl implements FragmentModule_ContributePhoneFragment.PhoneFragmentSubcomponent {
      private PhoneFragmentSubcomponentImpl(PhoneFragment instance) {

      }

      @Override
      public void inject(PhoneFragment fragment) {
        injectPhoneFragment(fragment);
      }

      /**
       * The cached factory is cast to ViewModelProvider.Factory because the members injector takes
       * that type, while the field is typed as GithubViewModelFactory.
       */
      private PhoneFragment injectPhoneFragment(PhoneFragment instance) {
        PhoneFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ConfirmCodeFragmentSubcomponentFactory implements FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent create(
          ConfirmCodeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ConfirmCodeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless like the phone subcomponent; its only job is to set the view model factory on the
     * confirm-code screen.
     */
    private final class ConfirmCodeFragmentSubcomponentImpl implements FragmentModule_ContributeConfirmCodeFragment.ConfirmCodeFragmentSubcomponent {
      private ConfirmCodeFragmentSubcomponentImpl(ConfirmCodeFragment instance) {

      }

      @Override
      public void inject(ConfirmCodeFragment fragment) {
        injectConfirmCodeFragment(fragment);
      }

      /**
       * Gets the same cached factory object as the phone fragment, so both registration screens
       * read the same view model map.
       */
      private ConfirmCodeFragment injectConfirmCodeFragment(ConfirmCodeFragment instance) {
        ConfirmCodeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SplashFragmentSubcomponentFactory implements FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent create(
          SplashFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SplashFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injects two singletons, so the splash fragment and MainActivity receive the same preference
     * object.
     */
    private final class SplashFragmentSubcomponentImpl implements FragmentModule_ContributeSplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment instance) {

      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }

      /**
       * Preferences first, then the factory; both come from cached providers, so swapping the two
       * lines would not change what the fragment receives.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        SplashFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        SplashFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Unlike the other fragment factories, each create builds a new MapModule and hands it to the
     * subcomponent, so two map fragments never share a module object.
     */
    private final class MapFragmentSubcomponentFactory implements FragmentModule_ContributeMapFragment.MapFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeMapFragment.MapFragmentSubcomponent create(
          MapFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MapFragmentSubcomponentImpl(new MapModule(), instance);
      }
    }

    /**
     * The only fragment subcomponent that keeps state: the module it was created with, used
     * whenever a map view model is built.
     */
    private final class MapFragmentSubcomponentImpl implements FragmentModule_ContributeMapFragment.MapFragmentSubcomponent {
      /**
       * Fixed at construction; getIMapViewModel passes it to the module's provider method each
       * time.
       */
      private final MapModule mapModule;

      /**
       * The fragment argument is not stored; only the module is kept.
       */
      private MapFragmentSubcomponentImpl(MapModule mapModuleParam, MapFragment fragment) {
        this.mapModule = mapModuleParam;

      }

      /**
       * Not cached: each call runs providePresenter again with the cached api service, Yandex
       * service and preferences, and returns whatever that method produces. injectMapFragment
       * calls it once per injection.
       */
      private IMapViewModel getIMapViewModel() {
        return MapModule_ProvidePresenterFactory.providePresenter(mapModule, DaggerAppComponent.this.provideApiServiceProvider.get(), DaggerAppComponent.this.provideYandexServiceProvider.get(), DaggerAppComponent.this.providePrefProvider.get());
      }

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      /**
       * The only injector here that writes a built view model straight into the fragment instead
       * of a view model factory; it then writes the shared preferences.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        MapFragment_MembersInjector.injectViewModel(instance, getIMapViewModel());
        MapFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class CategoryFragmentSubcomponentFactory implements FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent create(
          CategoryFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CategoryFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless; the category screen gets only the view model factory, through which
     * CategoryViewModelV2 and its cached use case are reached.
     */
    private final class CategoryFragmentSubcomponentImpl implements FragmentModule_ContributeCategoryFragment.CategoryFragmentSubcomponent {
      private CategoryFragmentSubcomponentImpl(CategoryFragment instance) {

      }

      @Override
      public void inject(CategoryFragment fragment) {
        injectCategoryFragment(fragment);
      }

      /**
       * Same cached factory as every other fragment; no preference object is written into this
       * fragment.
       */
      private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        CategoryFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class MainFragmentSubcomponentFactory implements FragmentModule_ContributeMainFragment.MainFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeMainFragment.MainFragmentSubcomponent create(
          MainFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MainFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the main screen, which receives both the preferences and the
     * factory.
     */
    private final class MainFragmentSubcomponentImpl implements FragmentModule_ContributeMainFragment.MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment instance) {

      }

      @Override
      public void inject(MainFragment fragment) {
        injectMainFragment(fragment);
      }

      /**
       * Two singletons, preferences then factory, each read from the outer component at injection
       * time.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        MainFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class FoodDetailFragmentSubcomponentFactory implements FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent create(
          FoodDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FoodDetailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the food detail screen.
     */
    private final class FoodDetailFragmentSubcomponentImpl implements FragmentModule_ContributeFoodDetailFragment.FoodDetailFragmentSubcomponent {
      private FoodDetailFragmentSubcomponentImpl(FoodDetailFragment instance) {

      }

      @Override
      public void inject(FoodDetailFragment fragment) {
        injectFoodDetailFragment(fragment);
      }

      /**
       * Writes the factory first and the preferences second, the reverse of most others here; both
       * are cached, so the order changes nothing.
       */
      private FoodDetailFragment injectFoodDetailFragment(FoodDetailFragment instance) {
        FoodDetailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        FoodDetailFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class CheckoutFragmentSubcomponentFactory implements FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent create(
          CheckoutFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CheckoutFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the checkout screen.
     */
    private final class CheckoutFragmentSubcomponentImpl implements FragmentModule_ContributeCheckOutFragment.CheckoutFragmentSubcomponent {
      private CheckoutFragmentSubcomponentImpl(CheckoutFragment instance) {

      }

      @Override
      public void inject(CheckoutFragment fragment) {
        injectCheckoutFragment(fragment);
      }

      /**
       * The checkout fragment gets the same preference object the interceptor reads, along with
       * the shared factory.
       */
      private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
        CheckoutFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        CheckoutFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class PickUpFragmentSubcomponentFactory implements FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent create(
          PickUpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PickUpFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent whose injector writes only preferences.
     */
    private final class PickUpFragmentSubcomponentImpl implements FragmentModule_ContributePickUpFragment.PickUpFragmentSubcomponent {
      private PickUpFragmentSubcomponentImpl(PickUpFragment instance) {

      }

      @Override
      public void inject(PickUpFragment fragment) {
        injectPickUpFragment(fragment);
      }

      /**
       * No view model factory is written here, so this fragment receives no view model through
       * this injector.
       */
      private PickUpFragment injectPickUpFragment(PickUpFragment instance) {
        PickUpFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class DeliveryFragmentSubcomponentFactory implements FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent create(
          DeliveryFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DeliveryFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the delivery screen, preference-only like the pick-up one.
     */
    private final class DeliveryFragmentSubcomponentImpl implements FragmentModule_ContributeDeliveryFragmentFragment.DeliveryFragmentSubcomponent {
      private DeliveryFragmentSubcomponentImpl(DeliveryFragment instance) {

      }

      @Override
      public void inject(DeliveryFragment fragment) {
        injectDeliveryFragment(fragment);
      }

      /**
       * Writes only the cached preferences into the delivery fragment.
       */
      private DeliveryFragment injectDeliveryFragment(DeliveryFragment instance) {
        DeliveryFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class CartFragmentSubcomponentFactory implements FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent create(
          CartFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CartFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the cart screen.
     */
    private final class CartFragmentSubcomponentImpl implements FragmentModule_ContributeCartFragmentFragment.CartFragmentSubcomponent {
      private CartFragmentSubcomponentImpl(CartFragment instance) {

      }

      @Override
      public void inject(CartFragment fragment) {
        injectCartFragment(fragment);
      }

      /**
       * Preference-only injection: the cart fragment gets the shared IPreference and nothing else
       * from this class.
       */
      private CartFragment injectCartFragment(CartFragment instance) {
        CartFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class MyOrderCurrentFragmentSubcomponentFactory implements FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent create(
          MyOrderCurrentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MyOrderCurrentFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the current-orders list.
     */
    private final class MyOrderCurrentFragmentSubcomponentImpl implements FragmentModule_ContributeCurrentOrderFragment.MyOrderCurrentFragmentSubcomponent {
      private MyOrderCurrentFragmentSubcomponentImpl(MyOrderCurrentFragment instance) {

      }

      @Override
      public void inject(MyOrderCurrentFragment fragment) {
        injectMyOrderCurrentFragment(fragment);
      }

      /**
       * Factory only. OrderViewModel is one of the map's entries, built new each time its provider
       * is asked.
       */
      private MyOrderCurrentFragment injectMyOrderCurrentFragment(MyOrderCurrentFragment instance) {
        MyOrderCurrentFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class MyOrderPreviousFragmentSubcomponentFactory implements FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent create(
          MyOrderPreviousFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MyOrderPreviousFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the previous-orders list.
     */
    private final class MyOrderPreviousFragmentSubcomponentImpl implements FragmentModule_ContributePreviousOrderFragment.MyOrderPreviousFragmentSubcomponent {
      private MyOrderPreviousFragmentSubcomponentImpl(MyOrderPreviousFragment instance) {

      }

      @Override
      public void inject(MyOrderPreviousFragment fragment) {
        injectMyOrderPreviousFragment(fragment);
      }

      /**
       * Same cached factory as the current-orders fragment; since the OrderViewModel provider is
       * not cached, each request through it yields a separate instance.
       */
      private MyOrderPreviousFragment injectMyOrderPreviousFragment(
          MyOrderPreviousFragment instance) {
        MyOrderPreviousFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class OrderHistoryDetailFragmentSubcomponentFactory implements FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent create(
          OrderHistoryDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderHistoryDetailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the order detail screen.
     */
    private final class OrderHistoryDetailFragmentSubcomponentImpl implements FragmentModule_ContributeOrderHistoryDetailFragment.OrderHistoryDetailFragmentSubcomponent {
      private OrderHistoryDetailFragmentSubcomponentImpl(OrderHistoryDetailFragment instance) {

      }

      @Override
      public void inject(OrderHistoryDetailFragment fragment) {
        injectOrderHistoryDetailFragment(fragment);
      }

      /**
       * Factory only; the detail view model in the map is the one built from the api service
       * alone, without preferences.
       */
      private OrderHistoryDetailFragment injectOrderHistoryDetailFragment(
          OrderHistoryDetailFragment instance) {
        OrderHistoryDetailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class RestaurantFragmentSubcomponentFactory implements FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent create(
          RestaurantFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RestaurantFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the restaurant screen.
     */
    private final class RestaurantFragmentSubcomponentImpl implements FragmentModule_ContributeRestaurantFragment.RestaurantFragmentSubcomponent {
      private RestaurantFragmentSubcomponentImpl(RestaurantFragment instance) {

      }

      @Override
      public void inject(RestaurantFragment fragment) {
        injectRestaurantFragment(fragment);
      }

      /**
       * Writes the factory, then the preferences; both are component-wide singletons.
       */
      private RestaurantFragment injectRestaurantFragment(RestaurantFragment instance) {
        RestaurantFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        RestaurantFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class OldMainFragmentSubcomponentFactory implements FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent create(
          OldMainFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OldMainFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent whose injector writes only preferences.
     */
    private final class OldMainFragmentSubcomponentImpl implements FragmentModule_ContributeOldMainFragment.OldMainFragmentSubcomponent {
      private OldMainFragmentSubcomponentImpl(OldMainFragment instance) {

      }

      @Override
      public void inject(OldMainFragment fragment) {
        injectOldMainFragment(fragment);
      }

      /**
       * Preference-only, like the cart, delivery, pick-up and profile fragments.
       */
      private OldMainFragment injectOldMainFragment(OldMainFragment instance) {
        OldMainFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentFactory implements FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent create(
          ProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProfileFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the profile screen.
     */
    private final class ProfileFragmentSubcomponentImpl implements FragmentModule_ContributeProfileFragment.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragment instance) {

      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      /**
       * Writes only the shared preferences; no view model factory reaches this fragment from here.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        return instance;
      }
    }

    private final class SearchFragmentSubcomponentFactory implements FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent create(
          SearchFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SearchFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the search screen.
     */
    private final class SearchFragmentSubcomponentImpl implements FragmentModule_ContributeSearchFragment.SearchFragmentSubcomponent {
      private SearchFragmentSubcomponentImpl(SearchFragment instance) {

      }

      @Override
      public void inject(SearchFragment fragment) {
        injectSearchFragment(fragment);
      }

      /**
       * Preferences then factory, the same pair the main, splash and checkout fragments receive.
       */
      private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectPref(instance, DaggerAppComponent.this.providePrefProvider.get());
        SearchFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class CommentFragmentSubcomponentFactory implements FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent.Factory {
      @Override
      public FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent create(
          CommentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CommentFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless subcomponent for the comment screen, the last of the nineteen fragment types.
     */
    private final class CommentFragmentSubcomponentImpl implements FragmentModule_ContributeCommentFragment.CommentFragmentSubcomponent {
      private CommentFragmentSubcomponentImpl(CommentFragment instance) {

      }

      @Override
      public void inject(CommentFragment fragment) {
        injectCommentFragment(fragment);
      }

      /**
       * Factory only; no preference object is written into the comment fragment.
       */
      private CommentFragment injectCommentFragment(CommentFragment instance) {
        CommentFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.githubViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * The only code that calls the private constructor.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(BringoApplication application) {
      // Throws NullPointerException for a null application before any module or provider is built.
      Preconditions.checkNotNull(application);
      // Fresh modules on every call, so two create calls produce two independent components, each
      // with its own cached Gson, client, api service and preferences; objects from one are never
      // shared with the other.
      return new DaggerAppComponent(new AppModule(), new UseCaseModule(), new NetModule(), application);
    }
  }
}
