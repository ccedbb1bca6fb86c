package ru.cydatra.android.domain.usecase.impl

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MessageModelParser
import ru.cydatra.android.domain.modelparser.NotificationModelParser
import ru.cydatra.android.domain.repository.MessageRepository
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.model.message.Message

class LoadMessagesUseCaseImpl @Inject constructor(
    private val messageRepository: MessageRepository,
    private val teamRepository: TeamRepository,
    private val messageModelParser: MessageModelParser,
    private val notificationModelParser: NotificationModelParser,
    private val dispatchers: AppDispatchers
) : LoadMessagesUseCase {
    /**
     * Mode 2 merges user and team notifications. Modes 0 and 1 pass page through.
     * Any other mode ends as a failed Result.
     */
    override suspend fun invoke(page: Int, mode: Int, language: String): Result<List<Message>> {
        return try {
            if (mode == 2) {
                val combined = ArrayList<Message>()

                // Both notification pages are fetched one after the other, and a failure in either
                // makes the whole call fail.
                withContext(dispatchers.io) {
                    messageRepository.getUserNotifications(page)
                }.run {
                    combined.addAll(notificationModelParser.parse(this))
                }

                withContext(dispatchers.io) {
                    messageRepository.getTeamNotifications(page)
                }.run {
                    combined.addAll(notificationModelParser.parse(this))
                }

                // Newest first
                if (combined.isNotEmpty()) {
                    // The comparator is reversed so later dates come first; a notification whose
                    // date did not parse comes last. Ties keep the order they were added in,
                    // because sortWith is stable.
                    combined.sortWith(compareBy(nullsLast(reverseOrder<Date>())) { it.date })
                }

                return Result.success(combined)
            }

            val response = withContext(dispatchers.io) {
                when (mode) {
                    0 -> messageRepository.getMessages(1, page)
                    1 -> messageRepository.getMessages(2, page)
                    else -> throw IllegalArgumentException()
                }
            }

            // Server page text shown when there are no messages of the requested type
            if (response.contains("\u0423 \u0432\u0430\u0441 \u043d\u0435\u0442 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0439 \u0434\u0430\u043d\u043d\u043e\u0433\u043e \u0442\u0438\u043f\u0430")) {
                return Result.success(ArrayList())
            }

            val teams = withContext(dispatchers.io) {
                teamRepository.getTeams(language)
            }

            // The teams map must be set before parse runs, because the parser keeps it between
            // calls.
            messageModelParser.teamsMap = teams
            Result.success(messageModelParser.parse(response))
        } catch (e: Exception) {
            // Any exception, including the IllegalArgumentException for an unknown mode, becomes a
            // failed Result instead of being thrown.
            Result.failure(e)
        }
    }
}
