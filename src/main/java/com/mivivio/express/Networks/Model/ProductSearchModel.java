package com.mivivio.express.Networks.Model;

/**
 * Reply of the product search request; nothing in the app reads its fields yet.
 */
public class ProductSearchModel {
}
