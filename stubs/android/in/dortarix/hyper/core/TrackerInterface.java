// Stand-in for the hyper payment SDK (not served by any registry): the SDK's event tracker.
package in.dortarix.hyper.core;

public interface TrackerInterface {
    void trackAction(String category, String subCategory, String level, String label, Object value);
}
