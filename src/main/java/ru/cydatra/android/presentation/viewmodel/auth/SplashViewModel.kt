/*
 * Runs the splash-screen startup as a chain of network loads: each step launches in viewModelScope
 * and, on success, hands its result to the next handler, which stores it in the shared sessionData
 * and emits a new progress state. The no-argument startup goes through server state, game year,
 * news, player ads, federations and press conferences, then saves. The login startup signs in
 * first and, after press conferences, also loads the manager, team and generation. A failure ends
 * the chain with an error code in startupResult, except that a missing team still saves. The last
 * step publishes sessionData to the application and emits RESULT_SUCCESS.
 */
package ru.cydatra.android.presentation.viewmodel.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.threeten.bp.OffsetDateTime

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.domain.model.AuthResult
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.domain.usecase.LoadFederationsUseCase
import ru.cydatra.android.domain.usecase.LoadGameYearUseCase
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerAdsUseCase
import ru.cydatra.android.domain.usecase.LoadPressConferencesUseCase
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.domain.usecase.SignInUseCase
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.auth.Auth
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.news.News
import ru.cydatra.android.model.player.PlayerAd
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.NoTeamException
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.tournament.GameYear

import timber.log.Timber

/**
 * Hilt injects every use case, and each one is called from exactly one step of the chain.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val loadServerStateUseCase: LoadServerStateUseCase,
    private val loadGameYearUseCase: LoadGameYearUseCase,
    private val loadNewsUseCase: LoadNewsUseCase,
    private val loadPlayerAdsUseCase: LoadPlayerAdsUseCase,
    private val loadFederationsUseCase: LoadFederationsUseCase,
    private val loadPressConferencesUseCase: LoadPressConferencesUseCase,
    private val loadManagerUseCase: LoadManagerUseCase,
    private val loadTeamUseCase: LoadTeamUseCase,
    private val loadGenerationUseCase: LoadGenerationUseCase,
) : ViewModel() {

    /**
     * Set by whichever startup overload runs; onLoadPressConferencesCompleted reads it to decide
     * whether the manager, team and generation steps follow.
     */
    private var isAuthMode = false
    /**
     * Only the login startup sets these caches, and they are dereferenced with !! only in the
     * auth-mode steps, so the anonymous path never reads them.
     */
    private var managerCache: ManagerCache? = null
    private var teamCache: TeamCache? = null

    /**
     * Each step emits the state of the load it begins, so collectors see, for example, Auth,
     * LoadingServerState, LoadingNews and so on up to LoadingGenerator or LoadingFreeTeams.
     */
    private val _progressStates = MutableStateFlow<SessionData.States>(SessionData.States.Auth)
    val progressStates: StateFlow<SessionData.States> = _progressStates.asStateFlow()

    /**
     * Holds -1 until a step ends the chain with one of the companion codes. Because StateFlow
     * drops a value equal to the current one, a retry that fails with the same code as before does
     * not notify collectors again.
     */
    private val _startupResult = MutableStateFlow(-1)
    val startupResult: StateFlow<Int> = _startupResult.asStateFlow()

    /**
     * Every step writes into this instance, and each startup that passes the internet check
     * replaces it, so a retry starts from an empty session.
     */
    private var sessionData = SessionData()

    fun startup() {
        isAuthMode = false

        // Without a connection, only the result is emitted; sessionData and the progress state are
        // left as they were.
        if (!AndroidUtils.isInternetAvailable()) {
            _startupResult.tryEmit(RESULT_NO_INTERNET)
        } else {
            sessionData = SessionData()
            // The first state is LoadingServerState, because the anonymous path has no sign-in
            // step.
            _progressStates.tryEmit(SessionData.States.LoadingServerState)

            viewModelScope.launch {
                loadServerStateUseCase(CydatraApplication.language)
                    .onSuccess { result -> onLoadServerStateCompleted(result) }
                    .onFailure { throwable ->
                        Timber.e(throwable)
                        _startupResult.tryEmit(RESULT_IOEXCEPTION)
                    }
            }
        }
    }

    /**
     * Keeps both caches for the later manager and team loads, then signs in before entering the
     * same chain that the anonymous startup uses.
     */
    fun startup(login: String, password: String, teamCache: TeamCache, managerCache: ManagerCache) {
        isAuthMode = true
        this.teamCache = teamCache
        this.managerCache = managerCache

        if (!AndroidUtils.isInternetAvailable()) {
            _startupResult.tryEmit(RESULT_NO_INTERNET)
        } else {
            sessionData = SessionData()
            _progressStates.tryEmit(SessionData.States.Auth)

            viewModelScope.launch {
                // Sign in through Auth on the IO dispatcher; a failure here is only logged
                withContext(Dispatchers.IO) {
                    try {
                        // Gets the fresh sessionData; the exception is caught so that the use-case
                        // sign-in below still runs and alone decides the outcome.
                        Auth.signIn(sessionData, login, password)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                // Then sign in through the use case, which decides the startup result
                signInUseCase(login, password)
                    .onSuccess { result -> onSignInCompleted(result) }
                    .onFailure { throwable ->
                        Timber.e(throwable)
                        // Any failure of the use case, network errors included, is reported as a
                        // wrong password rather than an IO error.
                        _startupResult.tryEmit(RESULT_WRONG_PASSWORD)
                    }
            }
        }
    }

    private fun onSignInCompleted(result: AuthResult) {
        // A non-zero error field means rejected credentials; zero continues with the server-state
        // load, and from there the path matches the anonymous one until press conferences.
        if (result.error != 0) {
            _startupResult.tryEmit(RESULT_WRONG_PASSWORD)
        } else {
            Timber.d("auth result = $result")
            _progressStates.tryEmit(SessionData.States.LoadingServerState)

            viewModelScope.launch {
                loadServerStateUseCase(CydatraApplication.language)
                    .onSuccess { serverState -> onLoadServerStateCompleted(serverState) }
                    .onFailure { throwable ->
                        Timber.e(throwable)
                        _startupResult.tryEmit(RESULT_IOEXCEPTION)
                    }
            }
        }
    }

    private fun onLoadServerStateCompleted(result: ServerState) {
        Timber.d("serverState = $result")
        sessionData.serverState = result

        viewModelScope.launch {
            // The year comes from the device clock at the moment this step runs, for example a
            // clock in 2031 asks for game year 2031.
            loadGameYearUseCase(OffsetDateTime.now().year, CydatraApplication.language)
                .onSuccess { gameYear -> onLoadGameYearCompleted(gameYear) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    _startupResult.tryEmit(RESULT_IOEXCEPTION)
                }
        }
    }

    private fun onLoadGameYearCompleted(result: GameYear) {
        Timber.d("gameYear = $result")
        sessionData.gameYear = result
        // No separate state is emitted before the game-year load, so LoadingServerState covers
        // both that load and the server-state load.
        _progressStates.tryEmit(SessionData.States.LoadingNews)

        viewModelScope.launch {
            // The news list is stored as projectNews, and the next step starts only after it
            // arrives.
            loadNewsUseCase(0, LoadNewsUseCase.Mode.NEWS_PROJECT)
                .onSuccess { news -> onLoadNewsCompleted(news) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    _startupResult.tryEmit(RESULT_IOEXCEPTION)
                }
        }
    }

    private fun onLoadNewsCompleted(result: List<News>) {
        Timber.d("news = $result")
        sessionData.projectNews = result
        _progressStates.tryEmit(SessionData.States.LoadingAds)

        viewModelScope.launch {
            // The player ads go into sessionData.playerAds before the federations load starts.
            loadPlayerAdsUseCase(1)
                .onSuccess { playerAds -> onLoadPlayerAdsCompleted(playerAds) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    _startupResult.tryEmit(RESULT_IOEXCEPTION)
                }
        }
    }

    private fun onLoadPlayerAdsCompleted(result: List<PlayerAd>) {
        Timber.d("playerAds = $result")
        sessionData.playerAds = result
        _progressStates.tryEmit(SessionData.States.LoadingFederations)

        viewModelScope.launch {
            loadFederationsUseCase()
                .onSuccess { federations -> onLoadFederationsCompleted(federations) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    _startupResult.tryEmit(RESULT_IOEXCEPTION)
                }
        }
    }

    private fun onLoadFederationsCompleted(result: List<Federation>) {
        Timber.d("federations = $result")
        sessionData.federations = result
        _progressStates.tryEmit(SessionData.States.LoadingPressConferences)

        viewModelScope.launch {
            loadPressConferencesUseCase(0)
                .onSuccess { conferences -> onLoadPressConferencesCompleted(conferences) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    _startupResult.tryEmit(RESULT_IOEXCEPTION)
                }
        }
    }

    private fun onLoadPressConferencesCompleted(result: List<PressConference>) {
        Timber.d("press conferences = $result")
        sessionData.conferences = result

        // An anonymous session stops here; only the login path goes on to the manager, team and
        // generation.
        if (isAuthMode) {
            _progressStates.tryEmit(SessionData.States.LoadingManager)

            viewModelScope.launch {
                loadManagerUseCase(managerCache!!)
                    .onSuccess { manager -> onLoadManagerCompleted(manager) }
                    .onFailure { throwable ->
                        Timber.e(throwable)
                        _startupResult.tryEmit(RESULT_IOEXCEPTION)
                    }
            }
        } else {
            _progressStates.tryEmit(SessionData.States.LoadingFreeTeams)
            // Free teams are not fetched; the list is set empty so the saved session carries an
            // empty list rather than whatever SessionData holds by default.
            sessionData.freeTeams = ArrayList()

            onSaveSessionData()
        }
    }

    private fun onSaveSessionData() {
        (CydatraApplication.myAppContext as CydatraApplication).sessionData = sessionData
        _startupResult.tryEmit(RESULT_SUCCESS)
    }

    private fun onLoadManagerCompleted(manager: Manager) {
        Timber.d("manager = $manager")
        sessionData.manager = manager

        // The manager is stored before the team load starts, so the session keeps it even if that
        // load fails.
        _progressStates.tryEmit(SessionData.States.LoadingTeam)

        viewModelScope.launch {
            loadTeamUseCase(teamCache!!, CydatraApplication.language)
                .onSuccess { team -> onLoadTeamCompleted(team) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    // A NoTeamException counts as a valid session without a team: it saves with
                    // empty freeTeams and reports success, leaving team and generation unset in
                    // this sessionData. Any other failure is an IO error.
                    if (throwable is NoTeamException) {
                        _progressStates.tryEmit(SessionData.States.LoadingFreeTeams)
                        sessionData.freeTeams = ArrayList()
                        onSaveSessionData()
                    } else {
                        _startupResult.tryEmit(RESULT_IOEXCEPTION)
                    }
                }
        }
    }

    private fun onLoadTeamCompleted(team: Team) {
        Timber.d("team = $team")
        sessionData.team = team

        _progressStates.tryEmit(SessionData.States.LoadingGenerator)

        viewModelScope.launch {
            // Reads back the serverState stored by the first step and the team stored just above,
            // so this call depends on the order of the chain.
            loadGenerationUseCase(sessionData.serverState, sessionData.team)
                .onSuccess { generation -> onLoadGenerationsCompleted(generation) }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    _startupResult.tryEmit(RESULT_IOEXCEPTION)
                }
        }
    }

    private fun onLoadGenerationsCompleted(generation: Generation) {
        Timber.d("generation = $generation")
        sessionData.generation = generation

        // The generation is the last load on the login path; saving here ends the chain with
        // success.
        onSaveSessionData()
    }

    /**
     * Result codes emitted to startupResult; it holds -1 until one of them is emitted.
     */
    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_WRONG_PASSWORD = 2
        const val RESULT_IOEXCEPTION = 3
        const val RESULT_NO_INTERNET = 4
    }
}
