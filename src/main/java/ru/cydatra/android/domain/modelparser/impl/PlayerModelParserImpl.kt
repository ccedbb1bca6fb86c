/*
 * Builds a Player from one record whose fields are separated by a single backslash. Every field is
 * read by fixed position from 0 to 56 into locals, and only then are the values copied into the
 * Player with setters. Three of the fields pack their own sub-lists using ";" and ":". Country and
 * team fall back to Country.NULL and TeamNull(0) when their fields can't be used. Any numeric
 * field that doesn't parse throws, so no Player is returned.
 */
package ru.cydatra.android.domain.modelparser.impl

import android.text.TextUtils
import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.player.WrongPlayerIDException
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.GameTypeHelper

class PlayerModelParserImpl @Inject constructor() : PlayerModelParser {
    override suspend fun parse(content: String): Player {
        val args: Array<String?> =
            content.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        // Trailing empty fields are dropped before the count is taken. A result of zero or one
        // field raises WrongPlayerIDException, and a full record needs 57 fields, since reads go
        // up to index 56.
        if (args.size <= 1) {
            throw WrongPlayerIDException()
        }

        val player =
            Player()

        // Fields 4 (country) and 6 (team id) are skipped here and read further down. Every toInt
        // and toFloat throws NumberFormatException on non-numeric text.
        val _id: Int = args[0]!!.toInt()
        val _number: Int = args[1]!!.toInt()
        val _name: String? = args[2]
        val _pos: String? = args[3]
        val _team: String? = args[5]
        val _age: Int = args[7]!!.toInt()
        val _tlnt: Int = args[8]!!.toInt()
        val _skill: Float = args[9]!!.toFloat()
        val _contr: Int = args[10]!!.toInt()
        val _salary: Int = args[11]!!.toInt()
        val _n1: Int = args[12]!!.toInt()
        val _n2: Int = args[13]!!.toInt()
        val _fiza: Int = args[14]!!.toInt()
        val _form: Int = args[15]!!.toInt()
        val _morale: Int = args[16]!!.toInt()
        val _games: Int = args[17]!!.toInt()
        val _goals: Int = args[18]!!.toInt()
        val _avg_rating: Float =
            args[19]!!.toFloat()
        val _ck: Int = args[20]!!.toInt()
        val _vk: Int = args[21]!!.toInt()
        val _school: String? = args[22]

        // Fields 23 to 46 are twenty-four integers, each passed unchanged to the matching setter
        // below.
        val _c_naves: Int = args[23]!!.toInt()
        val _c_dribling: Int = args[24]!!.toInt()
        val _c_head: Int = args[25]!!.toInt()
        val _c_dalny_udar: Int = args[26]!!.toInt()
        val _c_udar: Int = args[27]!!.toInt()
        val _c_opeka: Int = args[28]!!.toInt()
        val _c_pas: Int = args[29]!!.toInt()
        val _c_penalty: Int = args[30]!!.toInt()
        val _c_shtrafnie: Int = args[31]!!.toInt()
        val _c_uglovie: Int = args[32]!!.toInt()

        val _c_otbor: Int = args[33]!!.toInt()
        val _c_tehnika: Int = args[34]!!.toInt()
        val _c_vibor_poz: Int = args[35]!!.toInt()
        val _c_rabotosposobnost: Int = args[36]!!.toInt()
        val _c_skorost: Int = args[37]!!.toInt()
        val _c_mosch: Int = args[38]!!.toInt()
        val _c_vinoslivost: Int = args[39]!!.toInt()
        val _c_videnie_polya: Int = args[40]!!.toInt()
        val _c_konrol_myacha: Int = args[41]!!.toInt()
        val _c_liderstvo: Int = args[42]!!.toInt()

        val _c_goalkeeper_vibor_poz: Int =
            args[43]!!.toInt()
        val _c_goalkeeper_reakcia: Int = args[44]!!.toInt()
        val _c_goalkeeper_igra_na_vihodah: Int =
            args[45]!!.toInt()
        val _c_goalkeeper_igra_rukami: Int = args[46]!!.toInt()

        val _stat_travm: Int = args[47]!!.toInt()

        // These flags are true only when the field is exactly 1, and any other number gives false.
        val _stat_is_pension: Boolean = args[48]!!.toInt() == 1

        val _stat_is_contract: Boolean = args[49]!!.toInt() == 1
        val _stat_nat_team: Int = args[50]!!.toInt()

        // "0" means no entries, and then setDisqualifications is never called. Otherwise the field
        // holds "type:count" pairs separated by ";", so "X:2;Y:1" gives two map entries keyed by
        // GameTypeHelper.forName. A repeated type keeps the last count, and a pair without a ":"
        // throws on values[1].
        val disciplinaryGame: String? = args[51]
        if (disciplinaryGame != "0") {
            val disqualifications = HashMap<GameType, Int>()
            val pairs: Array<String?> =
                disciplinaryGame!!.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            for (pair: String? in pairs) {
                val values: Array<String> =
                    pair!!.split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                disqualifications.put(
                    GameTypeHelper.forName(values[0]),
                    values[1].toInt()
                )
            }
            player.setDisqualifications(disqualifications)
        }

        val _stat_plus: String? = args[52]
        val statPlus = ArrayList<Int>()
        // "0" leaves the list empty, and "3;5" gives [3, 5]. The minus field below follows the
        // same rule, and both lists are always set on the player, even when empty.
        if (_stat_plus != "0") {
            val values: Array<String?> =
                _stat_plus!!.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            for (v: String? in values) {
                statPlus.add(v!!.toInt())
            }
        }
        val _stat_minus: String? = args[53]
        val statMinus = ArrayList<Int>()
        if (_stat_minus != "0") {
            val values: Array<String?> =
                _stat_minus!!.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            for (v: String? in values) {
                statMinus.add(v!!.toInt())
            }
        }
        val _stat_transf: Int = args[54]!!.toInt()
        val _is_firing: Boolean = args[55]!!.toInt() == 1
        val _tl_price: Int = args[56]!!.toInt()

        player.setId(_id)
        player.setNumber(_number)
        player.setName(_name)
        player.setPosition(Position.forName(_pos))
        var country = Country.NULL

        // Field 4 is used as an index into Country.values(). An index past the end keeps
        // Country.NULL. Non-numeric text or a negative index throws inside the try, which only
        // prints the stack trace and also keeps Country.NULL.
        try {
            val values = Country.values()
            val _country: Int = args[4]!!.toInt()
            if (_country < values.size) {
                country = values[_country]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        player.setCountry(country)

        // The team id in field 6 is parsed only when the team name is present and isn't one of the
        // two placeholder strings. Otherwise TeamNull(0) is used and field 6 isn't read.
        if (!TextUtils.isEmpty(_team) && _team != "Нет команды" && _team != "?") {
            player.setTeam(TeamTitle(args[6]!!.toInt(), _team))
        } else {
            player.setTeam(TeamNull(0))
        }
        player.setAge(_age)
        player.setTalent(_tlnt)
        player.setRealLevel(_skill)
        player.setContract(_contr)
        player.setSalary(_salary)
        player.setNom1(_n1)
        player.setNom2(_n2)
        player.setFiza(_fiza)
        player.setForm(_form)
        player.setMoral(_morale)
        player.setGames(_games)
        player.setGoals(_goals)
        player.setAverageRating(_avg_rating)
        player.setRedCards(_ck)
        player.setYellowCards(_vk)
        player.setSchoolName(_school)

        player.setC_naves(_c_naves)
        player.setC_dribling(_c_dribling)
        player.setC_head(_c_head)
        player.setC_dalny_udar(_c_dalny_udar)
        player.setC_udar(_c_udar)
        player.setC_opeka(_c_opeka)
        player.setC_pas(_c_pas)
        player.setC_penalty(_c_penalty)
        player.setC_shtrafnie(_c_shtrafnie)
        player.setC_uglovie(_c_uglovie)
        player.setC_otbor(_c_otbor)
        player.setC_tehnika(_c_tehnika)
        player.setC_vibor_poz(_c_vibor_poz)
        player.setC_rabotosposobnost(_c_rabotosposobnost)
        player.setC_skorost(_c_skorost)
        player.setC_mosch(_c_mosch)
        player.setC_vinoslivost(_c_vinoslivost)
        player.setC_videnie_polya(_c_videnie_polya)
        player.setC_konrol_myacha(_c_konrol_myacha)
        player.setC_liderstvo(_c_liderstvo)
        player.setC_goalkeeper_vibor_poz(_c_goalkeeper_vibor_poz)
        player.setC_goalkeeper_reakcia(_c_goalkeeper_reakcia)
        player.setC_goalkeeper_igra_na_vihodah(_c_goalkeeper_igra_na_vihodah)
        player.setC_goalkeeper_igra_rukami(_c_goalkeeper_igra_rukami)
        player.setStat_travm(_stat_travm)

        player.setStat_is_pension(_stat_is_pension)

        player.setStat_is_contract(_stat_is_contract)
        player.setStat_nat_team(_stat_nat_team)
        // Stored as the lists built above, so a "0" field ends up as an empty list rather than
        // null.
        player.setStatPlus(statPlus)
        player.setStatMinus(statMinus)
        player.setStat_transf(_stat_transf)
        player.setFiring(_is_firing)
        player.setTl_price(_tl_price)
        return player
    }
}
