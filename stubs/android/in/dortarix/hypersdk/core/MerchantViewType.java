// Stand-in for the hyper payment SDK (in.dortarix.hypersdk), not served by any registry: where a
// merchant view would be placed on the payment page.
package in.dortarix.hypersdk.core;

public enum MerchantViewType {
    HEADER, HEADER_ATTACHED, FOOTER, FOOTER_ATTACHED
}
