package com.videogo.add.dowloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Files the app downloads, kept in its files directory. */
public class FileUtils {

    public interface FileLoadListener {
        void onStartLoad();

        void onProgress(File file, long progress, long maxCount);

        void onFinishLoad(File file);

        void onFail(String error);
    }

    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * Writes the body into the temp file on a worker thread and renames it to the target when
     * complete, so a broken download never looks like a kept file. The listener hears on the main
     * thread.
     */
    public static void writeResponseBodyToDisk(ResponseBody body, File temp, File target, FileLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStartLoad);
        new Thread(() -> {
            long max = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long progress = done;
                    main.post(() -> listener.onProgress(temp, progress, max));
                }
            } catch (Exception e) {
                temp.delete();
                main.post(() -> listener.onFail(e.toString()));
                return;
            }
            if (!temp.renameTo(target)) {
                main.post(() -> listener.onFail("cannot keep " + target));
                return;
            }
            main.post(() -> listener.onFinishLoad(target));
        }).start();
    }
}
