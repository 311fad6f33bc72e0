package com.mivivio.express.Networks.Model;

/**
 * Reply of the verify code request; nothing in the app reads its fields yet.
 */
public class ForgetPasswordModel {
}
