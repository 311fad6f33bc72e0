package com.mivivio.express.model;

/**
 * Reply of the video list request; nothing in the app reads its fields yet.
 */
public class DownloadsModel {
}
