/*
 * Loads messages page by page for one fixed mode and language, passing the requested page straight
 * to the use case. When the use case reports a failure, that page becomes an empty list.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.paging.BasePagingSource

class MessagesPagingSource(
    private val loadMessagesUseCase: LoadMessagesUseCase,
    private val mode: Int,
    private val language: String,
) : BasePagingSource<Message>(
    { page ->
        loadMessagesUseCase(
            page = page,
            mode = mode,
            language = language,
        ).getOrElse {
            emptyList()
        }
    }
)
