/*
 * A DataStore corruption handler that never recovers: it rethrows the CorruptionException it
 * receives unchanged.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import app.coroutines.ResumeCallback;

public final class ThrowingCorruptionHandler implements CorruptionHandler {

    @Override
    public Object handleCorruption(CorruptionException exception, ResumeCallback continuation) {
        // CorruptionException is checked in Java, so it is rethrown without being declared
        throw sneakyThrow(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
