package com.netflix.nfgsdk.internal.leaderboard;

import static com.netflix.nfgsdk.internal.StandInProfiles.await;
import static com.netflix.nfgsdk.internal.StandInProfiles.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netflix.android.api.common.FetchDirection;
import com.netflix.android.api.leaderboard.LeaderboardEntry;
import com.netflix.android.api.leaderboard.LeaderboardStatus;
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger;
import com.netflix.nfgsdk.internal.graphql.data.d.Data;
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardEntryFetcher;
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardInfoFetcher;
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardMoreEntriesFetcher;
import com.netflix.nfgsdk.internal.leaderboard.c.LeaderboardPageFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardPagingTest {
    private final StandInServer server = new StandInServer();

    private void submit(String profile, long... values) throws InterruptedException {
        List<Data> stats = new java.util.ArrayList<>();
        for (long value : values) {
            stats.add(new Data("score", value, profile + stats.size()));
        }
        try {
            await(c -> signedIn(server, profile).values().NetworkError(new ExtLogger(stats), c));
        } catch (RuntimeException answeredByTheStatsHandler) {
            // The leaderboards read the submission whatever the stats handler answers.
        }
    }

    @Before
    public void start() throws Exception {
        server.start();
        submit("p1", 50);
        submit("p2", 40);
        submit("p3", 30, 40);
        submit("p4", 20);
        submit("p5", 10);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static List<Object> of(LeaderboardEntriesResult result, java.util.function.Function<LeaderboardEntry, Object> field) {
        return result.page.getLeaderboardEntries().stream().map(field).collect(Collectors.toList());
    }

    @Test
    public void pagesWalkForwardAndBackwardAlongTheCursors() throws Exception {
        UserAgent player = signedIn(server, "p2");
        LeaderboardEntriesResult top = await(c -> new LeaderboardPageFetcher("score", 2, player).fetchPage(c));
        assertEquals(LeaderboardStatus.OK, top.status);
        assertEquals(List.of("p3", "p1"), of(top, e -> e.getPlayerIdentity().getPlayerId()));
        assertTrue(top.page.hasMoreAfterEnd());

        LeaderboardEntriesResult next = await(c -> new LeaderboardMoreEntriesFetcher(
                "score", top.page.getEndCursor(), 2, FetchDirection.FORWARD, player).fetchMore(c));
        assertEquals(List.of(3, 4), of(next, LeaderboardEntry::getPosition));
        assertEquals(List.of(40L, 20L), of(next, LeaderboardEntry::getScore));
        assertEquals(List.of(3, 4), of(next, LeaderboardEntry::getRank));
        assertTrue(next.page.hasMoreBeforeStart());

        LeaderboardEntriesResult back = await(c -> new LeaderboardMoreEntriesFetcher(
                "score", next.page.getStartCursor(), 2, FetchDirection.BACKWARD, player).fetchMore(c));
        assertEquals(top.page.getLeaderboardEntries(), back.page.getLeaderboardEntries());
        assertFalse(back.page.hasMoreBeforeStart());
    }

    @Test
    public void unknownLeaderboardsAndEntriesHaveTheirOwnStatus() throws Exception {
        UserAgent player = signedIn(server, "p2");
        assertEquals(5, ((com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoResult)
                await(c -> new LeaderboardInfoFetcher("score", player).fetchInfo(c))).info.getCount());
        assertEquals(3, ((com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult)
                await(c -> new LeaderboardEntryFetcher("score", player).fetchEntry(c))).leaderboardEntry.getRank());
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, ((LeaderboardEntriesResult)
                await(c -> new LeaderboardPageFetcher("nope", 2, player).fetchPage(c))).status);
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, ((com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult)
                await(c -> new LeaderboardEntryFetcher("score", signedIn(server, "p9")).fetchEntry(c))).status);
    }
}
