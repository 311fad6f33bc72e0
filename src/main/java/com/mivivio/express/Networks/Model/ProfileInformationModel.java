package com.mivivio.express.Networks.Model;

/**
 * Response of the profile lookup (api/profile.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ProfileInformationModel {
}
