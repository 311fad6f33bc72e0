package com.mivivio.express.activity.allservice.data;

/**
 * Response of one tutorial (api/tutorial.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class Tutorial {
}
