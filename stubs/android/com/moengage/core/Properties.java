// Stand-in for the MoEngage SDK (not served by any registry): event attributes, kept in memory only.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties() {
    }

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }
}
