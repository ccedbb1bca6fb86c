/*
 * Forwards messaging and notification calls to LegionApiService and returns the raw string
 * responses. Sending, listing, reading, deleting and polling for new messages each map to one
 * service method. The nullable text, subject, recipient, sender and message arguments reach the
 * service unchanged, and the class adds no state or ordering between calls.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.MessageRepository

class MessageRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : MessageRepository {
    override suspend fun sendMessage(text: String?, subject: String?, recipient: String?): String =
        apiService.sendMessage(text, subject, recipient)

    override suspend fun getMessages(type: Int, page: Int): String =
        apiService.loadMessages(type, page)

    override suspend fun getUserNotifications(start: Int): String =
        apiService.loadUserNotifications(start)

    override suspend fun getTeamNotifications(start: Int): String =
        apiService.loadTeamNotifications(start)

    override suspend fun getMessageContent(message: String?, sender: String?, recipient: String?): String =
        apiService.loadMessageContent(message, sender, recipient)

    override suspend fun deleteMessage(message: String?): String =
        apiService.deleteMessage(message)

    override suspend fun checkNewMessages(): String =
        apiService.checkNewMessages()
}
