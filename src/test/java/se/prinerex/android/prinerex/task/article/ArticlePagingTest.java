/*
 * Checks DefaultArticleProvider's paging against a server restarted with 30 extra articles: a
 * first page of 25, a second page merged into it to give 33 distinct articles, and a repeat
 * provide served from the cache with no new request. Events records every data posting, fails the
 * test on a providing failure, and counts completed ArticlesRequest calls.
 */
package se.prinerex.android.prinerex.task.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Subscribe;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.remote.RequestCompletedEvent;
import se.prinerex.android.prinerex.remote.request.ArticlesRequest;

/**
 * The articles of a project as DefaultArticleProvider fetches them from the server, which sends
 * 25 a page: the first page, the next one merged into it, and the cached result posted at once.
 */
public class ArticlePagingTest extends AppTestCase {
    private static final long PROJECT = 301;

    /** 30 more general articles of organization 1, so that project 301 has 33 in all. */
    @BeforeClass
    public static void serveMoreArticles() throws Exception {
        // Builds 30 JSON entries with ids 9001 to 9030. Each ends in a comma, so the seed's own
        // first article follows straight after the last inserted one.
        StringBuilder articles = new StringBuilder("\"articles\": [\n");
        for (int i = 1; i <= 30; i++)
            articles.append("{ \"id\": ").append(9000 + i).append(", \"organization_id\": 1, \"name\": \"Bolt ").append(i)
                    .append("\", \"raw_unit\": \"pcs\", \"dynamic_price\": false, \"_project\": null },\n");
        // The array's opening text in the seed is replaced with the opening plus the new entries,
        // so they go in ahead of the existing articles.
        restartServer(seedOf(Files.readString(SEED).replace("\"articles\": [\n", articles)), SHIPPED_LANGUAGES);
    }

    public static class Events {
        final List<ArticleData> available = new ArrayList<>();
        int requests;

        @Subscribe
        public void on(ArticleDataAvailableEvent event) {
            available.add(event.getData());
        }

        @Subscribe
        public void on(ArticleProvidingFailedEvent event) {
            // Throwing here fails the test at the moment a failure is posted.
            throw new AssertionError(event.toString());
        }

        @Subscribe
        public void on(RequestCompletedEvent event) {
            if (event.isEventForRequestType(ArticlesRequest.class))
                requests++;
        }

        ArticleData last() {
            return available.get(available.size() - 1);
        }
    }

    private static List<Long> ids(ArticleData data) {
        List<Long> ids = new ArrayList<>();
        for (Article article : data.getCollection().getArticles())
            ids.add(article.getID());
        return ids;
    }

    @Test
    public void pagesAreMergedAndTheCachedResultIsPostedWithoutARequest() throws Exception {
        signIn("anna@example.com", "anna-secret");
        Events events = Components.subscribe(new Events());
        IArticleProvider provider = Components.get(IArticleProvider.class);

        // Nothing is cached yet, so provide returns false and the first page arrives only after
        // work().
        assertFalse(provider.provide(PROJECT));
        work();
        ArticleData first = events.last();
        assertEquals(1, first.getPage());
        assertEquals(25, ids(first).size());
        // A page of exactly 25 is full, so there may be another.
        assertTrue("a full page may have a next one", first.hasFullCollection());

        provider.provideNext(first);
        work();
        ArticleData second = events.last();
        assertEquals(2, second.getPage());
        List<Long> ids = ids(second);
        // The merged list has 33 ids with no duplicates, 25 from the first page and 8 from the
        // second. It holds the ids 901 to 903 and the added ones, and leaves out 904.
        assertEquals(33, ids.size());
        assertEquals(33, new HashSet<>(ids).size());
        assertTrue(ids.toString(), ids.containsAll(List.of(901L, 902L, 903L, 9001L, 9030L)));
        assertFalse(ids.contains(904L));
        assertFalse("the last page is not full", second.hasFullCollection());
        assertTrue(second.getCollection().hasProjectArticles());
        // One request per page, two in all.
        assertEquals(2, events.requests);

        // Now provide returns true and posts the cached result at once, before work() runs: that
        // makes three postings with the same ids, and the request count stays at 2.
        assertTrue(provider.provide(PROJECT));
        assertEquals(3, events.available.size());
        assertEquals(ids, ids(events.last()));
        work();
        assertEquals(2, events.requests);
    }
}
