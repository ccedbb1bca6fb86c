/*
 * Declares the HTTP endpoints a football-management game client uses: sign-in and registration,
 * teams and players, staff, sponsors, transfers, tournaments, messages, news and match line-ups.
 * Retrofit builds the implementation at runtime, and every method is a suspend function, so each
 * call runs inside a coroutine and returns once the response has been converted. Only a few
 * methods map to typed models such as AuthResponse or CupInfoResponse; most return the raw body as
 * a String, which callers parse themselves. The paths are companion-object constants or literals,
 * resolved against the Retrofit base URL.
 */
package ru.cydatra.android.data.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.cydatra.android.data.model.AuthResponse
import ru.cydatra.android.data.model.CupInfoResponse
import ru.cydatra.android.data.model.ErrorResponse
import ru.cydatra.android.data.model.TakeTeamResponse
import ru.cydatra.android.data.model.TeamsResponse
import ru.cydatra.android.data.model.TournamentAllInfoResponse

/**
 * For a suspend method that returns a body type, Retrofit throws HttpException on a non-2xx status
 * and rethrows I/O failures, so callers must catch both. A String result depends on a registered
 * converter that can produce String, because Retrofit's built-in converters only cover
 * ResponseBody, Unit and Void.
 */
interface LegionApiService {

    /**
     * FormUrlEncoded puts the fields in the request body as username=…&password=… rather than in
     * the URL. The configured converter then maps the reply to AuthResponse.
     */
    @FormUrlEncoded
    @POST(API_SIGN_IN)
    suspend fun signIn(
        @Field("username") username: String,
        @Field("password") password: String
    ): AuthResponse

    /**
     * Every field is non-null, so all ten are always sent, even when a value is an empty string.
     * The country is sent as a numeric id, not a name.
     */
    @FormUrlEncoded
    @POST(API_SIGN_UP)
    suspend fun signUp(
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("password2") password2: String,
        @Field("country") country: Int,
        @Field("city") city: String,
        @Field("question") question: String,
        @Field("replay") replay: String,
        @Field("inviteId") inviteId: String,
        @Field("agreement") agreement: String
    ): ErrorResponse

    @GET(API_TEAMS)
    suspend fun loadTeams(
        @Query("language") language: String
    ): TeamsResponse

    @GET(API_SERVER_STATE)
    suspend fun loadServerState(
        @Query("language") language: String
    ): String

    /**
     * Retrofit leaves out query parameters whose value is null, so loadManager() with no argument
     * requests api/manager.php with no id at all.
     */
    @GET(API_MANAGER)
    suspend fun loadManager(
        @Query("id") id: Int? = null
    ): String

    @GET(API_GENERATION)
    suspend fun loadGeneration(): String

    /**
     * The start value is an offset into a paged list, not a page number.
     */
    @GET(API_FREE_TEAMS)
    suspend fun loadFreeTeams(
        @Query("start") start: Int
    ): String

    @GET(API_FEDERATIONS)
    suspend fun loadFederations(): String

    /**
     * Either argument may be null, and a null one is simply dropped from the query string.
     */
    @GET(API_TEAM)
    suspend fun loadTeam(
        @Query("language") language: String?,
        @Query("id") id: Int? = null
    ): String

    /**
     * A POST whose arguments are all query parameters sends an empty request body, and the team id
     * travels as ?teamId=…. The same pattern holds for every other POST here that has no Field or
     * Part arguments.
     */
    @POST(API_TAKE_FREE_TEAM)
    suspend fun takeTeam(
        @Query("teamId") id: Int
    ): TakeTeamResponse

    @GET(API_MESSAGE_CHECK_NEW)
    suspend fun checkNewMessages(): String

    @GET(API_TRAININGS)
    suspend fun loadPlayerTrainings(): String

    /**
     * Each map entry becomes one query parameter, in the map's iteration order. Callers must
     * therefore build the whole training set, since only the keys present are sent.
     */
    @POST(TRAININGS_SAVE)
    suspend fun updateTrainings(
        @QueryMap params: Map<String, String>
    ): String

    @POST(STAFF_DOCTOR_HEAL)
    suspend fun sendPlayerToDoctor(
        @Query("medic") playerId: Int
    ): String

    /**
     * The Kotlin names differ from the wire names: ageFrom is sent as age1, ageTo as age2,
     * position as ampl and realLevel as ru1. A null position is omitted.
     */
    @POST(STAFF_SCOUT_SETTINGS)
    suspend fun updateScoutSettings(
        @Query("age1") ageFrom: Int,
        @Query("age2") ageTo: Int,
        @Query("region") region: Int,
        @Query("ampl") position: String?,
        @Query("ru1") realLevel: Int
    ): String

