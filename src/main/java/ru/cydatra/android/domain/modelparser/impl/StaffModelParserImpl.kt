/*
 * Parses one backslash-separated staff record into a Staff, filling fields by position and
 * decoding a skills list from field 8.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.StaffModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.model.staff.Staff

class StaffModelParserImpl @Inject constructor(
) : StaffModelParser {

    override suspend fun parse(content: String): Staff {
        val paramList = content.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val result = Staff()

        result.id = Integer.parseInt(paramList[0])
        result.name = paramList[1]
        // Country is indexed by the raw number, while Post below subtracts one, so a post code of
        // 1 maps to the first Post constant. A code outside either enum's range throws
        // ArrayIndexOutOfBoundsException.
        result.country = Country.values()[Integer.parseInt(paramList[2])]
        result.post = Post.values()[Integer.parseInt(paramList[3]) - 1]
        result.age = Integer.parseInt(paramList[4])
        result.level = Integer.parseInt(paramList[5])
        result.salary = Integer.parseInt(paramList[6])
        result.contract = Integer.parseInt(paramList[7])

        // Skills are "name:value" pairs separated by semicolons. For example, "speed:12;power:7"
        // gives {speed=12, power=7}, and a repeated name keeps its last value.
        val skills = paramList[8].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val skillMap = HashMap<String, Int>(skills.size)
        for (skill in skills) {
            if (!ModelUtils.isEmpty(skill)) {
                val skillSplit = skill.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                skillMap[skillSplit[0]] = Integer.parseInt(skillSplit[1])
            }
        }

        result.skills = skillMap

        return result
    }
}
