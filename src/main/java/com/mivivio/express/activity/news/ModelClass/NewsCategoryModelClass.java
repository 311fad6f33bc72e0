package com.mivivio.express.activity.news.ModelClass;

/**
 * Reply of the news category request; nothing in the app reads its fields yet.
 */
public class NewsCategoryModelClass {
}
