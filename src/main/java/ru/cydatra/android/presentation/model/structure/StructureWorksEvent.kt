/*
 * Sealed outcomes of structure upgrade and repair, each carrying a String result, plus an error
 * wrapper.
 */
package ru.cydatra.android.presentation.model.structure

sealed class StructureWorksEvent {
    class UpgradeResult(val result: String) : StructureWorksEvent()
    class RepairResult(val result: String) : StructureWorksEvent()

    class Error(val error: Exception) : StructureWorksEvent()
}
