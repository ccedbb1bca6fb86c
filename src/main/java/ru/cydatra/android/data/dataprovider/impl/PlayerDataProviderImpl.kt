/*
 * Implements the player provider by passing the id straight to PlayerRepository.getPlayer and
 * returning its String result unchanged.
 */
package ru.cydatra.android.data.dataprovider.impl

import javax.inject.Inject

import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.domain.repository.PlayerRepository

class PlayerDataProviderImpl @Inject constructor(
    private val playerRepository: PlayerRepository
) : PlayerDataProvider {

    override suspend fun provide(id: Int): String {
        return playerRepository.getPlayer(id)
    }
}
