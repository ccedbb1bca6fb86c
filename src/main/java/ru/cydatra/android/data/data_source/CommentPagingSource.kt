/*
 * Loads comments page by page, passing the page number as the use case's `start` along with a
 * fixed `part`. A failed load turns into an empty page instead of an error.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.presentation.paging.BasePagingSource

class CommentPagingSource(
    private val loadFederationCommentsUseCase: LoadFederationCommentsUseCase,
    private val part: Int,
) : BasePagingSource<Comment>(
    { page ->
        loadFederationCommentsUseCase(
            start = page,
            part = part,
        ).getOrElse {
            emptyList()
        }
    }
)
