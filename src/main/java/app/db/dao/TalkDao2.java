package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.DownloadEntity;
import entity.TalkWithDownloadInfo;

/**
 * DownloadEntity rows live in the Talk table. getAllWithDownloadInfo returns LiveData; the
 * Object-returning methods take a continuation last.
 */
public interface TalkDao2 {
    aa.b_2<List<DownloadEntity>> getAll();

    Object getDownloadedByYear(int year, g9.d_2<? super List<DownloadEntity>> continuation);

    Object insert(DownloadEntity[] talks, g9.d_2<? super d9.i_2> continuation);

    Object delete(DownloadEntity talk, g9.d_2<? super d9.i_2> continuation);

    Object getById(String id, g9.d_2<? super DownloadEntity> continuation);

    LiveData<List<TalkWithDownloadInfo>> getAllWithDownloadInfo();
}
