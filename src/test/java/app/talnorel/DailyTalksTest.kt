/*
 * Drives the talnorel pager screen under Robolectric. open points the app at a talks API address,
 * clears both talk caches and hosts the navigation graph in a bare AppCompatActivity, starting at
 * the pager. pick selects a page and a year and waits for that list to finish loading. rows, row,
 * current and snackbarText then read back what the screen shows. The tests use these to check
 * listing, error messages, the offline fallback, playback, transcripts, playlists, downloads and
 * month grouping. Most tests start TalksApiServer, and stop runs after every test.
 */
package app.talnorel

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.cache.TalkCaches
import app.db.entity.SavedTalk
import app.db.entity.TalkDownloadInfo
import app.db.entity.Playlist
import app.talks.ui.DailyTalkInternal
import app.talks.ui.DailyTalkWrapper
import app.talks.ui.PlaybackCommand
import com.elrovex.dhammatalksmobile.DhammaTalksApplication
import com.elrovex.dhammatalksmobile.R
import com.elrovex.dhammatalksmobile.ui.playlist.PlaylistFragment
import com.elrovex.dhammatalksmobile.ui.talnorelPager.TalnorelViewPagerFragment
import com.elrovex.dhammatalksmobile.ui.year.YearViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import talksapi.TalksApiServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyTalksTest {
    private lateinit var host: NavHostFragment
    private lateinit var activity: AppCompatActivity
    private lateinit var pager: TalnorelViewPagerFragment

    /**
     * This runs after every test, so a test that fails midway still stops the server it started.
     */
    @After fun stop() = TalksApiServer.stop()

    /**
     * Robolectric's main looper runs queued work only when told to; this moves its clock forward
     * 50 ms and runs whatever falls due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(done: () -> Boolean) {
        // Checks every 20 ms for up to 20 seconds, idling the main looper each round so results
        // posted to it get delivered. On timeout it returns quietly, and the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    private fun open(url: String) {
        // This is set before the activity is built, so the screens created below use this address.
        System.setProperty("talks.api.url", url)
        // Both caches are cleared so lists are fetched for this test's address instead of being
        // reused from an earlier test.
        TalkCaches.morningTalkCache = null
        TalkCaches.eveningTalkCache = null
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        host = NavHostFragment()
        // commitNow attaches the host at once, so its navController can be used on the next line.
        activity.supportFragmentManager.beginTransaction().add(frame.id, host).setPrimaryNavigationFragment(host).commitNow()
        // The inflated graph gets the pager as its start destination before it is set, so the
        // pager opens directly.
        host.navController.setGraph(host.navController.navInflater.inflate(R.xml.nav_graph).apply { startDestination = R.id.talnorelViewPagerFragment }, Bundle())
        idle()
        // One idle lets the navigation transaction run, after which the host's primary child is
        // the pager fragment.
        pager = current() as TalnorelViewPagerFragment
    }

    /** Picks the year in the page's year field and waits for its list. */
    private fun pick(page: Int, year: String): TalkListFragment {
        // Switching pages and idling makes the pager create that page's fragment. The lookup then
        // finds it by the tag ViewPager2's fragment adapter uses, "f" plus the item id, taken here
        // to be the page index.
        pager.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = page
        idle()
        val list = pager.childFragmentManager.findFragmentByTag("f$page") as TalkListFragment
        val field = list.binding.yearSelector.editText as AutoCompleteTextView
        // The item-click listener is called directly with the index of the adapter entry equal to
        // year, just as tapping that entry would. first throws if the year is not offered.
        field.onItemClickListener.onItemClick(null, null, (0 until field.adapter.count).first { field.adapter.getItem(it) == year }, 0)
        // The wait ends once loading is false and either talks or an error are present, so a
        // failing call also ends it.
        waitFor { list.listViewModel.loading.value == false && (list.listViewModel.talkMediator.value != null || list.listViewModel.error.value != null) }
        assertEquals(year, field.text.toString())
        // The RecyclerView only binds view holders after it is measured and laid out. A height of
        // 4000 px is enough for every row these tests read.
        list.binding.talkList.apply { measure(0, 0); layout(0, 0, 480, 4000) }
        return list
    }

    private fun current() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * The cast fails when the position has no bound holder, which is why lists are laid out before
     * rows are read.
     */
    private fun row(list: TalkListFragment, position: Int) = list.binding.talkList.findViewHolderForAdapterPosition(position) as TalkViewHolder

    /**
     * Each row becomes three strings: month and count when the header is visible, or "" when it is
     * not, then the day and the title. For example, January's first row is "January 2 talks", "
     * 7", "Breath as an Anchor".
     */
    private fun rows(list: TalkListFragment) = (0 until list.binding.talkList.adapter!!.itemCount).map { row(list, it) }.map {
        listOf(if (it.headerGroup.visibility == View.VISIBLE) "${it.monthTextView.text} ${it.talkCountTextView.text}" else "",
            it.dayTextView.text.toString(), it.titleTextView.text.toString())
    }

    /**
     * Returns null while no snackbar is shown, because findViewById gives null and the safe calls
     * pass it on.
     */
    private fun snackbarText() = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test fun pagerShowsTwoTabsAndEachSessionsYearUnderMonthHeaders() {
        open(TalksApiServer.start())
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.tab)!!
        assertEquals(listOf("Playlist", "All Talks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Within a month only the first row shows a header, so the 21st has "" in its first cell.
        // Days below ten are padded with a leading space.
        assertEquals(listOf(
            listOf("January 2 talks", " 7", "Breath as an Anchor"),
            listOf("", "21", "Patience in Small Things"),
            listOf("March 1 talks", " 4", "The Quiet After Rain")), rows(pick(0, "2025")))
        assertEquals(listOf(
            listOf("January 1 talks", " 9", "Gratitude at Dusk"),
            listOf("April 1 talks", "15", "Letting the Mind Settle")), rows(pick(1, "2025")))
    }

    @Test fun failingCallShowsItsMessage() {
        val url = TalksApiServer.start()
        // Starting and then stopping the server gives an address where nothing is listening, so
        // the list request fails.
        TalksApiServer.stop()
        open(url)
        pick(0, "2025")
        waitFor { snackbarText() != null }
        assertEquals("The talks server could not be reached", snackbarText())
    }

    @Test fun unresolvableHostListsThatYearsDownloadedTalks() {
        val db = (RuntimeEnvironment.getApplication() as DhammaTalksApplication).database
        runBlocking {
            // Both talks get download records below, but only Talk X is from 2025, the year picked
            // later.
            db.getSavedTalkDao().insertAll(arrayOf(SavedTalk("dt-x", "Talk X", null, 2025, 2, 3, "http://localhost/x.mp3", "c"),
                SavedTalk("dt-y", "Talk Y", null, 2024, 2, 3, "http://localhost/y.mp3", "c")))
            db.getTalkDownloadDao().insertAll(arrayOf(TalkDownloadInfo("dt-x", 1, "x.mp3"), TalkDownloadInfo("dt-y", 1, "y.mp3")))
        }
        // The .invalid domain is reserved and never resolves, so the list must come from
        // downloaded talks of 2025 alone.
        open("http://talks.invalid/")
        val list = pick(1, "2025")
        assertEquals(listOf(listOf("February 1 talks", " 3", "Talk X")), rows(list))
        assertEquals(View.VISIBLE, row(list, 0).downloadedIndicator.visibility)
    }

    @Test fun rowTapPlaysTheTalk() {
        val url = TalksApiServer.start()
        open(url)
        row(pick(0, "2025"), 1).itemView.performClick()
        // The row click posts its command to the activity-scoped YearViewModel, so the test asks
        // the same provider for the same instance.
        val year = ViewModelProvider(activity).get(YearViewModel::class.java)
        waitFor { year.playing.value != null }
        // The command carries the server address plus the audio path, the row's title, and a
        // description such as morning-2025.
        assertEquals(PlaybackCommand(url + "audio/2025-01-21-morning.mp3", "Patience in Small Things", "morning-2025"), year.playing.value)
    }

    @Test fun transcriptOpensInAPdfChooserElseAsALinkElseSaysSo() {
        val url = TalksApiServer.start()
        open(url)
        val list = pick(0, "2025")
        val pdf = Uri.parse(url + "texts/2025-01-07-morning.pdf")
        // Taps the row's transcript action and idles. It then checks that the view model's pdfUrl
        // was cleared after use, and returns the next activity started, or null if none was.
        fun transcript(): Intent? {
            row(list, 0).dropDownMenu.menu.performIdentifierAction(R.id.go_to_transcribe, 0)
            idle()
            assertNull(list.listViewModel.pdfUrl.value)
            return shadowOf(activity as Activity).nextStartedActivity
        }
        // Robolectric does not check handlers by default, so the first choice, a chooser wrapping
        // a view intent typed application/pdf, is started as is.
        val chooser = transcript()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val viewPdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(pdf to "application/pdf", viewPdf.data to viewPdf.type)

        // No chooser: the plain link, for a browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // Once activities are checked, only the plain view intent for the link has a handler, so
        // the screen has to fall back to it.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, pdf), browser)
        val link = transcript()!!
        assertEquals(Intent.ACTION_VIEW to pdf, link.action to link.data)

        // Without the browser entry neither intent can be handled, so nothing starts and the
        // snackbar explains why.
        shadowOf(activity.packageManager).removeResolveInfosForIntent(Intent(Intent.ACTION_VIEW, pdf), "browser")
        assertNull(transcript())
        assertEquals("No app can open this link", snackbarText())
    }

    @Test fun rowMenuAddsTheTalkToAPickedPlaylist() {
        open(TalksApiServer.start())
        runBlocking { (RuntimeEnvironment.getApplication() as DhammaTalksApplication).database.getPlaylistDao().insertPlaylist(Playlist(0, "Morning")) }
        // Row 2 is "The Quiet After Rain", which the success message names.
        row(pick(0, "2025"), 2).dropDownMenu.menu.performIdentifierAction(R.id.add_to_playlist, 0)
        idle()
        val picker = (current() as PlaylistFragment).binding.playlistList
        // The picker is laid out again on each check because its list fills later; a single child
        // is the inserted playlist.
        waitFor { picker.measure(0, 0); picker.layout(0, 0, 480, 2000); picker.childCount == 1 }
        picker.getChildAt(0).performClick()
        waitFor { snackbarText() != null }
        assertEquals("Successfully added The Quiet After Rain to Morning", snackbarText())
    }

    @Test fun rowMenuDownloadsAndRemovesTheTalkAndTheYearStays() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        open(TalksApiServer.start())
        val list = pick(0, "2025")
        fun downloaded(): Int {
            // The list is laid out again on every check so row 0 is rebound and its indicator
            // shows the current download state.
            list.binding.talkList.apply { measure(0, 0); layout(0, 0, 480, 4000) }
            return row(list, 0).downloadedIndicator.visibility
        }
        row(list, 0).dropDownMenu.menu.performIdentifierAction(R.id.download, 0)
        waitFor { downloaded() == View.VISIBLE }
        assertEquals(View.VISIBLE, downloaded())
        row(list, 0).dropDownMenu.menu.performIdentifierAction(R.id.remove_download, 0)
        waitFor { downloaded() != View.VISIBLE }
        assertEquals(View.GONE, downloaded())
        // The year field still shows 2025 after the download is removed.
        assertEquals("2025", list.binding.yearSelector.editText!!.text.toString())
    }

    @Test fun monthsGroupOnlyConsecutiveRunsAndDaysPadToTwo() {
        open(TalksApiServer.start())
        val list = pick(0, "2025")
        fun talk(month: Int, day: Int) = DailyTalkInternal("t$month-$day", 2025, month, day, "s", "T", "", "c", null)
        val rows = MediatorLiveData<List<DailyTalkWrapper>>()
        // The observer is fed directly with five talks from months 5, 5, 7, 5 and 13, without
        // going through the server.
        TalkWrapperObserver(rows, list.listViewModel, 0).onChanged(listOf(talk(5, 9), talk(5, 10), talk(7, 1), talk(5, 31), talk(13, 2)))
        // Only consecutive equal months share a header. The two May talks get one header with 2
        // talks, July starts a new one, and the later May starts another with 1 talk. Month 13
        // gets no month name but still a count.
        assertEquals(listOf("May" to "2 talks", "" to "", "July" to "1 talks", "May" to "1 talks", "" to "1 talks"), rows.value!!.map { it.monthText to it.talkCountText })
        // Days 9, 1 and 2 are padded with a leading space to two characters; 10 and 31 are left as
        // they are.
        assertEquals(listOf(" 9", "10", " 1", "31", " 2"), rows.value!!.map { it.dayText })
    }
}
