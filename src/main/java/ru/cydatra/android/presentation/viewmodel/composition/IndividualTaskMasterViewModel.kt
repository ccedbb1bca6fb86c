/*
 * Declares an injectable view model with no dependencies and no behaviour beyond BaseViewModel.
 */
package ru.cydatra.android.presentation.viewmodel.composition

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel

@HiltViewModel
class IndividualTaskMasterViewModel @Inject constructor() : BaseViewModel()
