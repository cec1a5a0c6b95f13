/*
 * Checks that remote data written through the app survives a restart: each test changes the data
 * through the running app, runs queued work, then reads with a new DefaultPersistentDataIO and
 * GeneratedRemoteDataCoordinator over the same files directory. The cases cover nested batches, a
 * reset inside a batch, two writes within one millisecond, and a damaged newest file whose
 * predecessor must be read instead.
 */
package se.prinerex.android.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.remote.GeneratedRemoteData;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.GeneratedRemoteDataDescriptor;
import se.prinerex.android.prinerex.remote.IAuthenticationData;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteDataMigrator;

/**
 * The remote data that the app writes through GeneratedRemoteDataCoordinator and
 * DefaultPersistentDataIO, read back by a new coordinator as after a restart of the app.
 */
public class RemoteDataStorageTest extends AppTestCase {

    /**
     * A new IO and coordinator share no memory with the app's, so the data can come only from the
     * stored files.
     */
    private static IAuthenticationData readAfterRestart() {
        Context context = RuntimeEnvironment.getApplication();
        IHostingApplication host = Components.get(IHostingApplication.class);
        GeneratedRemoteDataDescriptor descriptor = Components.get(GeneratedRemoteDataDescriptor.class);
        DefaultPersistentDataIO<GeneratedRemoteData> io = new DefaultPersistentDataIO<>(context, descriptor, host);
        return new GeneratedRemoteDataCoordinator(context, io, descriptor, Components.get(IRemoteDataMigrator.class), host)
                .getData().getAuthenticationData();
    }

    private static File[] dataFiles() {
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_data").listFiles();
        // Sorting by path lets a test take files[1] as the newer of two files.
        Arrays.sort(files);
        return files;
    }

    private static void setSessionToken(IRemoteDataCoordinator coordinator, String sessionToken) {
        coordinator.mutate(mutator -> {
            mutator.getAuthenticationDataMutator().setEmail("anna@example.com").setSessionToken(sessionToken);
            return true;
        });
    }

    @Test
    public void signInIsReadBackAfterRestart() throws Exception {
        signIn("anna@example.com", "anna-secret");
        IAuthenticationData written = Components.get(IRemoteContext.class).getAuthenticationData();

        IAuthenticationData read = readAfterRestart();
        assertEquals("anna@example.com", read.getEmail());
        assertEquals(written.getUserID(), read.getUserID());
        assertEquals(written.getSessionToken(), read.getSessionToken());
    }

    /**
     * The empty inner batch commits first; the outer edit must still be stored when the outer
     * batch commits.
     */
    @Test
    public void editBeforeANestedBatchIsStored() throws Exception {
        IRemoteDataCoordinator coordinator = Components.get(IRemoteDataCoordinator.class);
        coordinator.beginBatchUpdate();
        setSessionToken(coordinator, "outer");
        coordinator.beginBatchUpdate();
        coordinator.commitBatchUpdate();
        coordinator.commitBatchUpdate();
        // Stored writes happen in queued work, so the files change only after it runs.
        work();

        assertEquals("outer", readAfterRestart().getSessionToken());
    }

    @Test
    public void editAfterAResetInsideABatchIsStored() throws Exception {
        IRemoteDataCoordinator coordinator = Components.get(IRemoteDataCoordinator.class);
        coordinator.beginBatchUpdate();
        // The reset comes before the edit, so the edit must survive both the reset and the commit.
        coordinator.reset();
        setSessionToken(coordinator, "after reset");
        coordinator.commitBatchUpdate();
        work();

        assertEquals("after reset", readAfterRestart().getSessionToken());
    }

    @Test
    public void discardingWritesInTheSameMillisecondKeepTheNewFile() throws Exception {
        signIn("anna@example.com", "anna-secret");
        DefaultPersistentDataIO<GeneratedRemoteData> io = new DefaultPersistentDataIO<>(RuntimeEnvironment.getApplication(),
                Components.get(GeneratedRemoteDataDescriptor.class), Components.get(IHostingApplication.class));
        GeneratedRemoteData data = io.read();
        long millis;
        // Repeats until both writes happen within the same millisecond, checked by the clock value
        // before and after them.
        do {
            millis = System.currentTimeMillis();
            io.write(data, true);
            io.write(data, true);
        } while (System.currentTimeMillis() != millis);

        // Two writes in one millisecond must still leave a single file, and that file must read
        // back.
        assertEquals(1, dataFiles().length);
        assertEquals("anna@example.com", readAfterRestart().getEmail());
    }

    @Test
    public void corruptNewestFileFallsBackOnThePreviousOne() throws Exception {
        signIn("anna@example.com", "anna-secret");
        Components.get(IRemoteContext.class).setSessionToken("newest");
        work();
        File[] files = dataFiles();
        // Sign-in and the token change leave two files here.
        assertEquals(Arrays.toString(files), 2, files.length);
        try (RandomAccessFile newest = new RandomAccessFile(files[1], "rw")) {
            newest.seek(newest.length() - 1);
            int last = newest.read();
            newest.seek(newest.length() - 1);
            // Flipping every bit of the last byte damages the newest file.
            newest.write(last ^ 0xFF);
        }

        IAuthenticationData read = readAfterRestart();
        assertEquals("anna@example.com", read.getEmail());
        // The read data comes from the older file: the sign-in's token, not the later one.
        assertNotEquals("newest", read.getSessionToken());
        assertTrue(read.getSessionToken().length() > 0);
    }
}
