/*
 * Holds one playlist row's name view and makes a tap on that name, not on the whole row, call
 * clickListener with the row's adapter position through ItemClickListener kind 0.
 */
package app.playlist2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovex.dhammatalksmobile.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public PlaylistViewHolder(View itemView, Function1<? super Integer, Unit> clickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        nameView = itemView.findViewById(R.id.playlist_name);
        nameView.setOnClickListener(new ItemClickListener(
                clickListener, this, 0));
    }
}
