/*
 * Declares suspending calls for the mailbox: checking for new mail, listing, reading, sending and
 * deleting messages, and paging team and user notifications.
 */
package ru.cydatra.android.domain.repository

interface MessageRepository {
    suspend fun checkNewMessages(): String

    /**
     * Messages are identified by nullable strings rather than ints.
     */
    suspend fun deleteMessage(message: String?): String

    suspend fun getMessageContent(
        message: String?,
        sender: String?,
        recipient: String?,
    ): String

    suspend fun getMessages(type: Int, page: Int): String

    suspend fun getTeamNotifications(start: Int): String

    suspend fun getUserNotifications(start: Int): String

    suspend fun sendMessage(text: String?, subject: String?, recipient: String?): String
}
