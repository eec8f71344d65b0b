// Stand-in for the CipherLab barcode device SDK, which no registry serves: only the members the app calls.
package com.cipherlab.barcode;

import android.content.Context;

import com.cipherlab.barcodebase.ReaderCallback;

/** One instance until Release(), as in the SDK; labels reach the app only through ReaderCallback.onDecodeComplete. */
public class ReaderManager {

    private static ReaderManager instance;

    private ReaderCallback callback;

    private ReaderManager() {
    }

    public static synchronized ReaderManager InitInstance(Context context) {
        if (instance == null) {
            instance = new ReaderManager();
        }
        return instance;
    }

    /** The callers read no reader type from it. */
    public void GetReaderType() {
    }

    public synchronized void SetReaderCallback(ReaderCallback readerCallback) {
        callback = readerCallback;
    }

    /** Without the scan engine nothing is decoded: this starts nothing. */
    public void SoftScanTrigger() {
    }

    public void Release() {
        synchronized (ReaderManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (this) {
            callback = null;
        }
    }
}
