/*
 * Sealed set of structure-info results, one subclass per payload kind: upgrade figures as an
 * IntArray, a shop, school youth data, or a wrapped exception.
 */
package ru.cydatra.android.presentation.model.structure

import ru.cydatra.android.model.structure.school.YouthPlayer
import ru.cydatra.android.model.structure.school.YouthPlayerSelection
import ru.cydatra.android.model.structure.shop.Shop

sealed class StructureInfoEvent {
    class UpgradeTimeAndCostResult(val result: IntArray) : StructureInfoEvent()
    class ShopResult(val shop: Shop) : StructureInfoEvent()
    /**
     * Either map may be null independently, so each needs its own null check.
     */
    class SchoolInfoResult(
        val youthPlayers: Map<Int, ArrayList<YouthPlayer>>?,
        val youthPlayerSelections: Map<Int, ArrayList<YouthPlayerSelection>>?
    ) : StructureInfoEvent()

    class Error(val error: Exception) : StructureInfoEvent()
}
