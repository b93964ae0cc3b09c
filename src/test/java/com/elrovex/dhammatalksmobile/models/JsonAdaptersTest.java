/*
 * Checks the Moshi adapters of the talk models against literal JSON. Series with nested sections
 * and talks read into equal value objects. An API envelope holds either a body or an error, and a
 * request object writes its list under a links key. Missing or null required keys fail with
 * messages that give the property, its JSON name when it differs, and the reader path. One Moshi
 * instance, built with no added factories, is shared by every test.
 */
package com.elrovex.dhammatalksmobile.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.elrovex.dhammatalksmobile.models.remote.APIResponse;
import com.elrovex.dhammatalksmobile.models.remote.DailyTalkRemote;
import com.elrovex.dhammatalksmobile.models.remote.FindByLinksRequest;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class JsonAdaptersTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void readsSeriesWithSectionAndTalk() throws Exception {
        // The unknown "extra" key is skipped. The section object has no value for its second
        // property, so the expected section carries null there.
        TalkSeries series = moshi.adapter(TalkSeries.class).fromJson("{\"id\":\"s1\",\"title\":\"Calm\",\"extra\":[1],"
                + "\"description\":\"d\",\"image\":\"img\",\"sections\":[{\"id\":\"x1\",\"talks\":"
                + "[{\"id\":\"t1\",\"title\":\"One\",\"url\":\"https://h/t1.mp3\"}]}]}");
        TalkSeriesTalk talk = new TalkSeriesTalk("t1", "One", "https://h/t1.mp3");
        // Comparing whole trees with assertEquals needs each model type to compare by content.
        assertEquals(new TalkSeries("s1", "Calm", "d", "img",
                Collections.singletonList(new TalkSeriesSection("x1", null, Collections.singletonList(talk)))), series);
        // Writing a talk puts its link under the JSON name url, after id and title.
        assertEquals("{\"id\":\"t1\",\"title\":\"One\",\"url\":\"https://h/t1.mp3\"}",
                moshi.adapter(TalkSeriesTalk.class).toJson(talk));
    }

    @Test
    public void readsApiResponsesWithDailyTalksOrAnError() throws Exception {
        // Types.newParameterizedType builds APIResponse<List<DailyTalkRemote>> at runtime, so
        // Moshi reads body as a list of daily talks and not as an erased type.
        JsonAdapter<APIResponse<List<DailyTalkRemote>>> adapter = moshi.adapter(Types.newParameterizedType(
                APIResponse.class, Types.newParameterizedType(List.class, DailyTalkRemote.class)));
        APIResponse<List<DailyTalkRemote>> ok = adapter.fromJson("{\"statusCode\":200,\"error\":null,\"body\":[{\"_id\":\"a1\","
                + "\"year\":2024,\"month\":3,\"day\":7,\"streamingLink\":\"s\",\"talkTitle\":\"T\",\"transcribeLink\":\"p\","
                + "\"collection\":\"c\"}]}");
        // The id comes from the _id key. The last constructor value is expected as null because
        // the JSON has no key for it.
        assertEquals(Collections.singletonList(new DailyTalkRemote("a1", 2024, 3, 7, "s", "T", "p", "c", null)), ok.body);
        assertNull(ok.error);
        APIResponse<List<DailyTalkRemote>> failed =
                adapter.fromJson("{\"statusCode\":404,\"error\":{\"code\":\"001\",\"message\":\"none\"}}");
        assertEquals("001", failed.error.code);
        assertNull(failed.body);
        // A request writes its list of links as a JSON array under links.
        assertEquals("{\"links\":[\"a\",\"b\"]}",
                moshi.adapter(FindByLinksRequest.class).toJson(new FindByLinksRequest(Arrays.asList("a", "b"))));
    }

    @Test
    public void aMissingRequiredKeyNamesTheFirstOneMissing() {
        // The JSON has neither title nor url, since link is not the property's JSON name and is
        // skipped as unknown. The title is checked first, so only it is named, at the root path $.
        JsonDataException e = assertThrows(JsonDataException.class,
                () -> moshi.adapter(TalkSeriesTalk.class).fromJson("{\"id\":\"t1\",\"link\":\"u\"}"));
        assertEquals("Required value 'title' missing at $", e.getMessage());
        // The inner talk lacks url, so the failure comes from the talk adapter inside the
        // section's talks array.
        e = assertThrows(JsonDataException.class, () -> moshi.adapter(TalkSeriesSection.class)
                .fromJson("{\"id\":\"x\",\"talks\":[{\"id\":\"t1\",\"title\":\"One\"}]}"));
        // The path reads talks[1] although the talk is the first element. The missing-key check
        // runs after the talk object has been closed, and the reader has already moved its array
        // index on.
        assertEquals("Required value 'link' (JSON name 'url') missing at $.talks[1]", e.getMessage());
    }

    @Test
    public void aNullValueFailsAtItsKeyUnlessTheFieldIsNullable() {
        // A null for a non-null property fails as soon as that value is read. The path therefore
        // ends at the key itself, unlike the missing-key case, which reports the enclosing object.
        JsonDataException e = assertThrows(JsonDataException.class,
                () -> moshi.adapter(DailyTalkRemote.class).fromJson("{\"_id\":null}"));
        assertEquals("Non-null value '_id' was null at $._id", e.getMessage());
        e = assertThrows(JsonDataException.class, () -> moshi.adapter(TalkSeriesTalk.class)
                .fromJson("{\"id\":\"t1\",\"title\":\"One\",\"url\":null}"));
        assertEquals("Non-null value 'link' (JSON name 'url') was null at $.url", e.getMessage());
    }
}
