// Stand-in for the Singular SDK (not served by any registry): standard attribute names.
package com.singular.sdk;

public enum Attributes {
    sngAttrRegistrationMethod
}
