/*
 * Keeps the download flags of an already built talk list in step with a stream of
 * TalkWithDownloadInfo lists. On each change it reads the list its MediatorLiveData currently
 * holds and looks up each element's talk id in the received list. It then publishes a new list in
 * which matched elements carry flags recomputed by DownloadStatus. The type field chooses the
 * element kind: 0 handles DailyTalkWrapper rows, any other value handles TalkInPlaylistUI rows,
 * and both branches follow the same steps.
 */
package app.talnorel;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.db.entity.TalkDownloadInfo;
import app.db.model.TalkWithDownloadInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import status.DownloadStatus;
import app.talks.ui.DailyTalkWrapper;
import app.talks.ui.TalkInPlaylistUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Refreshes the download indicators of the listed talks from the received download infos.
 */
public final class DownloadStateObserver implements Observer {
    /**
     * 0 selects the DailyTalkWrapper branch; every other value selects the TalkInPlaylistUI
     * branch.
     */
    public final int type;

    /**
     * Both the list that is read and the target of the rebuilt list, so it must already hold a
     * value for any update to happen.
     */
    public final MediatorLiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                MediatorLiveData liveData = this.liveData;
                List<TalkWithDownloadInfo> list = (List) obj;
                List<DailyTalkWrapper> wrappers = (List) liveData.getValue();
                // Before the mediator has a first value there is nothing to patch, and the
                // received infos are dropped rather than kept for later.
                if (wrappers != null) {
                    Log.i("Hello", "received: " + list);
                    // Exactly one element is added per existing row, so the length and order of
                    // the list never change.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(wrappers, 10));
                    for (DailyTalkWrapper wrapper : wrappers) {
                        // Linear search for the first received entry with the same talk id; obj is
                        // reused as the result and set to null when nothing matches, so n rows
                        // against m infos cost n times m comparisons.
                        Iterator<TalkWithDownloadInfo> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (Intrinsics.areEqual(((TalkWithDownloadInfo) obj).talk.talkId, wrapper.talk.talkId)) {
                                break;
                            }
                        }
                        TalkWithDownloadInfo match = (TalkWithDownloadInfo) obj;
                        TalkDownloadInfo downloadInfo = match != null ? match.downloadInfo : null;
                        // Rows with no matching entry, or whose entry has a null download info,
                        // pass through unchanged, so flags are never cleared here.
                        if (downloadInfo != null) {
                            // Mask 15 keeps the first four fields from the original row, ignoring
                            // the null arguments, and replaces only the three download flags.
                            wrapper = DailyTalkWrapper.copy$default(wrapper, null, null, null, null, DownloadStatus.canDownload(downloadInfo, wrapper.talk.talkId), DownloadStatus.isDownloading(downloadInfo), DownloadStatus.isDownloaded(downloadInfo), 15);
                        }
                        arrayList.add(wrapper);
                    }
                    liveData.setValue(arrayList);
                    return;
                }
                return;
            }
            default: {
                MediatorLiveData liveData = this.liveData;
                List<TalkWithDownloadInfo> list = (List) obj;
                List<TalkInPlaylistUI> playlistTalks = (List) liveData.getValue();
                if (playlistTalks != null) {
                    Log.i("Hello", "received: " + list);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(playlistTalks, 10));
                    for (TalkInPlaylistUI playlistTalk : playlistTalks) {
                        Iterator<TalkWithDownloadInfo> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (Intrinsics.areEqual(((TalkWithDownloadInfo) obj).talk.talkId, playlistTalk.talk.talkId)) {
                                break;
                            }
                        }
                        TalkWithDownloadInfo match = (TalkWithDownloadInfo) obj;
                        TalkDownloadInfo downloadInfo = match != null ? match.downloadInfo : null;
                        if (downloadInfo != null) {
                            // Mask 3 keeps the first two fields, ignoring the 0 and null
                            // placeholders, and replaces the three download flags.
                            playlistTalk = TalkInPlaylistUI.copy$default(playlistTalk, 0, null, DownloadStatus.canDownload(downloadInfo, playlistTalk.talk.talkId), DownloadStatus.isDownloading(downloadInfo), DownloadStatus.isDownloaded(downloadInfo), 3);
                        }
                        arrayList.add(playlistTalk);
                    }
                    // A new list instance is published even when no row changed, so observers of
                    // the mediator are notified on every received update.
                    liveData.setValue(arrayList);
                }
                return;
            }
        }
    }

    public DownloadStateObserver(MediatorLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
