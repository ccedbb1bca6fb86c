/*
 * Parses a "<br>"-separated list of structure records into Structure objects in input order. Each
 * record holds backslash-separated type, cost, level and damage.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.StructureListModelParser
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.structure.StructureTypes

class StructureListModelParserImpl @Inject constructor(
) : StructureListModelParser {

    override suspend fun parse(content: String): List<Structure> {
        val result = ArrayList<Structure>()

        // Empty content splits to a single empty string that dropLastWhile removes, so it yields
        // an empty list.
        val structureData = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (rawStructureData in structureData) {
            val structureParams =
                rawStructureData.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The type code is one-based, so 1 selects the first StructureTypes constant. A code
            // of 0, or one past the last constant, throws ArrayIndexOutOfBoundsException.
            val structureType = StructureTypes.values()[Integer.parseInt(structureParams[0]) - 1]
            val cost = Integer.parseInt(structureParams[1])
            val level = Integer.parseInt(structureParams[2])
            // Damage is parsed as a float, unlike the integer cost and level fields.
            val damage = java.lang.Float.parseFloat(structureParams[3])

            result.add(Structure(structureType, cost, level, damage))
        }

        return result
    }
}
