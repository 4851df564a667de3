package uz.bringo.app.use_case.category

/**
 * Category work shared by screens; CategoryViewModelV2 holds it but calls nothing on it yet.
 */
interface ICategoryUseCase
