package com.mivivio.express.model;

/**
 * Response of the profession member list (api/professional_list.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class ProfessionDetailsModel {
}
