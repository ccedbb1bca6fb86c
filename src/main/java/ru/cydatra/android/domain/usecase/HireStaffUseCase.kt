package ru.cydatra.android.domain.usecase

/**
 * UseCase для найма персонала
 */
interface HireStaffUseCase {
    /**
     * srok and money are plain Ints, with no range enforced by this contract.
     */
    suspend operator fun invoke(staffId: Int, srok: Int, money: Int): Result<String>
}
