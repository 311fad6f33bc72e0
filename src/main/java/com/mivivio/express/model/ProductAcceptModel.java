package com.mivivio.express.model;

/**
 * Reply of the product accept, deliver and status lists; nothing in the app reads its fields yet.
 */
public class ProductAcceptModel {
}
