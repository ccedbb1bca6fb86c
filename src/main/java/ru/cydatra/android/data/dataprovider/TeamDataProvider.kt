/*
 * Declares a String provider for team data that adds a language-aware overload and deprecates the
 * inherited id-only call.
 */
package ru.cydatra.android.data.dataprovider

import ru.cydatra.android.core.data.dataprovider.DataProvider

interface TeamDataProvider : DataProvider<String> {
    @Deprecated("use provide(language, id) instead", ReplaceWith("TeamDataProvider.provide(language, id)"))
    override suspend fun provide(id: Int): String
    /**
     * Unlike the inherited overload, this one accepts a nullable id.
     */
    suspend fun provide(language: String, id: Int?): String
}
