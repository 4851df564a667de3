/*
 * Holds the API service and the preference store for ICategoryUseCase, which declares no members.
 */
package uz.bringo.app.use_case.category

import uz.bringo.app.data.pref.IPreference
import uz.bringo.app.data.repo.ApiService

class CategoryUseCase(
    private val api: ApiService,
    private val pref: IPreference
) : ICategoryUseCase
