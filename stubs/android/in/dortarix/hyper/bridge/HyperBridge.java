// Stand-in for the hyper payment SDK (in.dortarix.hyper), not served by any registry: base class of
// the JavaScript bridges the SDK's payment page would load. It only holds the bridge components;
// nothing here starts or completes a payment.
package in.dortarix.hyper.bridge;

import in.dortarix.hyper.core.BridgeComponents;

public abstract class HyperBridge {
    protected final BridgeComponents bridgeComponents;

    public HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
    }

    public void reset() {
    }
}
