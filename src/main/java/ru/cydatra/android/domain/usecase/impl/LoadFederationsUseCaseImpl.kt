package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.FederationRepository
import ru.cydatra.android.domain.usecase.LoadFederationsUseCase
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.manager.ManagerNull
import ru.cydatra.android.model.manager.ManagerTitle
import timber.log.Timber

class LoadFederationsUseCaseImpl @Inject constructor(
    private val repo: FederationRepository,
    private val dispatchers: AppDispatchers,
) : LoadFederationsUseCase {

    override suspend operator fun invoke(): Result<List<Federation>> = try {
        val federationsList = withContext(dispatchers.io) {
            repo.getFederations()
        }

        // Records are separated by "<br>", fields within a record by a backslash
        val fedList = federationsList
            .split("<br>".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        Result.success(fedList.map { fedObject ->
            val fedProps = fedObject
                .split("\\\\".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            val name = fedProps[0]
            // Every record must have at least 15 fields; a shorter one throws
            // IndexOutOfBoundsException, which fails the whole list, not just that record.
            val part = fedProps[1].toInt()
            val slogan = fedProps[2]
            val stadium = fedProps[3]
            // The stadium capacity may come as a decimal such as "12.0"; it is parsed as a float
            // and then truncated, so "12.7" gives 12.
            val stadiumCapacity = try {
                fedProps[4].toInt()
            } catch (e: NumberFormatException) {
                Timber.d("Federation exception is $e")
                fedProps[4].toFloat().toInt()
            }
            val id = fedProps[5].toInt()
            val finances = fedProps[6].toInt()
            val treasury = fedProps[7].toInt()
            val transferTax = fedProps[8].toInt()

            // A manager id of zero or less means the post is empty, and the name field beside it
            // is then ignored.
            val president = if (fedProps[9].toInt() > 0) {
                ManagerTitle(fedProps[9].toInt(), fedProps[10])
            } else {
                ManagerNull(-1)
            }

            val nationalTrainer = if (fedProps[11].toInt() > 0) {
                ManagerTitle(fedProps[11].toInt(), fedProps[12])
            } else {
                ManagerNull(-1)
            }

            val juniorTrainer = if (fedProps[13].toInt() > 0) {
                ManagerTitle(fedProps[13].toInt(), fedProps[14])
            } else {
                ManagerNull(-1)
            }

            // In the order of the Federation constructor (id, finances, treasury, transferTax, name,
            // part, slogan, stadium, stadiumCapacity, president, nationalTrainer, juniorTrainer):
            // field 5 is the federation id and field 1 its part.
            Federation(
                id,
                finances,
                treasury,
                transferTax,
                name,
                part,
                slogan,
                stadium,
                stadiumCapacity,
                president,
                nationalTrainer,
                juniorTrainer,
            )
        })
    } catch (e: Exception) {
        // A parse failure in any single record also lands here.
        Result.failure(e)
    }
}
