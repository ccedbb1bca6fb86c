/*
 * Turns a backslash-separated list of staff ids into Staff objects. For each id, in input order,
 * it fetches the raw record from StaffDataProvider and hands it to StaffModelParser.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import ru.cydatra.android.data.dataprovider.StaffDataProvider
import ru.cydatra.android.domain.modelparser.StaffListModelParser
import ru.cydatra.android.domain.modelparser.StaffModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.staff.Staff

class StaffListModelParserImpl @Inject constructor(
    private val staffDataProvider: StaffDataProvider,
    private val staffModelParser: StaffModelParser
) : StaffListModelParser {

    override suspend fun parse(content: String): List<Staff> {
        val staffIds = content.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Content equal to STAFF_ERROR, or judged empty by ModelUtils.isEmpty, yields an empty
        // list. Ids that ModelUtils.isEmpty judges empty are skipped. Every other id must parse as
        // an Int, or toInt throws.
        if (STAFF_ERROR == content || ModelUtils.isEmpty(content)) {
            return ArrayList(0)
        } else {
            val result = ArrayList<Staff>(staffIds.size)

            for (staffId in staffIds) {
                if (!ModelUtils.isEmpty(staffId)) {
                    val id = staffId.toInt()
                    val rawStaffData = staffDataProvider.provide(id)
                    val staff = staffModelParser.parse(rawStaffData)
                    result.add(staff)
                }
            }

            return result
        }
    }

    companion object {
        private const val STAFF_ERROR = "0"
    }
}
