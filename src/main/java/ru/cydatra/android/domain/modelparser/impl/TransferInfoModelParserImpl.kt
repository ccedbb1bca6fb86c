/*
 * Turns a backslash-separated transfer record into a TransferInfo, or null for empty or "0"
 * content. The record holds the tax, an optional list of teams, the current stake and a free-text
 * message. The player property is lateinit and is copied into the result, so it must be assigned
 * before parse is called.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.TransferInfoModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.TransferInfo
import ru.cydatra.android.model.team.TeamTitle

class TransferInfoModelParserImpl @Inject constructor() : TransferInfoModelParser {
    
    override lateinit var player: Player
    
    override suspend fun parse(content: String): TransferInfo? {
        if (ModelUtils.isEmpty(content) || content == "0") return null

        val parts = content.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val transferTax = parts[0].toInt()
        var params: Array<TeamTitle>
        // A field of "0", "?" or only digits means no team list, while "12:Name;" gives one
        // TeamTitle with id 12.
        if (parts[1] != "0" && parts[1] != "?" && !ModelUtils.isDigitsOnly(parts[1])) {
            val teams = parts[1].split(";".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            params = Array(teams.size) { i ->
                val param = teams[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                TeamTitle(param[0].toInt(), param[1])
            }
        } else params = emptyArray()
        val currentStake = parts[2].toInt()
        // The message is cut from the raw content instead of parts, so any backslashes it contains
        // stay in it.
        val message = content.substring(
            TransferInfo.nthIndexOf(content, "\\", 3) + 1
        )
        val transferInfo = TransferInfo()
        transferInfo.player = player
        transferInfo.transferTax = transferTax
        transferInfo.currentStake = currentStake
        transferInfo.message = message
        transferInfo.teams = params
        return transferInfo
    }
}
