package unnamed;

import android.content.Context;

import com.dtf.face.log.RecordService;

import java.io.File;

public class SdkCleaner {

    /**
     * Deletes the folder the recorder writes its log files into; a null context is ignored.
     */
    public static void clean(Context context) {
        if (null != context) {
            delete(new File(context.getFilesDir(), RecordService.LOG_DIR));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (null != children) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
