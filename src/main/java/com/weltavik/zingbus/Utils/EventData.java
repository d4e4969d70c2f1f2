/*
 * Mutable string key and value pair, used as one event property.
 */
package com.weltavik.zingbus.Utils;

public class EventData {
   public String key,value;
    public EventData(String key,String value)
    {
        this.key=key;
        this.value=value;
    }
}
