/*
 * Copies a remote talk into the internal talk field by field; the arguments are positional, so
 * their order must match the constructor's.
 */
package app.offline

import app.talks.ui.DailyTalkInternal
import com.elrovex.dhammatalksmobile.models.remote.DailyTalkRemote

class RemoteTalkMapper {
    fun toInternal(remote: DailyTalkRemote) = DailyTalkInternal(
        remote.rowId, remote.year, remote.month, remote.day, remote.streamingLink,
        remote.talkTitle, remote.transcribeLink, remote.collection, remote.fileSha1,
    )
}
