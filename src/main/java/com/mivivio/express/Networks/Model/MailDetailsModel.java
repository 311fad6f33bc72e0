package com.mivivio.express.Networks.Model;

/**
 * Reply of the mail details request; nothing in the app reads its fields yet.
 */
public class MailDetailsModel {
}
