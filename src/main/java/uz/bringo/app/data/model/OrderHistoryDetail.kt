/*
 * Order summary holding prices and an Option list, each defaulting to zero or empty.
 */
package uz.bringo.app.data.model

data class OrderHistoryDetail(
    val delivery_price: Float=0f,
    val id: Int=0,
    val commented: Int=0,
    val options: List<Option> = ArrayList(),
    val order_code: Int=0,
    val total_price:Float=0f
)
