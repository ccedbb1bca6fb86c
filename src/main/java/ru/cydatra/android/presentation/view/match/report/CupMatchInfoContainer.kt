/*
 * Serializable holder of three ints; intGameId can be set only through setmIntGameId.
 */
package ru.cydatra.android.presentation.view.match.report

import java.io.Serializable

class CupMatchInfoContainer : Serializable {
    var intGameId = 0
        private set
    var mode = 0
    var nat = 0

    fun setmIntGameId(mIntGameId: Int) {
        intGameId = mIntGameId
    }
}