    @GET(API_STRUCTURE)
    suspend fun loadStructures(
        @Query("id") teamId: Int
    ): String

    @POST(STRUCTURE_UPGRADE_INFO)
    suspend fun loadUpgradeTimeAndCost(
        @Query("str") type: Int
    ): String

    @POST(STRUCTURE_UPGRADE)
    suspend fun upgradeStructure(
        @Query("str") type: Int
    ): String

    /**
     * Sends the structure type as str and the share to repair as percent.
     */
    @POST(STRUCTURE_REPAIR)
    suspend fun repairStructure(
        @Query("str") type: Int,
        @Query("percent") procents: Int
    ): String

    @POST(SHOP_LOAD)
    suspend fun loadShop(
        @Query("tovar") tovar: Int,
        @Query("cost") cost: Int
    ): String

    /**
     * This method declares no result, so the caller learns only whether the call completed or
     * threw, and the reply body is not returned.
     */
    @POST(SHOP_BUY)
    suspend fun buyInShop(
        @Query("tovar") tovar: Int,
        @Query("cost") cost: Int
    )

    @POST(MESSAGE_LIST)
    suspend fun loadMessages(
        @Query("type") type: Int,
        @Query("page") page: Int
    ): String

    /**
     * Any of the three ids may be null, and a null one is dropped from the query. This lets a
     * message be looked up by whichever ids the caller has.
     */
    @POST(MESSAGE_SHOW)
    suspend fun loadMessageContent(
        @Query("message") message: String?,
        @Query("sender") sender: String?,
        @Query("recipient") recipient: String?
    ): String

    @POST(MESSAGE_DELETE)
    suspend fun deleteMessage(
        @Query("message") message: String?
    ): String

    /**
     * The message text and subject go in the URL query string, which Retrofit percent-encodes, not
     * in a form body.
     */
    @POST(MESSAGE_SEND)
    suspend fun sendMessage(
        @Query("text") text: String?,
        @Query("subject") subject: String?,
        @Query("recipient") recipient: String?
    ): String

    @POST(NOTIFICATION_TEAM)
    suspend fun loadTeamNotifications(
        @Query("start") start: Int
    ): String

    @GET(API_PLAYER)
    suspend fun loadPlayer(
        @Query("id") id: Int
    ): String

    /**
     * The page argument is sent under the name start.
     */
    @GET(API_TRANSFER_MARKET)
    suspend fun loadPlayerTransfers(
        @Query("status") status: Int,
        @Query("sort") sort: Int,
        @Query("start") page: Int
    ): String

    @GET(API_TRANSFER_INFO)
    suspend fun loadPlayerTransferInfo(
        @Query("id") id: Int
    ): String

    @GET(API_TRANSFER_AD)
    suspend fun loadPlayersAds(
        @Query("start") start: Int
    ): String

    /**
     * The part argument is sent as t_id, while sendFederationComment sends its own section value
     * under the name part.
     */
    @GET(FEDERATION_COMMENTS)
    suspend fun loadFederationComments(
        @Query("start") start: Int,
        @Query("t_id") part: Int
    ): String

    @GET(API_TOURNAMENT_CALENDAR)
    suspend fun loadTournamentCalendar(
        @Query("c_year") year: Int,
        @Query("language") language: String
    ): String

    @POST(NEWS_NEWSPAPERS)
    suspend fun loadNewspapers(
        @Query("start") start: Int
    ): String

    /**
     * The leading slash makes this path absolute, so it replaces any path segment of the base URL
     * instead of being appended to it. Three methods share this endpoint and differ only in which
     * key they send: id with season and round, federation_id, or team_id.
     */
    @GET("/api/tournament_tables.php")
    suspend fun loadTournamentTable(
        @Query("id") tournament: String,
        @Query("season") season: Int,
        @Query("round") tour: Int,
        @Query("language") language: String?
    ): String

    /**
     * The same tournament-table endpoint is selected by federation instead of by tournament id.
     */
    @GET("/api/tournament_tables.php")
    suspend fun loadTournamentTableByFederation(
        @Query("federation_id") federationId: Int,
        @Query("language") language: String?
    ): String

    /**
     * The same tournament-table endpoint is selected by team.
     */
    @GET("/api/tournament_tables.php")
    suspend fun loadTournamentTableByTeam(
        @Query("team_id") teamId: Int,
        @Query("language") language: String?
    ): String

