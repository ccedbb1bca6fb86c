/*
 * Shared constants: the game site address and host, plus the two language codes.
 */
package ru.cydatra.android

object Constants {

    const val CYDATRA_BASE_URL = "https://www.game-portal.example"

    const val CYDATRA_BASE_HOST = "www.game-portal.example"

    const val API_BASE_URL = CYDATRA_BASE_URL

	const val RUSSIAN = "RU"

	const val ENGLISH = "EN"
}
