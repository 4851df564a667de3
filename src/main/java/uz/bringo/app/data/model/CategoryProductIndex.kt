/*
 * Holds a mixed list of titles and products, alongside the titles and a list of index offsets.
 */
package uz.bringo.app.data.model

data class CategoryProductIndex(
    val products: List<BaseCategoryProduct>,
    val categoryTitles: List<CategoryTitle>,
    val indexOffsets: List<Int>
)
