package app.format;

import java.util.Locale;

import app.talks.ui.DailyTalkInternal;

/** A talk row's second line: its date. */
public final class TalkFormatter {
    private TalkFormatter() {
    }

    public static String description(DailyTalkInternal talk) {
        return String.format(Locale.US, "%04d-%02d-%02d", talk.year, talk.month, talk.day);
    }
}
