// Stand-in for the hyper payment SDK (in.dortarix.hypersdk), not served by any registry: the handle
// passed with each SDK event. The app never calls it.
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}
