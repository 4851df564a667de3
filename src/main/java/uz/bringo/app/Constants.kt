/*
 * Compile-time constants: service base addresses, the push topic subscribed at startup, and fixed
 * ids.
 */
package uz.bringo.app

const val API_ADDRESS = "https://apps.shop.example/restaurants/api/"
const val API_YANDEX = "https://geocode-maps.yandex.ru/"
const val NOTIFICATION_TOPIC = "tarnov"
const val RES_ID = 416L
const val GROUP_ID = 17L
const val IS_GROUP = false
