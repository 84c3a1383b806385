/*
 * Checks leaderboard reads against scores the test itself submits through the stats API. board
 * signs in and submits per profile, so each board's ranking follows from known totals. Each test
 * uses its own board name so earlier submissions don't change its counts. Results come through
 * await, which also checks that each callback runs on the main thread, and of maps a result page
 * to one field per entry for list comparisons. The last test walks the setup stages one at a time,
 * checking the status each stage gives.
 */
package com.netflix.nfgsdk.internal.leaderboard;

import static com.netflix.nfgsdk.internal.SdkStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.netflix.android.api.common.FetchDirection;
import com.netflix.android.api.leaderboard.LeaderboardEntry;
import com.netflix.android.api.leaderboard.LeaderboardStatus;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult;
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult;
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoResult;
import com.netflix.android.api.stats.StatItem;
import com.netflix.android.api.stats.Stats;
import com.netflix.android.api.stats.StatsStatus;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.nfgsdk.internal.SdkStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Leaderboards as a game reads them, ranked from the stats its signed-in profiles submitted. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest {
    private final SdkStart start;
    private final Leaderboards leaderboards;

    public LeaderboardsTest() throws Exception {
        start = new SdkStart();
        leaderboards = start.sdk.getLeaderboards();
    }

    /** Each result, checked to come on the main thread. */
    private static <T> T await(Consumer<Consumer<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        // The check runs inside the callback, on whatever thread delivers the result.
        call.accept(r -> {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result.set(r);
        });
        until(() -> result.get() != null);
        return result.get();
    }

    private void submit(String board, long value) {
        StatItem stat = new StatItem();
        stat.name = board;
        stat.value = value;
        AtomicReference<Stats.SubmitStatResult> result = new AtomicReference<>();
        // The stats component keeps its callbacks weakly: this one is held until it is answered.
        Stats.SubmitStatCallback callback = result::set;
        start.sdk.getStats().submitStatNow(stat, callback);
        until(() -> result.get() != null);
        // A local that is no longer read after the call could be collected before the answer
        // arrives. The fence after the wait keeps callback reachable until then.
        Reference.reachabilityFence(callback);
        // Fails the setup at once if a submission is refused, instead of leaving a board with
        // missing scores.
        assertEquals(StatsStatus.OK, result.get().status);
    }

    private static void select(UserAgent user, String profile, String pin) {
        user.selectProfile(profile, pin, new UserAgentCallback() { });
        // Waits until the agent reports the new profile, so the next submission is credited to it.
        until(() -> profile.equals(user.getCurrentProfileGuid()));
    }

    /** Scores A1OWNER 30, A1LOCKED 20, A1KID 10 on the board; A1LOCKED stays signed in. */
    private void board(String board) {
        UserAgent user = start.signIn("player@example.com", "correct-horse", "A1OWNER");
        submit(board, 30);
        select(user, "A1KID", null);
        submit(board, 10);
        select(user, "A1LOCKED", "4321");
        // A1LOCKED submits twice: 15 + 5 aggregate to the 20 the board ranks it by, between
        // A1OWNER's 30 and A1KID's 10.
        submit(board, 15);
        submit(board, 5);
    }

    private static List<Object> of(LeaderboardEntriesResult result, Function<LeaderboardEntry, Object> field) {
        // A non-OK result fails here rather than on a null page further on.
        assertEquals(LeaderboardStatus.OK, result.status);
        return result.page.getLeaderboardEntries().stream().map(field).collect(Collectors.toList());
    }

    private static Object player(LeaderboardEntry entry) {
        return entry.getPlayerIdentity().getPlayerId();
    }

    @Test
    public void infoGivesTheNameAndCount() {
        board("w5b_info");
        LeaderboardInfoResult info = await(c -> leaderboards.getLeaderboardInfo("w5b_info", c::accept));
        assertEquals(LeaderboardStatus.OK, info.status);
        assertEquals("w5b_info", info.info.getLeaderboardName());
        // Three profiles submitted, so there are three entries, with A1LOCKED counted once despite
        // its two submissions.
        assertEquals(3, info.info.getCount());
    }

    @Test
    public void topEntriesGiveRankedPages() {
        board("w5b_top");
        LeaderboardEntriesResult top = await(c -> leaderboards.getTopEntries("w5b_top", 2, c::accept));
        assertEquals(List.of("gp-A1OWNER", "gp-A1LOCKED"), of(top, LeaderboardsTest::player));
        assertEquals(List.of(1, 2), of(top, LeaderboardEntry::getRank));
        assertEquals(List.of(30L, 20L), of(top, LeaderboardEntry::getScore));
        // Three entries and a page of two: the third lies after the end, and nothing lies before
        // rank 1.
        assertTrue(top.page.hasMoreAfterEnd());
        assertFalse(top.page.hasMoreBeforeStart());
    }

    @Test
    public void moreEntriesWalkTheCursorsForwardAndBackward() {
        board("w5b_more");
        LeaderboardEntriesResult top = await(c -> leaderboards.getTopEntries("w5b_more", 2, c::accept));
        // Continues forward from the first page's end cursor. Only the third entry remains: A1KID
        // at position 3.
        LeaderboardEntriesResult next = await(c -> leaderboards.getMoreEntries("w5b_more", top.page.getEndCursor(), 2,
                FetchDirection.FORWARD, c::accept));
        assertEquals(List.of("gp-A1KID"), of(next, LeaderboardsTest::player));
        assertEquals(List.of(3), of(next, LeaderboardEntry::getPosition));
        assertFalse(next.page.hasMoreAfterEnd());
        assertTrue(next.page.hasMoreBeforeStart());

        // Going backward from the second page's start cursor returns the same two players as the
        // top page and reports nothing before them.
        LeaderboardEntriesResult back = await(c -> leaderboards.getMoreEntries("w5b_more", next.page.getStartCursor(), 2,
                FetchDirection.BACKWARD, c::accept));
        assertEquals(of(top, LeaderboardsTest::player), of(back, LeaderboardsTest::player));
        assertFalse(back.page.hasMoreBeforeStart());
    }

    @Test
    public void entriesAroundThePlayerAndItsOwnEntryShowItsRank() {
        board("w5b_around");
        // A1LOCKED is the signed-in profile after board, so with a count of 1 the page holds only
        // its own entry, at rank 2.
        LeaderboardEntriesResult around = await(c -> leaderboards.getEntriesAroundCurrentPlayer("w5b_around", 1, c::accept));
        assertEquals(List.of("gp-A1LOCKED"), of(around, LeaderboardsTest::player));
        assertEquals(List.of(2), of(around, LeaderboardEntry::getRank));

        LeaderboardEntryResult mine = await(c -> leaderboards.getCurrentPlayerEntry("w5b_around", c::accept));
        assertEquals(LeaderboardStatus.OK, mine.status);
        assertEquals("gp-A1LOCKED", player(mine.leaderboardEntry));
        assertEquals(2, mine.leaderboardEntry.getRank());
    }

    @Test
    public void blankUninitialisedUnselectedUnknownAndUnrankedGiveTheirStatus() {
        // A blank name is refused even before init, and no page is given.
        LeaderboardEntriesResult blank = await(c -> leaderboards.getTopEntries(" ", 2, c::accept));
        assertEquals(LeaderboardStatus.ERROR_VALIDATION, blank.status);
        assertNull(blank.page);
        // Order matters: first no init, then init without a profile, then a signed-in profile,
        // before any board-level status can be reached.
        assertEquals(LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED, status("w5b_status"));
        start.checkUserAuth();
        assertEquals(LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED, status("w5b_status"));

        UserAgent user = start.signIn("player@example.com", "correct-horse", "A1OWNER");
        submit("w5b_status", 1);
        // w5b_none never received a stat, so it is unknown, while w5b_status exists through
        // A1OWNER's submission.
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, status("w5b_none"));
        select(user, "A1KID", null);
        // A1KID never submitted to w5b_status, so both its own entry and the entries around it are
        // not found.
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, status("w5b_status"));
        LeaderboardEntriesResult around = await(c -> leaderboards.getEntriesAroundCurrentPlayer("w5b_status", 2, c::accept));
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, around.status);
    }

    private LeaderboardStatus status(String board) {
        return ((LeaderboardEntryResult) await(c -> leaderboards.getCurrentPlayerEntry(board, c::accept))).status;
    }
}
