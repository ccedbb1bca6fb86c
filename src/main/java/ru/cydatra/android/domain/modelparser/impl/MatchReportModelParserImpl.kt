/*
 * Turns a match-report payload into a fully populated MatchReport. The text is cut on "<br>" into
 * three blocks: general match data, then one block for each team with the same backslash-separated
 * layout. Each team block is resolved in a fixed order. First the team is fetched through
 * TeamDataProvider and TeamModelParser, then lineup and bench players are resolved against that
 * team or, failing that, fetched through PlayerDataProvider and PlayerModelParser. Last come the
 * numeric statistics and the goal, substitution, warning and injury events. Events look their
 * players up in the lineup and bench arrays, so those arrays must be filled first; every failure
 * ends up as a MatchLoadException.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.data.dataprovider.TeamDataProvider
import ru.cydatra.android.domain.modelparser.MatchReportModelParser
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.modelparser.TeamModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.manager.ManagerNull
import ru.cydatra.android.model.manager.ManagerTitle
import ru.cydatra.android.model.match.report.MatchLoadException
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.match.report.PlayerSpecial
import ru.cydatra.android.model.player.WrongPlayerIDException
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.NoTeamException
import ru.cydatra.android.model.team.Team

/**
 * Моделевый парсер для получения отчета о матче.
 */
