/*
 * One food line of an order; its count, price and comment can change after it is created.
 */
package uz.bringo.app.data.room.entity

data class OrderFoodEntity(
    val id: Long,
    val name: String? = "",
    var count: Int? = 0,
    var price: Float? = 0f,
    var comment: String? = ""
)
