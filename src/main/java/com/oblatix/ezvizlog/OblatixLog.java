package com.oblatix.ezvizlog;

import com.google.gson.Gson;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's log: each event goes as one JSON line into the log store, a file in the app's files
 * directory.
 */
public class OblatixLog {
    public static final String STORE = "oblatix_log.txt";

    public static synchronized void log(CommonEvent event, LogType type) {
        File file = new File(LocalInfo.getInstance().context.getFilesDir(), STORE);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new Gson().toJson(event) + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
