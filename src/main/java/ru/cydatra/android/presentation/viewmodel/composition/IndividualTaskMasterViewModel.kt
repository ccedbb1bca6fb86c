package ru.cydatra.android.presentation.viewmodel.composition

import javax.inject.Inject

import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel

/**
 * Holds no state or events of its own beyond BaseViewModel.
 */
class IndividualTaskMasterViewModel @Inject constructor() : BaseViewModel()
