package uz.bringo.app.data.model

import uz.bringo.app.data.room.entity.OrderFoodEntity

/**
 * A cart line: id is the chosen option's product id; sent as is in MakeOrder.products.
 */
typealias OrderFood = OrderFoodEntity
