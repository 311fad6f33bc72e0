package com.mivivio.express.model;

/**
 * Response of the profession name list (api/professions.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ProfessionsModel {
}
