package com.mivivio.express.Networks.Model;

/**
 * Reply of the generation list requests; nothing in the app reads its fields yet.
 */
public class GenerationDataModel {
}
