package app.util;

import android.view.View;

import app.playlist3.TalkViewHolder;

/** A row's view click; kind 5 opens the playlist talk's action menu. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((TalkViewHolder) owner).menu.show();
    }
}
