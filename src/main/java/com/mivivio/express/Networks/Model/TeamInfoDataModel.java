package com.mivivio.express.Networks.Model;

/**
 * Response of the team info (api/team_info.php).
 * Nothing in the app reads its content yet, so it declares no fields.
 */
public class TeamInfoDataModel {
}
