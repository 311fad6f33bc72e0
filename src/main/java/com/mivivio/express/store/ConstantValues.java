/*
 * Declares ConstantValues, a class with no fields or methods of its own.
 */
package com.mivivio.express.store;

public class ConstantValues {
}
