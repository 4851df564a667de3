package uz.bringo.app.data.model

/**
 * Marker for entries of a list mixing products and category titles
 * */
interface BaseCategoryProduct
