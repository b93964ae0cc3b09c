/*
 * Immutable triple of link, title and description, all required non-null, with value equality and
 * hashing over the three fields.
 */
package app.talks.ui;

import core.DataClassHash;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCommand {
    public final String link;
    public final String title;
    public final String description;

    public PlaybackCommand(String link, String title, String description) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.link = link;
        this.title = title;
        this.description = description;
    }

    /**
     * Fields are compared in the order link, title, description, and all three must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackCommand)) {
            return false;
        }
        PlaybackCommand playbackCommand = (PlaybackCommand) obj;
        if (!Intrinsics.areEqual(this.link, playbackCommand.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, playbackCommand.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, playbackCommand.description)) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PlaybackCommand(link=");
        sb.append(this.link);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // link's hash times 31 is the starting value for the DataClassHash.fold over title.
        // description's hash is then added last, with no further multiplication by 31.
        return this.description.hashCode() + (DataClassHash.fold(this.title, this.link.hashCode() * 31, 31));
    }
}
