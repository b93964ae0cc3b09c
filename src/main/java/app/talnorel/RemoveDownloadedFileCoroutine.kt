/*
 * Coroutine body that removes a talk's downloaded file through cancelDownload. It reports failure
 * through errorState and success through deletedDownloadedFileTalkId, which the view model's
 * mediator observes.
 */
package app.talnorel

import app.talks.ui.DailyTalkWrapper
import app.talks.ui.ErrorState
import kotlinx.coroutines.CoroutineScope

class RemoveDownloadedFileCoroutine(val talk: DailyTalkWrapper, val viewModel: TalnoRelListViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is done for a talk that still shows the download option.
        if (talk.showDownloadOption) {
            return
        }
        // The deletedDownloadedFileTalkId refresh is posted only when removal did not return an ErrorState.
        val result = viewModel.offlineRepository.cancelDownload(talk.talk)
        if (result is ErrorState) {
            viewModel.errorState.postValue(ErrorMessages.messageFor(result.throwable))
        } else {
            viewModel.deletedDownloadedFileTalkId.postValue(talk.talk.talkId)
        }
    }

}
