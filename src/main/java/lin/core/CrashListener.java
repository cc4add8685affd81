package lin.core;

/**
 * Receives each Crash passed to it.
 */
public interface CrashListener {
    void crash(Crash crash);
}