    /**
     * Unlike most neighbours, this one returns a typed TournamentAllInfoResponse built by the
     * converter.
     */
    @GET(API_TOURNAMENT_PLAYOFF_NEW)
    suspend fun loadAllCupInfo(
        @Query("tournamentKat") tournament: String,
        @Query("season") season: Int
    ): TournamentAllInfoResponse

    /**
     * If season is left at its default of null, the parameter is omitted and only federationId is
     * sent.
     */
    @GET(API_COUNTRY_CUP)
    suspend fun loadCupInfo(
        @Query("federationId") federationId: Int,
        @Query("season") season: Int? = null
    ): CupInfoResponse

    @GET(API_TOURNAMENT_QUALIFY)
    suspend fun loadMatchQualify(
        @Query("id") tournament: String?,
        @Query("season") season: Int,
        @Query("language") language: String?
    ): String

    @GET(API_TOURNAMENT_GROUP)
    suspend fun loadMatchGroups(
        @Query("id") tournament: String,
        @Query("season") season: Int
    ): String

    /**
     * There are two overloads for the same endpoint. Here the third argument is an Int sent as
     * round, so loadGroupTable("x", 5, 3) calls this one.
     */
    @GET(API_TOURNAMENT_GROUP_TABLE)
    suspend fun loadGroupTable(
        @Query("id") id: String,
        @Query("season") season: Int,
        @Query("round") tour: Int
    ): String

    /**
     * This overload sends language instead of round. Since its third parameter is String?, a call
     * such as loadGroupTable("x", 5, null) resolves here, because null cannot be an Int.
     */
    @GET(API_TOURNAMENT_GROUP_TABLE)
    suspend fun loadGroupTable(
        @Query("id") id: String,
        @Query("season") season: Int,
        @Query("language") language: String?
    ): String

    /**
     * Shares api/match_report.php with loadMatchReportForCups, which leaves out nat. The mode
     * value is sent under the name sparring.
     */
    @GET(API_MATCH_REPORT)
    suspend fun loadMatchReport(
        @Query("id") id: Int,
        @Query("nat") nat: Int,
        @Query("sparring") mode: Int
    ): String

    @GET(API_MATCH_REPORT)
    suspend fun loadMatchReportForCups(
        @Query("id") id: Int,
        @Query("sparring") mode: Int
    ): String

    /**
     * The id and nat pair names one conference, matching the pair used by
     * sendPressConferenceComment.
     */
    @POST(PRESSCONFERENCE)
    suspend fun loadPressConference(
        @Query("id") id: Int,
        @Query("nat") nat: Int
    ): String

    @POST(PRESSCONFERENCE_LIST)
    suspend fun loadPressConferences(
        @Query("start") start: Int
    ): String

    /**
     * The comment text goes in the query string, percent-encoded, together with the numeric fanat
     * flag.
     */
    @POST(PRESSCONFERENCE_SEND_COMMENT)
    suspend fun sendPressConferenceComment(
        @Query("id") id: Int,
        @Query("nat") nat: Int,
        @Query("text") text: String,
        @Query("fanat") fanat: Int
    ): String

    @POST(NEWS_PROJECT)
    suspend fun loadProjectNews(
        @Query("start") start: Int
    ): String

    @POST(NEWS_FEDERATIONS)
    suspend fun loadFederationNews(
        @Query("start") start: Int
    ): String

    /**
     * Sends the comment text under the name text_guest, and the target section under part along
     * with id and status.
     */
    @POST(FEDERATION_COMMENT_SEND)
    suspend fun sendFederationComment(
        @Query("text_guest") text: String,
        @Query("part") part: Int,
        @Query("id") id: Int,
        @Query("status") status: Int
    ): String

    @GET(API_SCHEDULE_GAMES)
    suspend fun loadScheduleGames(
        @Query("team_id") teamId: Int,
        @Query("season") season: Int,
        @Query("language") language: String?
    ): String

    @GET(API_SCHEDULE_TRAINING)
    suspend fun loadScheduleTraining(): String

    @GET(API_STAFF_INFO)
    suspend fun loadStaffInfo(
        @Query("id") id: Int
    ): String

    @GET(API_STAFF_MARKET)
    suspend fun loadStaffMarket(
        @Query("start") page: Int,
        @Query("personal") postId: Int
    ): String

    @GET(API_STAFF_LIST)
    suspend fun loadStaffList(
        @Query("id") id: Int
    ): String

