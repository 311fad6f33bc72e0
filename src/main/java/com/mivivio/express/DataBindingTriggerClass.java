/*
 * Declares an empty public class with no fields or methods.
 */
package com.mivivio.express;

public class DataBindingTriggerClass {}
