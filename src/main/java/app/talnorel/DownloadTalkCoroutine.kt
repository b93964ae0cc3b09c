/*
 * Coroutine body that downloads talk.talk through the offline repository and posts the
 * ErrorMessages message to errorState on an ErrorState.
 */
package app.talnorel

import app.talks.ui.DailyTalkWrapper
import app.talks.ui.ErrorState
import kotlinx.coroutines.CoroutineScope

class DownloadTalkCoroutine(val viewModel: TalnoRelListViewModel, val talk: DailyTalkWrapper): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.offlineRepository.download(talk.talk)
        if (result is ErrorState) {
            // postValue is needed because this runs on an IO dispatcher.
            viewModel.errorState.postValue(ErrorMessages.messageFor(result.throwable))
        }
    }
}