    /**
     * The contract term and salary are sent as srok2 and money2. The same names are used by
     * signPlayerContract.
     */
    @POST(STAFF_SIGN)
    suspend fun signStaffContract(
        @Query("id") staffId: Int,
        @Query("srok2") srok: Int,
        @Query("money2") money: Int
    ): String

    @GET(API_SPONSOR_SIGN_LIST)
    suspend fun loadSponsorSigns(
        @Query("id") id: Int
    ): String

    @POST(SPONSOR_SIGN)
    suspend fun signSponsorContract(
        @Query("id") id: Int
    ): String

    @GET(API_SPONSOR_HISTORY)
    suspend fun loadSponsorHistory(): String

    @POST(NOTIFICATION_USER)
    suspend fun loadUserNotifications(
        @Query("start") start: Int
    ): String

    /**
     * The offer comment travels as tr_m_text and the price as tr_a_price in the URL.
     */
    @POST(PLAYER_TRANSFER_OFFER)
    suspend fun sendTransferOffer(
        @Query("players_id") playerId: Int,
        @Query("tr_m_text") comment: String,
        @Query("tr_a_price") money: Int
    ): String

    @POST(PLAYER_CONTRACT_VIEW)
    suspend fun viewPlayerContract(
        @Query("id") playerId: Int,
        @Query("type") type: Int
    ): String

    /**
     * Uses the same id and type pair as viewPlayerContract, plus the agreed term and salary.
     */
    @POST(PLAYER_CONTRACT_SIGN)
    suspend fun signPlayerContract(
        @Query("id") playerId: Int,
        @Query("type") type: Int,
        @Query("srok2") term: Int,
        @Query("money2") salary: Int
    ): String

    @POST(PLAYER_AWARD)
    suspend fun givePlayerAward(
        @Query("player") playerId: Int,
        @Query("morale") moral: Int
    ): String

    /**
     * firePlayer and firePlayer2 take the same arguments but post to different endpoints,
     * smart_money.php and breaking_contract.php.
     */
    @POST(PLAYER_FIRE)
    suspend fun firePlayer(
        @Query("id") playerId: Int,
        @Query("type") type: Int
    ): String

    @POST(PLAYER_FIRE2)
    suspend fun firePlayer2(
        @Query("id") playerId: Int,
        @Query("type") type: Int
    ): String

    /**
     * These GETs fetch the same .htm pages that the multipart uploads below POST to, and they
     * return the page as text.
     */
    @GET(UPCOMING_MATCHES_LOAD)
    suspend fun loadFutureGames(
        @Query("language") language: String?
    ): String

    @GET(UPCOMING_SPARRING_LOAD)
    suspend fun loadFutureTrainingGames(
        @Query("language") language: String?
    ): String

    /**
     * Sends the opponent as team2 together with the restriction type and its min and max bounds.
     * appointTrainingMatch sends the same values plus time.
     */
    @POST(APPOINT_FRIENDLY)
    suspend fun appointFriendlyMatch(
        @Query("team2") teamId: Int,
        @Query("restriction_type") restrictionType: Int,
        @Query("restriction_min") restrictionMin: Int,
        @Query("restriction_max") restrictionMax: Int,
        @Query("text") text: String
    ): String

    @GET(APPOINT_FRIENDLY_LIST)
    suspend fun loadFriendlyAppointments(): String

    /**
     * Accepts a pending friendly, and here the other team is sent as team1 rather than team2.
     */
    @POST(APPOINT_APPLY_FRIENDLY)
    suspend fun appointApplyFriendly(
        @Query("team1") teamId: Int
    ): String

    @POST(APPOINT_TRAINING)
    suspend fun appointTrainingMatch(
        @Query("team2") teamId: Int,
        @Query("restriction_type") restrictionType: Int,
        @Query("restriction_min") restrictionMin: Int,
        @Query("restriction_max") restrictionMax: Int,
        @Query("text") text: String,
        @Query("time") time: Int
    ): String

    @GET(APPOINT_TRAINING_LIST)
    suspend fun loadTrainingAppointments(): String

    /**
     * Streaming stops Retrofit from buffering the whole body in memory. The caller reads the
     * ResponseBody itself and must close it to release the connection. Url takes a full or
     * relative address in place of a fixed path.
     */
    @Streaming
    @GET
    suspend fun loadCompositionRequest(
        @Url url: String
    ): ResponseBody

