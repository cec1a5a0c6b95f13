/*
 * Runs data transactions through IDataTransactionEnqueuer and judges them by the events the bus
 * posts. signedIn subscribes an Events collector, and persist, dayReport and notices each enqueue
 * a transaction, run work() and then look up that transaction's event. The tests cover which
 * expenses fall on a day, replacing an expense by its ID, the server's schedule, notice filters,
 * stored personal files, and keeping a separate database per organization membership.
 */
package se.prinerex.android.prinerex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Subscribe;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.transaction.DayFullReportRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.ExpensePersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.ExpensesPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.NoticeRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.PersonalFileRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.PersonalFilesPersistingTransaction;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.remote.organization.IOrganizationMembership;

/**
 * The app's own transactions, run by DataTransactionService on the Room databases of the signed-in
 * user, and the events that they post.
 */
public class DataTransactionsTest extends AppTestCase {
    /**
     * Midnight that starts the test day; test expenses are placed before, inside and after it by
     * offsets from this value.
     */
    private static final DateTime DAY = new DateTime(2025, 3, 4, 0, 0);

    /**
     * Keeps every transacted, retrieved and persisted event in the order it arrived, whatever the
     * transaction.
     */
    public static class Events {
        final List<AbstractDataEvent<?>> posted = new ArrayList<>();

        @Subscribe
        public void on(DataTransactedEvent<?> event) {
            posted.add(event);
        }

        @Subscribe
        public void on(DataRetrievedEvent<?> event) {
            posted.add(event);
        }

        @Subscribe
        public void on(DataPersistedEvent event) {
            posted.add(event);
        }

        /**
         * Returns the first event that matches, so an older matching event would hide a newer one;
         * callers remove or clear events they have read. If nothing matches, it fails and lists
         * everything that was posted.
         */
        AbstractDataEvent<?> of(Object transaction) {
            for (AbstractDataEvent<?> event : posted)
                if (event.isEventForTransaction(transaction))
                    return event;
            throw new AssertionError("no event for " + transaction + " in " + posted);
        }
    }

    private Events events;

    /**
     * The collector subscribes only after sign-in, so it sees only events posted from then on.
     */
    private void signedIn(String email, String password) throws Exception {
        signIn(email, password);
        events = Components.subscribe(new Events());
    }

    /**
     * The article name is built from the id, so each test expense is told apart by its ID alone.
     */
    private static Expense expense(long id, DateTime time, double quantity) {
        Expense expense = new Expense();
        expense.setID(id);
        expense.setTimestamp(time.getMillis());
        expense.setQuantity(quantity);
        expense.setArticleName("Article " + id);
        return expense;
    }

    /**
     * Fails through of() if the transaction posted no event at all, and through the assertion if
     * it posted a failed one.
     */
    private void persist(IDataPersistingTransaction transaction) throws Exception {
        Components.get(IDataTransactionEnqueuer.class).enqueuePersistingTransaction(transaction);
        work();
        assertTrue("persisted", events.of(transaction).isSuccessful());
    }

    /**
     * The transaction's result is read from its event and cast to FullReport; the meaning of the
     * constructor flags is not checked here.
     */
    private FullReport dayReport(DateTime day) throws Exception {
        DayFullReportRetrievingTransaction transaction = new DayFullReportRetrievingTransaction(day, true, false, false, true);
        Components.get(IDataTransactionEnqueuer.class).enqueueTransaction(transaction);
        work();
        DataTransactedEvent<?> event = (DataTransactedEvent<?>) events.of(transaction);
        assertTrue("transacted", event.isSuccessful());
        return (FullReport) event.getResult();
    }

    /**
     * Each element is cast to IDataObject, so this works only on lists of data objects.
     */
    private static List<Long> ids(List<?> objects) {
        List<Long> ids = new ArrayList<>();
        for (Object object : objects)
            ids.add(((IDataObject) object).getID());
        return ids;
    }

    /**
     * Expense 1 lies one second before DAY and expense 4 exactly at the next midnight, so both
     * fall outside the day. Of the two inside, the later one (3) comes first.
     */
    @Test
    public void dayReportHoldsTheDaysExpensesOnly() throws Exception {
        signedIn("anna@example.com", "anna-secret");
        persist(new ExpensesPersistingTransaction(Arrays.asList(
                expense(1, DAY.minusSeconds(1), 1),
                expense(2, DAY.plusHours(8), 2),
                expense(3, DAY.plusHours(16), 3),
                expense(4, DAY.plusDays(1), 4))));

        assertEquals(Arrays.asList(3L, 2L), ids(dayReport(DAY).getData()));
    }

    /**
     * A second persist with the same ID 5 leaves one expense, holding the second call's quantity 7
     * and its 9 o'clock timestamp.
     */
    @Test
    public void persistingAnExpenseAgainReplacesIt() throws Exception {
        signedIn("anna@example.com", "anna-secret");
        persist(new ExpensePersistingTransaction(expense(5, DAY.plusHours(8), 2)));
        persist(new ExpensePersistingTransaction(expense(5, DAY.plusHours(9), 7)));

        List<?> data = dayReport(DAY).getData();
        assertEquals(Arrays.asList(5L), ids(data));
        // A delta of 0 makes the double comparison exact.
        assertEquals(7, ((Expense) data.get(0)).getQuantity(), 0);
        assertEquals(DAY.plusHours(9).getMillis(), ((Expense) data.get(0)).getTimestamp());
    }

