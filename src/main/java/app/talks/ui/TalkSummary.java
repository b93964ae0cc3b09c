package app.talks.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only name and streamingLink are required; subtitle and seriesTitle may be null. There is no
 * equals or hashCode, so equality is identity.
 */
public final class TalkSummary {
    public final String name;
    public final String streamingLink;
    public final String subtitle;
    public final String seriesTitle;

    public TalkSummary(String name, String streamingLink, String subtitle, String seriesTitle) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(streamingLink, "streamingLink");
        this.name = name;
        this.streamingLink = streamingLink;
        this.subtitle = subtitle;
        this.seriesTitle = seriesTitle;
    }
}
