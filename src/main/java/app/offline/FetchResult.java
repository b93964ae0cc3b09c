/*
 * A single suspending operation that resolves a DailyTalkInternal to a PlaybackCommand, with the
 * result delivered through the Kotlin continuation.
 */
package app.offline;

import app.talks.ui.DailyTalkInternal;
import app.talks.ui.PlaybackCommand;
import kotlin.coroutines.Continuation;

public interface FetchResult {
    Object fetch(DailyTalkInternal dailyTalkInternal, Continuation<? super PlaybackCommand> continuation);
}
