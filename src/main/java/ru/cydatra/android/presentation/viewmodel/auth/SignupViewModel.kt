/*
 * Submits sign-up form data through SignUpUseCase on viewModelScope and publishes a condensed
 * status code in registerResult, which stays null until a call succeeds and is left unchanged by
 * failures.
 */
package ru.cydatra.android.presentation.viewmodel.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.domain.usecase.SignUpUseCase
import ru.cydatra.android.model.country.Country
import timber.log.Timber

@HiltViewModel
class SignupViewModel @Inject constructor(
    private val signUpUseCase: SignUpUseCase
) : ViewModel() {

    private val _registerResult = MutableStateFlow<Int?>(null)
    val registerResult: StateFlow<Int?> = _registerResult.asStateFlow()

    fun register(
        username: String,
        email: String,
        password: String,
        password2: String,
        countryIndex: Int,
        city: String,
        question: String,
        replay: String,
        inviteId: String,
        agreement: Boolean
    ) {
        viewModelScope.launch {
            // countryIndex is used as a position in Country.values(), so it must be within that
            // array's bounds or the lookup throws inside the coroutine.
            signUpUseCase.invoke(
                username,
                email,
                password,
                password2,
                Country.values()[countryIndex],
                city,
                question,
                replay,
                inviteId,
                agreement
            ).onSuccess {
                Timber.d("SignUp Result = ${it.error}")
                // Example: error 0 becomes 1, error 2 becomes -2, and any other code, such as 5,
                // becomes Int.MAX_VALUE.
                val newResult = when (it.error) {
                    0 -> 1
                    2 -> -2
                    else -> Int.MAX_VALUE
                }
                Timber.d("Converted Result = $newResult")
                // Because registerResult is a StateFlow, emitting a code equal to its current
                // value does not notify collectors again.
                _registerResult.tryEmit(newResult)
            }.onFailure(Timber::e)
        }
    }
}
