/*
 * Declares a public class with no fields, methods, constructors or supertype other than Object.
 */
package com.mivivio.express.adapter;

public class ProfessionAdapter {
}
