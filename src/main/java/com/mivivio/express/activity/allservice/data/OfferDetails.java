package com.mivivio.express.activity.allservice.data;

/**
 * Reply of the service offer details request; nothing in the app reads its fields yet.
 */
public class OfferDetails {
}
