/*
 * Builds a MatchGroupTable from text, using the tournament, season, round and name the caller sets
 * on this parser before calling parse. The content is split on "<br>#####<br>" and each piece goes
 * to Table.parseContent. Empty content or "0" returns a bare table without those fields filled in.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.group.MatchGroupTable
import ru.cydatra.android.model.tournament.tables.Table

class MatchGroupTableModelParserImpl @Inject constructor() : MatchGroupTableModelParser {

    override var tournament: GameType = GameType.WORLD_CUP
    override var season: Int = 0
    override var round: Int = 0
    override var name: String? = ""

    override suspend fun parse(content: String): MatchGroupTable {

        val table = MatchGroupTable()
        if (ModelUtils.isEmpty(content) || content == "0") {
            return table
        }
        // Trailing empty pieces are dropped, so content ending in the separator does not add a
        // blank table.
        val tables = content.split("<br>#####<br>".toRegex()).dropLastWhile { it.isEmpty() }
        table.title = name
        table.tournament = tournament
        table.season = season
        table.round = round
        table.tables = ArrayList(tables.size)
        for (tab in tables) {
            table.tables.add(Table.parseContent(tab))
        }
        // A request without a round leaves round 0; as in MatchGroupTable.load, the round then comes
        // from the first table.
        if (table.round == 0 && table.tables.isNotEmpty() && table.tables[0] != null) {
            table.round = table.tables[0].round
        }
        return table
    }
}
