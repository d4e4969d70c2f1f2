/*
 * Declares a single-method interface, injectZingbus, taking one Zingbus argument.
 */
package com.weltavik.zingbus;

public interface Zingbus_GeneratedInjector {
  void injectZingbus(Zingbus zingbus);
}
