// Stand-in for the Honeywell AIDC device SDK, which no registry serves: only the members the app calls.
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps its listeners, properties and claim; labels reach the app only through BarcodeListener.onBarcodeEvent. */
public final class BarcodeReader {

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    public static final String PROPERTY_TRIGGER_CONTROL_MODE = "TRIG_CONTROL_MODE";
    public static final String TRIGGER_CONTROL_MODE_AUTO_CONTROL = "autoControl";
    public static final String PROPERTY_CODE_128_ENABLED = "DEC_CODE128_ENABLED";
    public static final String PROPERTY_GS1_128_ENABLED = "DEC_GS1_128_ENABLED";
    public static final String PROPERTY_QR_CODE_ENABLED = "DEC_QR_ENABLED";
    public static final String PROPERTY_CODE_39_ENABLED = "DEC_CODE39_ENABLED";
    public static final String PROPERTY_DATAMATRIX_ENABLED = "DEC_DATAMATRIX_ENABLED";
    public static final String PROPERTY_UPC_A_ENABLE = "DEC_UPCA_ENABLE";
    public static final String PROPERTY_EAN_13_ENABLED = "DEC_EAN13_ENABLED";
    public static final String PROPERTY_AZTEC_ENABLED = "DEC_AZTEC_ENABLED";
    public static final String PROPERTY_CODABAR_ENABLED = "DEC_CODABAR_ENABLED";
    public static final String PROPERTY_INTERLEAVED_25_ENABLED = "DEC_I25_ENABLED";
    public static final String PROPERTY_PDF_417_ENABLED = "DEC_PDF417_ENABLED";
    public static final String PROPERTY_CODE_39_MAXIMUM_LENGTH = "DEC_CODE39_MAX_LENGTH";
    public static final String PROPERTY_WINDOW_MODE = "DEC_WINDOW_MODE";
    public static final String PROPERTY_NOTIFICATION_BAD_READ_ENABLED = "NTF_BAD_READ_ENABLED";

    private final List<BarcodeListener> barcodeListeners = new ArrayList<BarcodeListener>();
    private final List<TriggerListener> triggerListeners = new ArrayList<TriggerListener>();
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private boolean claimed;

    BarcodeReader() {
    }

    public synchronized void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public synchronized void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public synchronized void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public synchronized void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    /**
     * The stub only records the claim and never throws, unlike the AIDC SDK, which takes the scan
     * engine and throws ScannerUnavailableException when it cannot.
     */
    public synchronized void claim() throws ScannerUnavailableException {
        claimed = true;
    }

    public synchronized void release() {
        claimed = false;
    }

    /**
     * Every name and value is kept and none is rejected, unlike the SDK, which throws
     * UnsupportedPropertyException for a property the scanner does not support.
     */
    public synchronized void setProperty(String name, String value) throws UnsupportedPropertyException {
        properties.put(name, value);
    }

    public synchronized void setProperties(Map<String, Object> newProperties) {
        properties.putAll(newProperties);
    }

    /** Without the scan engine nothing is decoded: these start nothing. */
    public void softwareTrigger(boolean state) throws ScannerUnavailableException {
    }

    public void aim(boolean on) throws ScannerUnavailableException {
    }

    public void light(boolean on) throws ScannerUnavailableException {
    }

    public void decode(boolean on) throws ScannerUnavailableException {
    }
}
