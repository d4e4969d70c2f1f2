package in.dortarix.hyperupi;

/**
 * Work UPIBridge runs once when the payment page resets the bridge (for example to drop a
 * receiver an SMS send registered).
 */
interface ResetCallback {
    void reset();
}
