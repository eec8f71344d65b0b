// Stand-in for the Honeywell AIDC device SDK, which no registry serves: only the members the app calls.
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {
}
