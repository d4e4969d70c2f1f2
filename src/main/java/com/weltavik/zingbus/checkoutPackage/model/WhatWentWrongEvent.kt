/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.weltavik.zingbus.checkoutPackage.model

class WhatWentWrongEvent
