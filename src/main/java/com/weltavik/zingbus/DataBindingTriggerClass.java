/*
 * Declares an empty public class with no fields or methods.
 */
package com.weltavik.zingbus;

public class DataBindingTriggerClass {
}
