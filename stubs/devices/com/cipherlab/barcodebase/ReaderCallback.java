// Stand-in for the CipherLab barcode device SDK, which no registry serves: only the members the app calls.
package com.cipherlab.barcodebase;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReaderCallback extends IInterface {
    void onDecodeComplete(String barcode) throws RemoteException;
}
