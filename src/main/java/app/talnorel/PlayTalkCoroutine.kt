package app.talnorel

import app.talks.ui.DailyTalkWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayTalkCoroutine(val viewModel: TalnoRelListViewModel, val talk: DailyTalkWrapper): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val command = viewModel.playBackCommandRepository.fetch(talk.talk)
        // The command is fetched on the caller's dispatcher; play is only called on the main
        // thread.
        withContext(Dispatchers.Main) {
            viewModel.sharedViewModel.play(command)
        }
    }
}
