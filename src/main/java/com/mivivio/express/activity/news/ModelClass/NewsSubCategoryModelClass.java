package com.mivivio.express.activity.news.ModelClass;

/**
 * Reply of the news sub-category request; nothing in the app reads its fields yet.
 */
public class NewsSubCategoryModelClass {
}
