/*
 * Suspending download and cancellation of a talk, each reporting a Result of Unit through its
 * continuation, plus a plain lookup from filename to file path.
 */
package app.offline;

import app.talks.ui.DailyTalkInternal;
import app.talks.ui.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TalkDownloader {

    Object download(DailyTalkInternal dailyTalkInternal, Continuation<? super Result<Unit>> continuation);

    Object cancelDownload(DailyTalkInternal dailyTalkInternal, Continuation<? super Result<Unit>> continuation);

    String filePath(String filename);
}
