/*
 * Pages Staff from the market for one Post by fetching raw text per offset and parsing it into a
 * list.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.modelparser.StaffListModelParser
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.presentation.paging.BasePagingSource

/**
 * The post is sent as its ordinal plus one, so the first declared Post becomes 1, and reordering
 * Post changes what is sent.
 */
class StaffMarketPagingSource(
    private val post: Post,
    private val staffRepository: StaffRepository,
    private val staffListModelParser: StaffListModelParser,
) : BasePagingSource<Staff>({ offset: Int ->
    val s = staffRepository.getStaffMarket(offset, post.ordinal + 1)
    staffListModelParser.parse(s)
})
