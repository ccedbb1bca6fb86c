/*
 * Builds an Appointments result from an HTML page, using the mode that was assigned to the
 * instance before parse is called. Jsoup.clean first reduces the markup to a whitelist of tags,
 * and the parser then looks for the first main_content element inside the "clearfix ,
 * block_center" block. If a friendly_team select exists and neither of the two notices appears in
 * the content, the result is marked not done and filled with opponents, training times, waiting
 * proposals and approved proposals. Otherwise it is marked done and filled from the first
 * main_table, or AppointmentsUnavailableException is thrown.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.domain.modelparser.AppointmentModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.model.appointment.AppointmentsUnavailableException
import ru.cydatra.android.model.appointment.Proposal
import ru.cydatra.android.model.appointment.ProposalWaiting
import ru.cydatra.android.model.team.TeamTitle

class AppointmentModelParserImpl @Inject constructor() : AppointmentModelParser {

    /**
     * Copied into each new Appointments, and compared with Appointments.MODE_TRAINING to decide
     * whether time slots are read.
     */
    override var mode = 0

    override suspend fun parse(content: String): Appointments {
        val appointments = Appointments(mode)
        // The class, id and value attributes kept here are the ones the lookups below match on and
        // read; if any of them is dropped, those lookups find nothing.
        val parsedHtml =
            Jsoup.clean(
                content,
                Whitelist.simpleText()
                    .addTags("table", "tr", "td")
                    .addAttributes("a", "href")
                    .addAttributes("div", "class")
                    .addAttributes("table", "class")
                    .addAttributes("select", "id")
                    .addAttributes("option", "value")
                    .addAttributes("span", "onclick")
            )
        // The match is made on the whole class attribute value, so an element is not found if its
        // class string differs other than by case or surrounding whitespace.
        val mainBlock = Jsoup.parse(parsedHtml).getElementsByAttributeValue("class", "clearfix , block_center")
        if (mainBlock.size == 0) {
            // A page without the main block yields an empty Appointments with only mode set,
            // instead of an exception.
            return appointments
        }
        // Indexes straight into the first matches, so the block must contain at least one
        // main_content element, otherwise an IndexOutOfBoundsException is thrown.
        val mainContent = mainBlock[0].getElementsByAttributeValue("class", "main_content")[0]
        val friendlyTeam = mainContent?.getElementsByAttributeValue("id", "friendly_team")
        if (friendlyTeam != null && friendlyTeam.size != 0) {
            // The check runs on the raw content, not on the cleaned HTML, so either notice
            // anywhere in the page sends control to the done branch even when the select is
            // present.
            if (!(content.contains("У Вас есть уже назначенный матч.")||content.contains("Вы уже подали заявку на товарищеский матч второго типа"))) {
                appointments.isDone = false
                //Теперь делаем выборку доступных соперников - пропускаем первые два параметра
                val opponents = friendlyTeam[0].children()
                val numberOfOpponents = opponents.size
                for (i in 2 until numberOfOpponents) {
                    // Option values must be integer strings, because Integer.valueOf throws
                    // NumberFormatException otherwise; with five options, indices 2 to 4 give
                    // three opponents.
                    val id = Integer.valueOf(opponents[i].attr("value"))
                    val title = opponents[i].text()
                    appointments.addOpponent(TeamTitle(id, title))
                }
                // The training page also offers its time slots: every option of the time select,
                // from index 0, as the training screen reads them.
                if (mode == Appointments.MODE_TRAINING) {
                    // Requires a friendly_time element whenever mode is training; each option
                    // value becomes one time slot through Integer.valueOf.
                    for (time in mainContent.getElementsByAttributeValue("id", "friendly_time")[0].children()) {
                        appointments.addTime(Integer.valueOf(time.attr("value")))
                    }
                }

                // Бывают случаи, когда отсутствуют дополнительные блоки
                if (mainContent.getElementsByAttributeValue("class", "main_table").size < 2) {
                    return appointments
                }

                // Проверяем наличие назначений, ожидающих выбора соперника
                val waitingTable =
                    mainContent.getElementsByAttributeValue("class", "main_table")[1].child(0).children()
                // Jsoup places table rows under a tbody, so child(0) is that body and row 0 is the
                // title row; data rows start at index 1.
                val tableTitle = waitingTable[0].text()
                // If the second table has a different title, no waiting proposals are added, but
                // parsing still continues to the approved table.
                if (tableTitle.contains("Ожидающие")) {
                    val waitingTableSize = waitingTable.size
                    for (i in 1 until waitingTableSize) {
                        val firstTeam = ModelUtils.getTeamFromElement(waitingTable[i].child(0).child(0))
                        // The opponent cell may hold a nested element or only text; when it has no
                        // children, the cell itself is passed to getTeamFromElement.
                        val secondTeam = if (waitingTable[i].child(1).children().size > 0)
                            ModelUtils.getTeamFromElement(waitingTable[i].child(1).child(0))
                        else
                            ModelUtils.getTeamFromElement(waitingTable[i].child(1))
                        val type = waitingTable[i].child(2).text()
                        val proposal = ProposalWaiting(firstTeam, secondTeam, type)
                        appointments.addWaitingForOpponent(proposal)
                    }
                }

                //Ожидающие матчей

                if (mainContent.getElementsByAttributeValue("class", "main_table").size <= 2) {
                    return appointments
                }
                val approvedTable =
                    mainContent.getElementsByAttributeValue("class", "main_table")[2].child(0).children()
                val approvedTableTitle = approvedTable[0].text()
                if (approvedTableTitle.contains("Утвержденные заявки")) {
                    val approvedTableSize = approvedTable.size
                    for (i in 1 until approvedTableSize) {
                        val firstTeam = ModelUtils.getTeamFromElement(approvedTable[i].child(0).child(0))
                        val secondTeam = if (approvedTable[i].child(1).children().size > 0)
                            ModelUtils.getTeamFromElement(approvedTable[i].child(1).child(0))
                        else
                            ModelUtils.getTeamFromElement(approvedTable[i].child(1))
                        val type = approvedTable[i].child(2).text()
                        val proposal = Proposal(firstTeam, secondTeam, type)
                        appointments.addApprovedProposal(proposal)
                    }
                }

            } else {
                // Значит предложений, доступных нам нет
                appointments.isDone = true

                val mainContentAll = mainContent.getElementsByAttributeValue("class", "main_table")
                // Without any main_table there is nothing to list, and this is reported by
                // throwing instead of returning an empty result.
                if (mainContentAll.size == 0)
                    throw AppointmentsUnavailableException()

                val tableContent = mainContentAll[0].child(0).children()

                val tableTitle = tableContent[0].text()

                // A first table whose title contains the random-list heading is also treated as
                // unavailable, rather than parsed as proposals.
                if (tableTitle.contains("Рандомный список"))
                    throw AppointmentsUnavailableException()

                val tableContentSize = tableContent.size

                for (i in 1 until tableContentSize) {
                    val firstTeam = ModelUtils.getTeamFromElement(tableContent[i].child(0).child(0))
                    val secondTeam = if (tableContent[i].child(1).children().size > 0)
                        ModelUtils.getTeamFromElement(tableContent[i].child(1).child(0))
                    else
                        ModelUtils.getTeamFromElement(tableContent[i].child(1))
                    val type = tableContent[i].child(2).text()
                    val proposal = Proposal(firstTeam, secondTeam, type)
                    appointments.addApprovedProposal(proposal)
                }


            }
        } else {
            // Reached when no friendly_team select exists; the steps match the done branch above,
            // including both exceptions.
            appointments.isDone = true

            val mainContentAll = mainContent.getElementsByAttributeValue("class", "main_table")
            if (mainContentAll.size == 0)
                throw AppointmentsUnavailableException()

            val tableContent = mainContentAll[0].child(0).children()

            val tableTitle = tableContent[0].text()

            if (tableTitle.contains("Рандомный список"))
                throw AppointmentsUnavailableException()

            val tableContentSize = tableContent.size

            for (i in 1 until tableContentSize) {
                val firstTeam = ModelUtils.getTeamFromElement(tableContent[i].child(0).child(0))
                val secondTeam = if (tableContent[i].child(1).children().size > 0)
                    ModelUtils.getTeamFromElement(tableContent[i].child(1).child(0))
                else
                    ModelUtils.getTeamFromElement(tableContent[i].child(1))
                val type = tableContent[i].child(2).text()
                val proposal = Proposal(firstTeam, secondTeam, type)
                appointments.addApprovedProposal(proposal)
            }

        }
        return appointments
    }
}
