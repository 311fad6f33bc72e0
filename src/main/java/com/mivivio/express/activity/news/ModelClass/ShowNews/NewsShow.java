package com.mivivio.express.activity.news.ModelClass.ShowNews;

/**
 * Reply of the member news request; nothing in the app reads its fields yet.
 */
public class NewsShow {
}
