/*
 * Implements the staff provider by passing the id straight to StaffRepository.getStaffInfo and
 * returning its String result unchanged.
 */
package ru.cydatra.android.data.dataprovider.impl

import javax.inject.Inject

import ru.cydatra.android.data.dataprovider.StaffDataProvider
import ru.cydatra.android.domain.repository.StaffRepository

class StaffDataProviderImpl @Inject constructor(
    private val staffRepository: StaffRepository
) : StaffDataProvider {

    override suspend fun provide(id: Int): String {
        return staffRepository.getStaffInfo(id)
    }
}