    /**
     * The Int parts go through the converter as named form-data fields. The file is a prebuilt
     * MultipartBody.Part, so its Part annotation must carry no name, because the part already
     * holds its own headers.
     */
    @Multipart
    @POST(SEND_COMPOSITION)
    suspend fun uploadCompositionFile(
        @Part("match") matchId: Int,
        @Part("random") random: Int,
        @Part file: MultipartBody.Part
    ): String

    /**
     * This is the same upload as above for a sparring match, with the extra time field.
     */
    @Multipart
    @POST(SEND_COMPOSITION_TRAINING)
    suspend fun uploadCompositionTrainingFile(
        @Part("match") matchId: Int,
        @Part("random") random: Int,
        @Part("time") time: Int,
        @Part file: MultipartBody.Part
    ): String

    /**
     * The address comes straight from the caller, and a relative one is resolved against the base
     * URL.
     */
    @GET
    suspend fun loadNewsContent(
        @Url url: String?
    ): String

    @GET(SUPERCUP)
    suspend fun loadSupercup(): String

    @GET(API_YOUTH_PLAYER_LIST)
    suspend fun loadYouthPlayers(): String

    @POST(YOUTH_PLAYER_ADD)
    suspend fun addYouthPlayer(
        @Query("player") id: Int
    ): String

    @GET(API_YOUTH_PLAYER_SELECTION_LIST)
    suspend fun loadYouthPlayerSelections(): String

    @POST(YOUTH_PLAYER_SELECTION_CANCEL)
    suspend fun cancelYouthPlayerSelection(
        @Query("player") id: Int
    ): String

    /**
     * A null name or link is left out of the query. The remaining fields are always sent, with
     * country under nation1 and the manual or random choices as numeric flags.
     */
    @POST(YOUTH_PLAYER_SELECTION_ADD)
    suspend fun addYouthPlayerSelection(
        @Query("id") id: Int,
        @Query("manual_player") manualPlayer: Int,
        @Query("random_player") randomPlayer: Int,
        @Query("name") name: String?,
        @Query("link1") link: String?,
        @Query("nation1") country: Int,
        @Query("position") position: Int
    ): String

