/*
 * Navigation contract with one call per screen, each taking the data that screen needs, so callers
 * can switch screens without knowing how screens are shown.
 */
package uz.bringo.app

import uz.bringo.app.data.model.OrderHistory
import uz.bringo.app.data.model.ProductV2
import uz.bringo.app.ui.make_order.check_out.DeliveryInfo

interface FragmentController {
    fun navigatePhone()
    fun navigateConfirmCode(phone: String)
    fun navigateMain(closed: Int)
    fun navigateCart()
    fun navigateFoodDetail(product: ProductV2)
    fun navigateGroups()
    fun navigateCheckout(deliveryInfo: DeliveryInfo)
    fun navigateConfirmOrder()
    fun navigateSplash()
    fun navigateComment(id: Long)
    /**
     * Callers that pass only the order get isOld = false.
     */
    fun navigateOrderHistoryDetail(orderHistory: OrderHistory, isOld: Boolean = false)
    fun navigateMap(fromCart: Boolean)
}
