/*
 * A single suspending call that saves a DailyTalkInternal and completes with Unit.
 */
package app.offline;

import app.talks.ui.DailyTalkInternal;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TalkSaver {

    Object save(DailyTalkInternal dailyTalkInternal, Continuation<? super Unit> continuation);
}
