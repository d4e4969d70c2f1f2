// Stand-in for the NPCI UPI common library (org.npci.upi.security.services), not served by any registry.
package org.npci.upi.security.services;

public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices clServices);

    void serviceDisconnected();
}
