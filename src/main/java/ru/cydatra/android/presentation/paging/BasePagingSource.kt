/*
 * Adapts a page-number loader to Paging: load turns one page into a LoadResult with neighbour
 * keys, and getRefreshKey picks the page to reload around.
 */
package ru.cydatra.android.presentation.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A PagingSource over a suspend loader that takes the page number, starting at 0. An empty page
 * ends the list; an exception from the loader becomes LoadResult.Error.
 */
open class BasePagingSource<T : Any>(
    private val loadPage: suspend (Int) -> List<T>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // The first load has no key, so it starts at page 0, which also gets no previous key.
        val page = params.key ?: 0
        return try {
            val data = loadPage(page)
            LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Recovers the anchor's page from a neighbour key. A prevKey of 2 gives 3. On page 0, where
     * prevKey is null, a nextKey of 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
