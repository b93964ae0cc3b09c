/*
 * Tests the talk UI value classes through their Java-facing API: constructors, the static
 * copy$default helpers, equals and hashCode. talk builds a DailyTalkInternal in which only id and
 * sha1 vary. assertNullRejected runs a construction and expects a NullPointerException whose
 * message ends with "parameter" and the parameter's name. This is how each non-null parameter is
 * shown to be checked, while nullable ones are shown to accept null.
 */
package app.talks.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ValueTypesTest {

    private static DailyTalkInternal talk(String id, String sha1) {
        return new DailyTalkInternal(id, 2024, 3, 7, "https://talks/a.mp3", "Title", "https://talks/a.pdf", "evening", sha1);
    }

    private static void assertNullRejected(String parameter, Runnable construction) {
        try {
            construction.run();
            fail("null " + parameter + " accepted");
        } catch (NullPointerException e) {
            // The message is passed as the assertion text, so a failure shows which parameter was
            // actually reported.
            assertTrue(e.getMessage(), e.getMessage().endsWith("parameter " + parameter));
        }
    }

    @Test
    public void wrapperCopyTakesMaskedFieldsFromSourceAndKeepsTheOthersGiven() {
        DailyTalkWrapper source = new DailyTalkWrapper("March", "3 talks", "07", talk("a", null), true, false, false);
        // The last argument is a mask: each set bit n takes argument n from source and ignores the
        // value given. 15 is bits 0 to 3, so the three strings and the talk come from source, and
        // the three booleans are the given false, true and false.
        DailyTalkWrapper flags = DailyTalkWrapper.copy$default(source, null, null, null, null, false, true, false, 15);
        assertEquals(new DailyTalkWrapper("March", "3 talks", "07", source.talk, false, true, false), flags);
        // 124 is bits 2 to 6, so everything after the first two arguments comes from source, and
        // the two given empty strings replace the first two strings.
        DailyTalkWrapper header = DailyTalkWrapper.copy$default(source, "", "", null, null, false, false, true, 124);
        assertEquals(new DailyTalkWrapper("", "", "07", source.talk, true, false, false), header);
        // 13 leaves bit 1 clear, so the given null is used as talkCountText and is rejected.
        assertNullRejected("talkCountText", () -> DailyTalkWrapper.copy$default(source, null, null, null, null, false, false, false, 13));
    }

    @Test
    public void playlistTalkCopyTakesMaskedFieldsFromSourceAndNeedsATalk() {
        TalkInPlaylistUI source = new TalkInPlaylistUI(4, talk("a", null), true, false, false);
        // Mask 3 takes the number 4 and the talk from source, and uses the three given booleans.
        TalkInPlaylistUI copy = TalkInPlaylistUI.copy$default(source, 0, null, false, false, true, 3);
        assertEquals(new TalkInPlaylistUI(4, source.talk, false, false, true), copy);
        // 30 is bits 1 to 4, so only the number comes from the arguments: 9 replaces 4, and the
        // rest is copied from source.
        assertEquals(new TalkInPlaylistUI(9, source.talk, true, false, false), TalkInPlaylistUI.copy$default(source, 9, null, false, false, false, 30));
        assertNotEquals(source, TalkInPlaylistUI.copy$default(source, 5, null, false, false, false, 30));
        // Mask 1 leaves bit 1 clear, so the null talk argument is used and rejected.
        assertNullRejected("talk", () -> TalkInPlaylistUI.copy$default(source, 0, null, false, false, false, 1));
    }

    @Test
    public void requiredFieldsAreCheckedAndOptionalOnesMayBeNull() {
        assertNullRejected("id", () -> talk(null, "x"));
        // transcribeLink is required, but the final sha1 argument may be null here, as the
        // equality test below also relies on.
        assertNullRejected("transcribeLink", () -> new DailyTalkInternal("a", 1, 1, 1, "s", "t", null, "c", null));
        assertNullRejected("dayText", () -> new DailyTalkWrapper(null, "", null, null, false, false, false));
        assertNullRejected("id", () -> new TalkSeriesUI(1, "name", null));
        assertNullRejected("throwable", () -> new ErrorState<>(null));
        assertNullRejected("streamingLink", () -> new TalkSummary("n", null, null, null));
        assertEquals(null, new Success<>(null).value);
        assertEquals(null, new TalkSummary("n", "s", null, null).seriesTitle);
    }

    @Test
    public void equalValuesAreEqualWithEqualHashesAndTheSha1Counts() {
        assertEquals(talk("a", null), talk("a", null));
        assertEquals(talk("a", "f00").hashCode(), talk("a", "f00").hashCode());
        // Talks that differ only in sha1, null against "f00", are unequal, so sha1 takes part in
        // equality.
        assertNotEquals(talk("a", null), talk("a", "f00"));
        assertNotEquals(talk("a", null), talk("b", null));
        assertEquals(new PlaylistUI(1, "Morning", false, true), new PlaylistUI(1, "Morning", false, true));
        assertFalse(new PlaylistUI(1, "Morning", false, true).equals(new PlaylistUI(1, "Morning", false, false)));
        assertNotEquals(new TalkSeriesUI(1, "A", "x"), new TalkSeriesUI(1, "A", "y"));
    }

    @Test
    public void hashesFoldTheFieldsInOrderAsDataClassesDo() {
        PlaybackCommand command = new PlaybackCommand("link", "title", "description");
        // The hash starts with the first field's hash, and for each further field multiplies by 31
        // and adds that field's hash.
        assertEquals(("link".hashCode() * 31 + "title".hashCode()) * 31 + "description".hashCode(), command.hashCode());
        assertEquals(command, new PlaybackCommand("link", "title", "description"));
        assertEquals((Integer.hashCode(2) * 31 + "A".hashCode()) * 31 + "x".hashCode(), new TalkSeriesUI(2, "A", "x").hashCode());
        // The long id is hashed with Long.hashCode, and the booleans count as 1 for true and 0 for
        // false.
        assertEquals(((Long.hashCode(1) * 31 + "P".hashCode()) * 31 + 1) * 31 + 0, new PlaylistUI(1, "P", true, false).hashCode());
    }
}
