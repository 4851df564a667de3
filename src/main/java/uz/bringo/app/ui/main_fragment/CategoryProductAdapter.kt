package uz.bringo.app.ui.main_fragment

/**
 * These are view-type ids and must stay distinct from each other.
 */
const val CATEGORY = 1
const val PRODUCT = 2
