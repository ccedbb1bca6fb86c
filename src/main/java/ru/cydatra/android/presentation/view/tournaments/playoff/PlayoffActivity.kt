package ru.cydatra.android.presentation.view.tournaments.playoff

import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel

/**
 * Playoff screen as the graph knows it: an entry point whose view model is PlayoffViewModel.
 */
@AndroidEntryPoint
class PlayoffActivity : Hilt_PlayoffActivity<PlayoffViewModel, ViewBinding>() {

    override fun getViewModelType(): Class<PlayoffViewModel> = PlayoffViewModel::class.java

    override fun getViewBindingType(): Class<ViewBinding> = ViewBinding::class.java
}
