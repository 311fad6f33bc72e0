/*
 * Declares no fields, so Gson parsing into it drops every JSON key.
 */
package com.mivivio.express.Networks.Model;

public class SubmitBlogResponseModel {
}