    @Test
    public void scheduleFromTheServerGivesTheDaysExpectedTimeAndAssignments() throws Exception {
        signedIn("anna@example.com", "anna-secret");
        // Takes the start of today, moves one week ahead, then sets the Monday of that week (Joda
        // day 1).
        DateTime monday = DateTime.now().withTimeAtStartOfDay().plusWeeks(1).withDayOfWeek(1);
        // The Joda date is turned into java.time through its ISO text, and the day moves forward
        // until it is a working day.
        while (!isWorkingDay(java.time.LocalDate.parse(monday.toLocalDate().toString())))
            monday = monday.plusDays(1);
        // The schedule is fetched from the server first; dayReport then reads it from what was
        // stored.
        Components.get(IRequestEnqueuer.class).enqueueRequest(Components.get(IRequestFactory.class).createCalendarRequest());
        work();

        DefaultScheduledTime schedule = (DefaultScheduledTime) dayReport(monday).getScheduledTime();
        assertNotNull("a scheduled day for " + monday, schedule);
        assertEquals(monday, schedule.getDateTime().withTimeAtStartOfDay());
        assertTrue(schedule.getExpectedTime() > 0);
        assertNotNull(dayReport(monday.plusDays(1)).getScheduledTime());
    }

    @Test
    public void noticesAreReadNewestFirstAndFilteredByReadAndImportance() throws Exception {
        signedIn("anna@example.com", "anna-secret");
        Components.get(IRequestEnqueuer.class).enqueueRequest(Components.get(IRequestFactory.class).createNoticesRequest());
        work();

        // Without filters all three notices come back in the order 1201, 1202, 1203. The unread
        // filter leaves out 1203, and the importance filter keeps only 1201.
        assertEquals(Arrays.asList(1201L, 1202L, 1203L), ids(notices(false, false)));
        assertEquals(Arrays.asList(1201L, 1202L), ids(notices(true, false)));
        assertEquals(Arrays.asList(1201L), ids(notices(false, true)));
    }

    /**
     * The event is removed once it has been read, so posted holds only events not yet used and the
     * next call cannot pick up this one.
     */
    private List<Notice> notices(boolean onlyUnread, boolean onlyImportant) throws Exception {
        NoticeRetrievingTransaction transaction = new NoticeRetrievingTransaction(onlyUnread, onlyImportant);
        Components.get(IDataTransactionEnqueuer.class).enqueueRetrievingTransaction(transaction);
        work();
        @SuppressWarnings("unchecked")
        DataRetrievedEvent<Notice> event = (DataRetrievedEvent<Notice>) events.of(transaction);
        events.posted.remove(event);
        return event.getDataSet().getObjects();
    }

    /**
     * The stored file is checked by its ID 31 and its name after a separate retrieving transaction
     * reads it back.
     */
    @Test
    public void personalFilesHandedToTheServiceAreStored() throws Exception {
        signedIn("anna@example.com", "anna-secret");
        File file = new File();
        file.setID(31);
        file.setName("contract.txt");
        // The service gets a copy read from a parcel, which no event can be matched to, so the
        // stored files are read back instead.
        Components.get(IDataTransactionEnqueuer.class).enqueuePersistingTransaction(
                new PersonalFilesPersistingTransaction(Arrays.asList(file), 101));
        work();

        PersonalFileRetrievingTransaction transaction = new PersonalFileRetrievingTransaction();
        Components.get(IDataTransactionEnqueuer.class).enqueueRetrievingTransaction(transaction);
        work();
        @SuppressWarnings("unchecked")
        List<File> stored = ((DataRetrievedEvent<File>) events.of(transaction)).getDataSet().getObjects();
        assertEquals(Arrays.asList(31L), ids(stored));
        assertEquals("contract.txt", stored.get(0).getName());
    }

    /**
     * The expense is stored under the first active membership. Switching away shows an empty day,
     * and switching back shows expense 6 again, so the data stays with its membership. Both
     * per-membership database files exist afterwards.
     */
    @Test
    public void eachOrganizationKeepsItsOwnDatabase() throws Exception {
        signedIn("bo@example.com", "bo-secret");
        persist(new ExpensesPersistingTransaction(Arrays.asList(expense(6, DAY.plusHours(8), 1))));
        IOrganizationCoordinator coordinator = Components.get(IOrganizationCoordinator.class);
        IOrganizationMembership first = coordinator.getOrganizationMembershipData().getActiveMembership();

        changeMembership(coordinator, first, false);
        assertTrue(dayReport(DAY).getData().isEmpty());
        changeMembership(coordinator, first, true);
        assertEquals(Arrays.asList(6L), ids(dayReport(DAY).getData()));

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("102_1.db").exists());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("102_2.db").exists());
    }

    /**
     * The test (membership is first) == toFirst picks only the first membership when toFirst is
     * true, and otherwise every other membership. Each picked change must be accepted. With two
     * memberships and toFirst false, only the second one is activated.
     */
    private void changeMembership(IOrganizationCoordinator coordinator, IOrganizationMembership first, boolean toFirst) throws Exception {
        for (IOrganizationMembership membership : coordinator.getOrganizationMembershipData().getMemberships())
            if ((membership.getID() == first.getID()) == toFirst)
                assertTrue(coordinator.changeActiveMembership(membership));
        work();
        assertEquals(toFirst, coordinator.getOrganizationMembershipData().getActiveMembership().getID() == first.getID());
        // Events from before the switch are dropped so that of() cannot mistake them for ones from
        // later transactions.
        events.posted.clear();
    }
}
