/*
 * Builds and patches the DailyTalkWrapper list shown for the talk list, publishing into a
 * MediatorLiveData. With type 0 it turns a received list of DailyTalkInternal talks into wrappers,
 * looking up each talk's download info in the view model's talksWithDownloadInfo. The first talk
 * of each run of equal months gets a header with the month name and a talk count. With any other
 * type it receives the id of a talk whose downloaded file was deleted, clears the view model's
 * signal and resets that talk's download flags in the current list.
 */
package app.talnorel;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import calendar.MonthNames;
import app.db.entity.TalkDownloadInfo;
import app.db.model.TalkWithDownloadInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import status.DownloadStatus;
import app.talks.ui.DailyTalkInternal;
import app.talks.ui.DailyTalkWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TalkWrapperObserver implements Observer {
    /**
     * 0 builds the list from talks; any other value handles a deleted download.
     */
    public final int type;

    public final MediatorLiveData liveData;

    /**
     * Source of the download infos, the day padding and the deleted-file signal.
     */
    public final TalnoRelListViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MutableLiveData liveData = this.liveData;
                TalnoRelListViewModel viewModel = this.viewModel;
                List talkList = (List) obj;
                ArrayList wrappers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(talkList, 10));
                Iterator iterator = talkList.iterator();
                int index = 0;
                // Starts at 0, so a first talk whose month is also 0 gets no header.
                int previousMonth = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // The next position is saved first because the month count below moves index
                    // forward; restoring it at the end of each pass means no talk is skipped.
                    int nextIndex = index + 1;
                    // index only becomes negative after int overflow, which throws instead of
                    // producing wrong positions.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DailyTalkInternal talk = (DailyTalkInternal) item;
                    // Read again for every talk; if the view model has no infos yet, every talk
                    // gets the flags for a null info.
                    Iterable downloadList = viewModel.talksWithDownloadInfo.getValue();
                    TalkDownloadInfo downloadInfo;
                    if (downloadList != null) {
                        Iterator downloadIterator = downloadList.iterator();
                        Object candidate;
                        TalkDownloadInfo candidateInfo;
                        do {
                            if (!downloadIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = downloadIterator.next();
                            candidateInfo = ((TalkWithDownloadInfo) candidate).downloadInfo;
                        } while (!Intrinsics.areEqual(candidateInfo != null ? candidateInfo.talkId : null, talk.talkId));
                        TalkWithDownloadInfo match = (TalkWithDownloadInfo) candidate;
                        if (match != null) {
                            downloadInfo = match.downloadInfo;
                        } else {
                            downloadInfo = null;
                        }
                    } else {
                        downloadInfo = null;
                    }
                    int month = talk.month;
                    DailyTalkWrapper wrapper;
                    if (month != previousMonth) {
                        // The first talk of a month carries the month's header with its talk count
                        Map<Integer, String> monthNames = MonthNames.names;
                        String monthText;
                        // Months missing from MonthNames, or mapped to null, get an empty header
                        // text.
                        if (!monthNames.containsKey(month) || (monthText = monthNames.get(month)) == null) {
                            monthText = "";
                        }
                        StringBuilder builder = new StringBuilder();
                        int count = 0;
                        // Counts the run of consecutive talks sharing this month, starting at the
                        // current talk: for months 3, 3, 4 the first talk gets "2 talks" and the
                        // third "1 talks". Talks of one month that are not adjacent form separate
                        // runs, each with its own header and partial count.
                        for (; index < talkList.size() && ((DailyTalkInternal) talkList.get(index)).month == month; index++) {
                            count++;
                        }
                        String talkCountText = builder.append(count).append(" talks").toString();
                        String dayText = viewModel.padNumber(talk.day);
                        boolean canDownload = DownloadStatus.canDownload(downloadInfo, talk.talkId);
                        boolean downloading = DownloadStatus.isDownloading(downloadInfo);
                        boolean downloaded = DownloadStatus.isDownloaded(downloadInfo);
                        wrapper = new DailyTalkWrapper(monthText, talkCountText, dayText, talk, canDownload, downloading, downloaded);
                    } else {
                        String dayText = viewModel.padNumber(talk.day);
                        boolean canDownload = DownloadStatus.canDownload(downloadInfo, talk.talkId);
                        boolean downloading = DownloadStatus.isDownloading(downloadInfo);
                        boolean downloaded = DownloadStatus.isDownloaded(downloadInfo);
                        // Empty month and count texts are what the adapter uses to hide the header
                        // for this row.
                        wrapper = new DailyTalkWrapper("", "", dayText, talk, canDownload, downloading, downloaded);
                        month = previousMonth;
                    }
                    wrappers.add(wrapper);
                    previousMonth = month;
                    index = nextIndex;
                }
                // The whole list is replaced on every received talk list, with one wrapper per
                // talk in the same order.
                liveData.setValue(wrappers);
                return;
            }
            default: {
                MediatorLiveData liveData = this.liveData;
                TalnoRelListViewModel viewModel = this.viewModel;
                String deletedTalkId = (String) obj;
                Iterable wrappers = (List) liveData.getValue();
                // Nothing is done until the mediator holds a list, and the signal is then left as
                // received.
                if (wrappers != null) {
                    Log.i("Hello", "deleted talk id: " + deletedTalkId);
                    // An empty id means no pending deletion; clearing the signal to "" right away
                    // means each id is handled once, and the empty value that follows falls into
                    // this check.
                    if (deletedTalkId.length() != 0) {
                        viewModel.deletedDownloadedFileTalkId.setValue("");
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wrappers, 10));
                        for (DailyTalkWrapper wrapper : (Iterable<DailyTalkWrapper>) wrappers) {
                            if (Intrinsics.areEqual(wrapper.talk.talkId, deletedTalkId)) {
                                // Mask 15 keeps the month, count and day texts and the talk, and
                                // sets the flags DownloadStatus gives for a null info, the same
                                // ones a talk without any download info gets when the list is
                                // built.
                                wrapper = DailyTalkWrapper.copy$default(wrapper, null, null, null, null, DownloadStatus.canDownload(null, wrapper.talk.talkId), DownloadStatus.isDownloading(null), DownloadStatus.isDownloaded(null), 15);
                            }
                            list.add(wrapper);
                        }
                        liveData.setValue(list);
                    }
                }
                return;
            }
        }
    }

    public TalkWrapperObserver(MediatorLiveData liveData, TalnoRelListViewModel viewModel, int type) {
        this.type = type;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }
}
