package lin.core;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * An uncaught exception and the thread it ended.
 */
public class Crash {
    private final Thread mThread;
    private final Throwable mThrowable;

    public Crash(Thread thread, Throwable throwable) {
        mThread = thread;
        mThrowable = throwable;
    }

    /**
     * "thread <name>" followed by the stack trace.
     */
    @Override
    public String toString() {
        StringWriter writer = new StringWriter();
        writer.append("thread ").append(mThread.getName()).append('\n');
        mThrowable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
