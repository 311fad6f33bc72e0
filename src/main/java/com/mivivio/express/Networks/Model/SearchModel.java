package com.mivivio.express.Networks.Model;

/**
 * Response of the user search (api/search.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class SearchModel {
}
