// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: receives a download's progress on the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    /** progress is a percentage, 0 to 100; reported only when the size is known. */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    /** Called last, after onComplete or onError. */
    void onEnd(File file);
}
