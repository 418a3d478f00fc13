/*
 * Turns text written through the Writer API into debug log lines under one tag. Characters collect
 * in a buffer until a newline, and flush or close log whatever partial line remains.
 */
package app.logging;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogcatWriter extends Writer {
    private StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    public LogcatWriter(String tag) {
        this.tag = tag;
    }

    /**
     * Empty buffers are skipped, so blank lines never reach the log: writing "a\n\nb" logs "a"
     * only and keeps "b" until the next newline or flush.
     */
    private void logLine() {
        if (this.buffer.length() > 0) {
            String logTag = this.tag;
            StringBuilder text = this.buffer;
            Log.d(logTag, text.toString());
            StringBuilder pending = this.buffer;
            pending.delete(0, pending.length());
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        logLine();
    }

    @Override // java.io.Writer, java.io.Flushable
    public void flush() {
        logLine();
    }

    @Override // java.io.Writer
    public void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // The newline is never appended, so logged text carries no line break of its own. A
            // carriage return is kept as an ordinary character.
            if (c == '\n') {
                logLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
