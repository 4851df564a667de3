/*
 * Category heading entry that can sit in a mixed product list.
 */
package uz.bringo.app.data.model

data class CategoryTitle(val name: String) : BaseCategoryProduct