    /**
     * The values are compile-time constants, because annotation arguments must be constant. Paths
     * without a leading slash are appended to the base URL's path.
     */
    companion object {
        private const val API_SERVER_STATE = "api/server_state.php"
        private const val API_MANAGER = "api/manager.php"
        private const val API_GENERATION = "api/generation.php"
        private const val API_FREE_TEAMS = "api/free_teams.php"
        private const val API_TEAMS = "api/teams.php"
        private const val API_FEDERATIONS = "api/federations.php"
        private const val API_TEAM = "api/team.php"
        private const val API_TAKE_FREE_TEAM = "api/take_free_club.php"
        private const val API_PLAYER = "api/playerinfo.php"
        private const val API_TRANSFER_MARKET = "api/transfer_market.php"
        private const val API_TRANSFER_INFO = "api/transfer_info.php"
        private const val API_TRANSFER_AD = "api/transfer_ad.php"
        private const val API_TOURNAMENT_CALENDAR = "api/calendar.php"
        private const val API_TOURNAMENT_TABLES = "/api/tournament_tables.php"
        private const val API_TOURNAMENT_PLAYOFF_NEW = "api/tournament_playoff.php"
        private const val API_COUNTRY_CUP = "api/cup_games.php"
        private const val API_TOURNAMENT_QUALIFY = "api/qualify.php"
        private const val API_TOURNAMENT_GROUP = "api/group.php"
        private const val API_TOURNAMENT_GROUP_TABLE = "api/group_table.php"
        private const val API_MATCH_REPORT = "api/match_report.php"
        private const val API_SCHEDULE_GAMES = "api/games.php"
        private const val API_SCHEDULE_TRAINING = "api/games_sparring.php"
        private const val API_STAFF_INFO = "api/staff.php"
        private const val API_STAFF_MARKET = "api/staff_market.php"
        private const val API_STAFF_LIST = "api/staff_list.php"
        private const val API_SPONSOR_SIGN_LIST = "api/sponsor_sign.php"
        private const val API_SPONSOR_HISTORY = "api/sponsor_history.php"
        private const val API_SIGN_IN = "api/login.php"
        private const val API_SIGN_UP = "api/registration.php"
        private const val API_MESSAGE_CHECK_NEW = "api/pm.php"
        private const val API_TRAININGS = "api/trainings.php"
        private const val API_STRUCTURE = "api/structure.php"
        private const val API_YOUTH_PLAYER_LIST = "api/school_list.php"
        private const val API_YOUTH_PLAYER_SELECTION_LIST = "api/school_selection.php"

        /**
         * This group targets load/ scripts and .htm pages rather than the api/ scripts, and most
         * are called with POST. Some paths here have two constants with the same string, one used
         * by a GET loader and one by a multipart POST.
         */
        private const val TRAININGS_SAVE = "load/team/training/save.php"
        private const val STAFF_SCOUT_SETTINGS = "load/team/scout/send_scout.php"
        private const val STAFF_DOCTOR_HEAL = "load/team/send_from_medical_center.php"
        private const val STRUCTURE_UPGRADE_INFO = "load/team/structure/build.php"
        private const val STRUCTURE_UPGRADE = "load/team/structure/save_build.php"
        private const val STRUCTURE_REPAIR_INFO = "load/team/structure/repair.php"
        private const val STRUCTURE_REPAIR = "load/team/structure/save_repair.php"
        private const val SHOP_LOAD = "load/team/purchase_product.php"
        private const val SHOP_BUY = "load/team/add_cart.php"
        private const val MESSAGE_LIST = "load/user/private_message/load_pm.php"
        private const val MESSAGE_SHOW = "load/user/private_message/show_message.php"
        private const val MESSAGE_DELETE = "load/user/private_message/delete_message.php"
        private const val MESSAGE_SEND = "load/user/private_message/send_message.php"
        private const val NOTIFICATION_TEAM = "load/team/notif/view.php"
        private const val NOTIFICATION_USER = "load/user/notif/view.php"
        private const val NEWS_PROJECT = "load/legion/news/news_view.php"
        private const val NEWS_FEDERATIONS = "load/federation/news/all_news_view.php"
        private const val NEWS_NEWSPAPERS = "load/legion/articles/articles_view.php"
        private const val PRESSCONFERENCE_LIST = "load/press_conference/list.php"
        private const val PRESSCONFERENCE = "load/press_conference/id.php"
        private const val PRESSCONFERENCE_SEND_COMMENT = "load/press_conference/save.php"
        private const val FEDERATION_COMMENTS = "load/federation/guest/view.php"
        private const val FEDERATION_COMMENT_SEND = "load/federation/guest/add.php"
        private const val STAFF_SIGN = "load/personal/write_application.php"
        private const val SPONSOR_SIGN = "load/sponsor/write.php"
        private const val PLAYER_TRANSFER_OFFER = "load/team/transfer/send_offer.php"
        private const val PLAYER_CONTRACT_VIEW = "load/team/contract/view_contract.php"
        private const val PLAYER_CONTRACT_SIGN = "load/team/contract/write_contract.php"
        private const val PLAYER_AWARD = "load/user/send_raising_morale.php"
        private const val PLAYER_FIRE = "load/team/contract/smart_money.php"
        private const val PLAYER_FIRE2 = "load/team/contract/breaking_contract.php"
        /**
         * UPCOMING_MATCHES_LOAD and SEND_COMPOSITION hold the same path. The HTTP method and
         * parameters decide whether the page is read or a line-up is posted.
         */
        private const val UPCOMING_MATCHES_LOAD = "team/send_composition.htm"
        private const val SEND_COMPOSITION = "team/send_composition.htm"
        private const val SEND_COMPOSITION_TRAINING = "sparring/send_composition.htm"
        /**
         * Mirrors the pair above for sparring, shared by loadFutureTrainingGames and
         * uploadCompositionTrainingFile.
         */
        private const val UPCOMING_SPARRING_LOAD = "sparring/send_composition.htm"
        private const val APPOINT_FRIENDLY = "load/friendly/appoint_match.php"
        private const val APPOINT_FRIENDLY_LIST = "friendly/appoint.htm"
        private const val APPOINT_APPLY_FRIENDLY = "load/friendly/apply_match.php"
        private const val APPOINT_TRAINING = "load/online/appoint_match.php"
        private const val APPOINT_TRAINING_LIST = "sparring/appoint_match.htm"
        private const val APPOINT_APPLY_TRAINING = "load/online/apply_match.php"
        private const val SUPERCUP = "load/inter/load_supercup.php"
        private const val YOUTH_PLAYER_ADD = "load/team/new_school/add_player.php"
        private const val YOUTH_PLAYER_SELECTION_CANCEL = "load/team/new_school/remove_request.php"
        private const val YOUTH_PLAYER_SELECTION_ADD = "load/team/new_school/add.php"
    }
}
