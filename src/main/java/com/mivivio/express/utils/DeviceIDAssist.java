/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.mivivio.express.utils;

public class DeviceIDAssist {
}
