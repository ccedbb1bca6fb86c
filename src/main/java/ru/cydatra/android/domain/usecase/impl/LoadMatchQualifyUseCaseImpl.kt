/*
 * Fetches qualification data for a game type and season on the IO dispatcher. It then parses that
 * data on the caller's dispatcher into a QualifyResult that also echoes the requested season and
 * sections. The parser takes season and sections as properties rather than parse arguments, so
 * they must be assigned before parse runs. Any exception from the fetch or the parse is returned
 * as Result.failure instead of thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchQualifyModelParser
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.usecase.LoadMatchQualifyUseCase
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.GameTypeHelper

internal class LoadMatchQualifyUseCaseImpl @Inject constructor(
    private val matchRepository: MatchRepository,
    private val matchQualifyModelParser: MatchQualifyModelParser,
    private val dispatchers: AppDispatchers
) : LoadMatchQualifyUseCase {

    override suspend operator fun invoke(
        gameType: GameType, season: Int, language: String, sections: ArrayList<String>
    ): Result<LoadMatchQualifyUseCase.QualifyResult> {
        return try {
            val response = withContext(dispatchers.io) {
                matchRepository.getMatchQualify(
                    tournament = GameTypeHelper.getTid(gameType), season = season, language = language
                )
            }
            // These assignments must stay before parse, which reads them from the parser's state;
            // moving them after would parse with whatever season and sections were set earlier.
            with(matchQualifyModelParser) {
                this.season = season
                this.sections = sections
            }
            val matchs = matchQualifyModelParser.parse(response)
            Result.success(
                LoadMatchQualifyUseCase.QualifyResult(
                    season = season, sections = sections, qualify = matchs
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
