/*
 * Declares the Retrofit HTTP endpoints the app calls for registration, manufacturers, categories,
 * products, orders, order history and payments. The POST methods send a request object as the
 * body, and the GET methods pass their arguments as query parameters. Every response is wrapped in
 * BaseResponse. Most methods return an RxJava Single, one returns an Observable, and the suspend
 * variants return the wrapper directly from a coroutine. Several paths are shared by more than one
 * method, which then differ only in call style or in the type the body is decoded into.
 */
package uz.bringo.app.data.repo

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.bringo.app.data.model.BaseResponse
import uz.bringo.app.data.model.Category
import uz.bringo.app.data.model.CategoryProduct
import uz.bringo.app.data.model.CheckCode
import uz.bringo.app.data.model.CheckCodeRespone
import uz.bringo.app.data.model.GetCategory
import uz.bringo.app.data.model.GetGroup
import uz.bringo.app.data.model.GetOrderHistory
import uz.bringo.app.data.model.GetProduct
import uz.bringo.app.data.model.GetProducts
import uz.bringo.app.data.model.GetRestaurant
import uz.bringo.app.data.model.MakeOrder
import uz.bringo.app.data.model.MakeOrderResponse
import uz.bringo.app.data.model.ManufacturerItem
import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.data.model.OrderHistoryDetail
import uz.bringo.app.data.model.PasswordResponse
import uz.bringo.app.data.model.Payment
import uz.bringo.app.data.model.Product
import uz.bringo.app.data.model.Register
import uz.bringo.app.data.model.RegisterResponse
import uz.bringo.app.data.model.Restaurant
import uz.bringo.app.data.model.RestaurantBranch
import uz.bringo.app.data.model.SendCommentBody
import uz.bringo.app.data.model.SetPassword
import uz.bringo.app.presentation.order_history_detail.GetOrderHistoryDetail

interface ApiService {
    @POST("v1.0/register")
    fun sendPhoneNumber(@Body register: Register): Single<BaseResponse<RegisterResponse>>

    @POST("v1.0/check/code")
    fun checkSmsCode(@Body req: CheckCode): Single<BaseResponse<CheckCodeRespone>>

    @POST("v1.0/set/password")
    fun setPassword(@Body req: SetPassword): Single<BaseResponse<PasswordResponse>>

    @POST("v1.0/get/manufacturer")
    fun getRestaurant(@Body req: GetRestaurant): Single<BaseResponse<Restaurant>>

    /**
     * The v2 lookup is a GET, so the id and coordinates travel in the URL as man_id, lat and lng
     * rather than in a body.
     */
    @GET("v2.0/get/manufacturer")
    fun getManufacturer(
        @Query("man_id") manufacturerId: Long,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float
    ): Single<BaseResponse<ManufacturerItem>>

    @POST("v1.0/get/categories")
    fun getCategories(@Body req: GetCategory): Single<BaseResponse<ArrayList<Category>>>

    /**
     * Same path and body as getCategories, but as a suspend call: a failed request is thrown to
     * the calling coroutine instead of reaching an Rx onError.
     */
    @POST("v1.0/get/categories")
    suspend fun getCategoriesByCoroutine(@Body req: GetCategory): BaseResponse<ArrayList<Category>>

    @POST("v1.0/get/products")
    fun getProducts(@Body req: GetProducts): Single<BaseResponse<ArrayList<Product>>>

    /**
     * Overloads getProducts by parameter type; this v2 GET returns products grouped into
     * CategoryProduct entries rather than a flat list.
     */
    @GET("v2.0/get/products")
    fun getProducts(@Query("man_id") manufacturerId: Long): Single<BaseResponse<List<CategoryProduct>>>

    @POST("v1.0/get/products")
    suspend fun getProductsByCoroutine(@Body req: GetProducts): BaseResponse<ArrayList<Product>>

    /**
     * Same request as getProducts(GetProducts), but the list is decoded into an Array.
     */
    @POST("v1.0/get/products")
    fun getProductsArrayVersion(@Body req: GetProducts): Single<BaseResponse<Array<Product>>>

    /**
     * Returns an Observable instead of a Single, and its body type is the category request, not a
     * product request.
     */
    @POST("v1.0/get/products-all")
    fun getProductsAll(@Body req: GetCategory): Observable<BaseResponse<ArrayList<Product>>>

    @POST("v1.0/make/order")
    fun makeOrder(@Body req: MakeOrder): Single<BaseResponse<MakeOrderResponse>>

    /**
     * Posts the same body to the same path as makeOrder and adds the delivery type, date and time
     * as query parameters; callers that omit lang send "ru".
     */
    @POST("v1.0/make/order")
    fun makeOrderTime(
        @Body req: MakeOrder,
        @Query("delivery_type") deliveryType: Int,
        @Query("delivery_date") deliveryDate: String,
        @Query("delivery_time") deliveryTime: String,
        @Query("lang") lang: String = "ru"
    ): Single<BaseResponse<MakeOrderResponse>>


    @POST("v1.0/get/orderHistory")
    fun getOrderHistory(@Body req: GetOrderHistory): Single<BaseResponse<ArrayList<OrderHistory>>>

    @POST("v1.0/make/orderById")
    fun getOrderHistoryDetail(@Body req: GetOrderHistoryDetail): Single<BaseResponse<OrderHistoryDetail>>

    /**
     * A v2 GET that identifies the order by order_id in the query and decodes into the same
     * OrderHistoryDetail type as the POST variant.
     */
    @GET("v2.0/get/order_by_id")
    fun getOrderHistoryDetailById(
        @Query("order_id") orderId: Long
    ): Single<BaseResponse<OrderHistoryDetail>>

    /**
     * The payload is Unit, so only the BaseResponse wrapper carries information back to the
     * caller.
     */
    @POST("v2.0/create/order_comment")
    fun sendComment(@Body req: SendCommentBody): Single<BaseResponse<Unit>>

    @POST("v1.0/get/product")
    fun getProduct(@Body req: GetProduct): Single<BaseResponse<Product>>

    @POST("v1.0/get/group")
    fun getGroup(@Body req: GetGroup): Single<BaseResponse<List<RestaurantBranch>>>

    /**
     * Returns every ManufacturerItem of a group for the given coordinates, where getManufacturer
     * returns only one.
     */
    @GET("v2.0/get/group")
    fun getGroupManufacturer(
        @Query("group_id") groupId: Long,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float
    ): Single<BaseResponse<List<ManufacturerItem>>>

    /**
     * Reuses GetProduct as the request body type.
     */
    @POST("v1.0/get/payments")
    fun getPayments(@Body req: GetProduct): Single<BaseResponse<ArrayList<Payment>>>

}
