/*
 * The library's event recorder. Records are kept in order until flush writes them to the Android
 * log; with NEED_FILE_LOG on, each record is also appended to a log file under the app's files
 * folder, named after FaceSdkConfig's platform.
 */
package com.dtf.face.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.FaceSdkConfig;

public class RecordService {

    public static final String TAG = "RecordService";
    /**
     * The folder under the app's files folder that holds the log files.
     */
    public static final String LOG_DIR = "dtf_log";
    public static boolean NEED_FILE_LOG = false;

    private static final RecordService instance = new RecordService();

    private final List<Record> pending = new ArrayList<>();
    private File logFile;

    private static class Record {
        final int level;
        final String text;

        Record(int level, String text) {
            this.level = level;
            this.text = text;
        }
    }

    public static RecordService getInstance() {
        return instance;
    }

    /**
     * Keeps the event with its key/value pairs, given in turn; a key without a value is kept alone.
     */
    public synchronized void recordEvent(int level, String event, String... keyValues) {
        StringBuilder text = new StringBuilder(event);
        for (int i = 0; i < keyValues.length; i += 2) {
            text.append(' ').append(keyValues[i]);
            if (i + 1 < keyValues.length) {
                text.append('=').append(keyValues[i + 1]);
            }
        }
        Record record = new Record(level, text.toString());
        pending.add(record);
        if (NEED_FILE_LOG) {
            if (null == logFile) {
                resetLogFilePath();
            }
            appendToFile(record);
        }
    }

    /**
     * Reads the appContext field rather than getAppContext, which itself records events; without a
     * context there is no log file.
     */
    public synchronized void resetLogFilePath() {
        FaceSdkConfig config = FaceSdkConfig.getInstance();
        Context context = config.appContext;
        logFile = null == context ? null
                : new File(new File(context.getFilesDir(), LOG_DIR), config.platform + ".log");
    }

    public synchronized void flush(boolean immediately) {
        for (Record record : pending) {
            Log.println(record.level, TAG, record.text);
        }
        pending.clear();
    }

    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    private void appendToFile(Record record) {
        if (null == logFile) {
            return;
        }
        logFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(logFile, true)) {
            out.write((record.level + " " + record.text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + logFile, e);
        }
    }
}
