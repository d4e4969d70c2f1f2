/*
 * Declares an empty final class with no fields or methods.
 */
package com.weltavik.zingbus;

public final class Zingbus_ComponentTreeDeps {
}