class MatchReportModelParserImpl @Inject constructor(private val playerDataProvider: PlayerDataProvider,
                                                     private val playerModelParser: PlayerModelParser,
                                                     private val teamDataProvider: TeamDataProvider,
                                                     private val teamModelParser: TeamModelParser) : MatchReportModelParser {

    /**
     * Fills the report strictly top to bottom because later sections read earlier ones: the score
     * from the first block feeds both Statistics objects, and events resolve players from the
     * already built composition and replaces arrays. Any missing field or malformed number
     * surfaces as an exception that the outer catch maps to a MatchLoadException code.
     */
    override suspend fun parse(content: String): MatchReport {
        // An empty payload and the literal "0" are both rejected up front with code 0, before any
        // splitting.
        if (ModelUtils.isEmpty(content) || content == "0") {
            throw MatchLoadException(0)
        }

        // Everything below runs inside one try so that index, number-format and cast failures from
        // any field are all translated by the catch clauses at the bottom.
        try {
            // dropLastWhile removes only trailing empty pieces, so a payload ending in "<br>"
            // still yields exactly the three blocks; blocks 0, 1 and 2 are read, and fewer than
            // three makes the indexing throw.
            val strings = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // --------------------------------------[Общая информация]-------------------------------------- //
            val mainInfo = strings[0].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Fields are assigned one by one onto a fresh instance, so a partially filled report
            // is never returned: any throw below discards it.
            val matchReport = MatchReport()

            matchReport.id = mainInfo[0].toInt()
            // The number is used as an ordinal into Nat.values(); a value outside the enum's range
            // throws and becomes code 0.
            matchReport.nat = Nat.values()[mainInfo[1].toInt()]
            matchReport.day = mainInfo[2].toInt()
            matchReport.season = mainInfo[3].toInt()
            // Only the exact string "1" counts as true; anything else, including "true", gives
            // false.
            matchReport.isShow = mainInfo[4] == "1"
            matchReport.result = mainInfo[5]

            // The raw result is kept as text above and also split here; for "2:1" results is
            // ["2","1"], and results[0] and results[1] become the first Statistics argument for
            // team 1 and team 2 respectively.
            val results = mainInfo[5].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            matchReport.date = mainInfo[6]
            matchReport.name = mainInfo[7]
            matchReport.stadium = mainInfo[8]
            matchReport.videoURL = mainInfo[9]
            // ~------------------------------------[Общая информация]-------------------------------------- //

            // ---------------------------------------[Статистика 1]----------------------------------------- //
            val stat1 = strings[1].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The team is requested in the application's current language; a NoTeamException from
            // here propagates to the catch that maps it to code 1.
            matchReport.team1 = teamModelParser.parse(teamDataProvider.provide(CydatraApplication.getLanguage(), stat1[0].toInt()))

            // A manager id of "0" means no manager and stat1[2] is not read; otherwise the id and
            // the title in stat1[2] build a ManagerTitle.
            if (stat1[1] == "0") {
                matchReport.manager1 = ManagerNull(0)
            } else {
                matchReport.manager1 = ManagerTitle(stat1[1].toInt(), stat1[2])
            }

            // Lineup ids are ';'-separated; "101;102;" splits to three pieces, the trailing empty
            // one is dropped, so the array has two slots.
            val compositionArray = stat1[3].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The array is sized before lookups, so a player that cannot be resolved leaves a null
            // slot rather than shortening the array.
            matchReport.composition1 = arrayOfNulls(compositionArray.size)
            var i = 0
            var l = compositionArray.size
            while (i < l) {
                val composition = compositionArray[i].toInt()
                // An id of 0 inside a lineup aborts the whole parse with code 2.
                if (composition == 0) {
                    throw MatchLoadException(2)
                }

                // The team's own roster is tried first; on success the index is advanced here and
                // continue skips the provider lookup below.
                try {
                    // The cast assumes TeamModelParser returned a Team; any other type throws
                    // ClassCastException, which the generic catch turns into code 0.
                    matchReport.composition1[i] = (matchReport.team1 as Team).findPlayer(composition)

                    i++
                    continue
                } catch (ignore: WrongPlayerIDException) {
                } // Ничего не делаем
                // Fallback for players not on the team's roster: the player is fetched and parsed
                // individually. If that also throws WrongPlayerIDException the slot stays null and
                // the loop moves on.
                try {
                    matchReport.composition1[i] = playerModelParser.parse(playerDataProvider.provide(composition))
                } catch (ignore: WrongPlayerIDException) {
                } // Ничего не делаем

                i++
            }

            // Unlike the lineup, the bench may be absent: an empty field or "0" gives a
            // zero-length array. That array must still exist because event lookups below receive
            // it.
            if (ModelUtils.isEmpty(stat1[4]) || stat1[4] == "0") {
                matchReport.replaces1 = arrayOfNulls(0)
            } else {
                // Same two-step resolution as the lineup: team roster first, then an individual
                // fetch, with id 0 rejected with code 2.
                val replaceArray = stat1[4].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.replaces1 = arrayOfNulls(replaceArray.size)
                i = 0
                l = replaceArray.size
                while (i < l) {
                    val replace = replaceArray[i].toInt()
                    if (replace == 0) {
                        throw MatchLoadException(2)
                    }

                    try {
                        matchReport.replaces1[i] = (matchReport.team1 as Team).findPlayer(replace)

                        i++
                        continue
                    } catch (ignore: WrongPlayerIDException) {
                    } // Ничего не делаем
                    try {
                        matchReport.replaces1[i] = playerModelParser.parse(playerDataProvider.provide(replace))
                    } catch (ignore: WrongPlayerIDException) {
                    } // Ничего не делаем

                    i++
                }
            }

            // Exactly ten ';'-separated integers are expected; fewer throws an index exception and
            // becomes code 0, extras are ignored.
            val statsArray = stat1[5].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            matchReport.statistics1 = MatchReport.Statistics(
                    results[0].toInt(),
                    statsArray[0].toInt(),
                    statsArray[1].toInt(),
                    statsArray[2].toInt(),
                    statsArray[3].toInt(),
                    statsArray[4].toInt(),
                    statsArray[5].toInt(),
                    statsArray[6].toInt(),
                    statsArray[7].toInt(),
                    statsArray[8].toInt(),
                    statsArray[9].toInt()
            )

            // Five float values; toFloat accepts a '.' decimal separator, so a comma-formatted
            // number fails and maps to code 0.
            val realLevelArray1 = stat1[6].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            matchReport.realLevel1 = MatchReport.RealLevel(
                    realLevelArray1[0].toFloat(),
                    realLevelArray1[1].toFloat(),
                    realLevelArray1[2].toFloat(),
                    realLevelArray1[3].toFloat(),
                    realLevelArray1[4].toFloat()
            )

            val realLevelCurrentArray1 = stat1[7].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The current-level group supplies only four values, and the fifth RealLevel argument
            // is fixed at 0f.
            matchReport.realLevelCurrent1 = MatchReport.RealLevel(
                    realLevelCurrentArray1[0].toFloat(),
                    realLevelCurrentArray1[1].toFloat(),
                    realLevelCurrentArray1[2].toFloat(),
                    realLevelCurrentArray1[3].toFloat(),
                    0f
            )

            // "0" means no goals; an empty field also yields an empty array, since splitting ""
            // leaves one empty piece that dropLastWhile removes.
            if (stat1[8] == "0") {
                matchReport.playerGoals1 = arrayOfNulls(0)
            } else {
                val goalsArray = stat1[8].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerGoals1 = arrayOfNulls(goalsArray.size)
                i = 0
                l = goalsArray.size
                while (i < l) {
                    val goals = goalsArray[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Each goal is "n:playerId:a:b": the player is searched in composition1 and
                    // then replaces1, the two text parts pass through unchanged and the leading
                    // number goes last. For example "23:101:x:y" gives player 101, "x", "y", 23.
                    matchReport.playerGoals1[i] = PlayerSpecial.PlayerGoal(
                            MatchReport.findPlayer(goals[1].toInt(), matchReport.composition1, matchReport.replaces1),
                            goals[2],
                            goals[3],
                            goals[0].toInt()
                    )

                    i++
                }
            }

            if (stat1[9] == "0") {
                matchReport.playerReplace1 = arrayOfNulls(0)
            } else {
                val replaceArray = stat1[9].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerReplace1 = arrayOfNulls(replaceArray.size)
                i = 0
                l = replaceArray.size
                while (i < l) {
                    val replaces = replaceArray[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Each substitution is "n:id:id"; both players are resolved against this
                    // team's lineup and bench, and the leading number is passed last.
                    matchReport.playerReplace1[i] = PlayerSpecial.PlayerReplace(
                            MatchReport.findPlayer(replaces[1].toInt(), matchReport.composition1, matchReport.replaces1),
                            MatchReport.findPlayer(replaces[2].toInt(), matchReport.composition1, matchReport.replaces1),
                            replaces[0].toInt()
                    )

                    i++
                }
            }

            if (stat1[10] == "0") {
                matchReport.playerWarn1 = arrayOfNulls(0)
            } else {
                val warnsArray = stat1[10].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerWarn1 = arrayOfNulls(warnsArray.size)
                i = 0
                l = warnsArray.size
                while (i < l) {
                    val warns = warnsArray[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // The third field is compared case-insensitively with the Russian labels for a
                    // yellow card (type 0) and a red card (type 1); any other text gives type 2.
                    // For example "34:101:Желтая карточка" gives player 101, type 0, number 34.
                    matchReport.playerWarn1[i] = PlayerSpecial.PlayerWarn(
                            MatchReport.findPlayer(warns[1].toInt(), matchReport.composition1, matchReport.replaces1),
                            if (warns[2].equals("Желтая карточка", ignoreCase = true))
                                0
                            else if (warns[2].equals("Красная карточка", ignoreCase = true))
                                1
                            else
                                2,
                            warns[0].toInt()
                    )

                    i++
                }
            }

            if (stat1[11] == "0") {
                matchReport.playerInjury1 = arrayOfNulls(0)
            } else {
                val injuriesArray = stat1[11].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerInjury1 = arrayOfNulls(injuriesArray.size)
                i = 0
                l = injuriesArray.size
                while (i < l) {
                    val injuries = injuriesArray[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Injury entries order their fields differently from the other events: player
                    // id first, then a text part, then a number.
                    matchReport.playerInjury1[i] = PlayerSpecial.PlayerInjury(
                            MatchReport.findPlayer(injuries[0].toInt(), matchReport.composition1, matchReport.replaces1),
                            injuries[1],
                            injuries[2].toInt()
                    )

                    i++
                }
            }
            // ~----------------------------------------[Статистика 1]----------------------------------------- //

            // ---------------------------------------[Статистика 2]----------------------------------------- //
            val stat2 = strings[2].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The second team block repeats the first one's field layout; only the indices into
            // the team-2 arrays differ.
            matchReport.team2 = teamModelParser.parse(teamDataProvider.provide(CydatraApplication.getLanguage(), stat2[0].toInt()))

            if (stat2[1] == "0") {
                matchReport.manager2 = ManagerNull(0)
            } else {
                matchReport.manager2 = ManagerTitle(stat2[1].toInt(), stat2[2])
            }

            // Lineup entries for team 2 are resolved against team2, so a player on the opposing
            // roster is not found here and falls back to the individual fetch.
            val compositionArray2 = stat2[3].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            matchReport.composition2 = arrayOfNulls(compositionArray2.size)
            i = 0
            l = compositionArray2.size
            while (i < l) {
                val composition = compositionArray2[i].toInt()
                if (composition == 0) {
                    throw MatchLoadException(2)
                }

                try {
                    matchReport.composition2[i] = (matchReport.team2 as Team).findPlayer(composition)

                    i++
                    continue
                } catch (ignore: WrongPlayerIDException) {
                } // Ничего не делаем
                try {
                    matchReport.composition2[i] = playerModelParser.parse(playerDataProvider.provide(composition))
                } catch (ignore: WrongPlayerIDException) {
                } // Ничего не делаем

                i++
            }

            // An empty or "0" bench for team 2 still produces a zero-length array for the event
            // lookups that follow.
            if (ModelUtils.isEmpty(stat2[4]) || stat2[4] == "0") {
                matchReport.replaces2 = arrayOfNulls(0)
            } else {
                val replaceArray = stat2[4].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.replaces2 = arrayOfNulls(replaceArray.size)
                i = 0
                l = replaceArray.size
                while (i < l) {
                    val replace = replaceArray[i].toInt()
                    if (replace == 0) {
                        throw MatchLoadException(2)
                    }

                    try {
                        matchReport.replaces2[i] = (matchReport.team2 as Team).findPlayer(replace)

                        i++
                        continue
                    } catch (ignore: WrongPlayerIDException) {
                    } // Ничего не делаем
                    try {
                        matchReport.replaces2[i] = playerModelParser.parse(playerDataProvider.provide(replace))
                    } catch (ignore: WrongPlayerIDException) {
                    } // Ничего не делаем

                    i++
                }
            }

            val statsArray2 = stat2[5].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // results[1], the number after ':' in the score, is this team's first statistic; a
            // score without ':' makes this index throw and becomes code 0.
            matchReport.statistics2 = MatchReport.Statistics(
                    results[1].toInt(),
                    statsArray2[0].toInt(),
                    statsArray2[1].toInt(),
                    statsArray2[2].toInt(),
                    statsArray2[3].toInt(),
                    statsArray2[4].toInt(),
                    statsArray2[5].toInt(),
                    statsArray2[6].toInt(),
                    statsArray2[7].toInt(),
                    statsArray2[8].toInt(),
                    statsArray2[9].toInt()
            )

            // Same five-float group as for team 1, with the same '.'-only number format.
            val realLevelArray2 = stat2[6].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            matchReport.realLevel2 = MatchReport.RealLevel(
                    realLevelArray2[0].toFloat(),
                    realLevelArray2[1].toFloat(),
                    realLevelArray2[2].toFloat(),
                    realLevelArray2[3].toFloat(),
                    realLevelArray2[4].toFloat()
            )

            val realLevelCurrentArray2 = stat2[7].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // As for team 1, the fifth current-level value is fixed at 0f rather than read.
            matchReport.realLevelCurrent2 = MatchReport.RealLevel(
                    realLevelCurrentArray2[0].toFloat(),
                    realLevelCurrentArray2[1].toFloat(),
                    realLevelCurrentArray2[2].toFloat(),
                    realLevelCurrentArray2[3].toFloat(),
                    0f
            )

            // Team-2 goals are resolved only against composition2 and replaces2, so a scorer
            // listed only on the opposing side resolves through MatchReport.findPlayer against the
            // wrong arrays.
            if (stat2[8] == "0") {
                matchReport.playerGoals2 = arrayOfNulls(0)
            } else {
                val goalsArray2 = stat2[8].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerGoals2 = arrayOfNulls(goalsArray2.size)
                i = 0
                l = goalsArray2.size
                while (i < l) {
                    val goals = goalsArray2[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    matchReport.playerGoals2[i] = PlayerSpecial.PlayerGoal(
                            MatchReport.findPlayer(goals[1].toInt(), matchReport.composition2, matchReport.replaces2),
                            goals[2],
                            goals[3],
                            goals[0].toInt()
                    )

                    i++
                }
            }

            // Substitution parsing for team 2 mirrors team 1, with both players searched in this
            // team's lineup and bench.
            if (stat2[9] == "0") {
                matchReport.playerReplace2 = arrayOfNulls(0)
            } else {
                val replaceArray = stat2[9].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerReplace2 = arrayOfNulls(replaceArray.size)
                i = 0
                l = replaceArray.size
                while (i < l) {
                    val replaces = replaceArray[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    matchReport.playerReplace2[i] = PlayerSpecial.PlayerReplace(
                            MatchReport.findPlayer(replaces[1].toInt(), matchReport.composition2, matchReport.replaces2),
                            MatchReport.findPlayer(replaces[2].toInt(), matchReport.composition2, matchReport.replaces2),
                            replaces[0].toInt()
                    )

                    i++
                }
            }

            // The warning-label mapping to 0, 1 or 2 is the same case-insensitive comparison as
            // for team 1.
            if (stat2[10] == "0") {
                matchReport.playerWarn2 = arrayOfNulls(0)
            } else {
                val warnsArray2 = stat2[10].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerWarn2 = arrayOfNulls(warnsArray2.size)
                i = 0
                l = warnsArray2.size
                while (i < l) {
                    val warns = warnsArray2[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    matchReport.playerWarn2[i] = PlayerSpecial.PlayerWarn(
                            MatchReport.findPlayer(warns[1].toInt(), matchReport.composition2, matchReport.replaces2),
                            if (warns[2].equals("Желтая карточка", ignoreCase = true))
                                0
                            else if (warns[2].equals("Красная карточка", ignoreCase = true))
                                1
                            else
                                2,
                            warns[0].toInt()
                    )

                    i++
                }
            }

            // Injury entries for team 2 keep the player-id-first field order used for team 1.
            if (stat2[11] == "0") {
                matchReport.playerInjury2 = arrayOfNulls(0)
            } else {
                val injuriesArray2 = stat2[11].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                matchReport.playerInjury2 = arrayOfNulls(injuriesArray2.size)
                i = 0
                l = injuriesArray2.size
                while (i < l) {
                    val injuries = injuriesArray2[i].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    matchReport.playerInjury2[i] = PlayerSpecial.PlayerInjury(
                            MatchReport.findPlayer(injuries[0].toInt(), matchReport.composition2, matchReport.replaces2),
                            injuries[1],
                            injuries[2].toInt()
                    )

                    i++
                }
            }
            // ~----------------------------------------[Статистика 2]----------------------------------------- //

            return matchReport
        } catch (exception: MatchLoadException) {
            // Codes already chosen inside the try, such as code 2 for a zero player id, are
            // rethrown untouched so the generic catch below cannot overwrite them.
            throw exception
        } catch (exception: NoTeamException) {
            // A missing team, whether raised by the team lookups or by anything else inside the
            // try, is reported as code 1.
            throw MatchLoadException(1)
        } catch (exception: Exception) {
            // Every other failure, including bad indices, unparsable numbers and failed casts,
            // collapses into code 0, the same code as an empty payload.
            throw MatchLoadException(0)
        }
    }

}
