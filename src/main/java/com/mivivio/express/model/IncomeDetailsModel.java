package com.mivivio.express.model;

/**
 * Reply of the income details requests; nothing in the app reads its fields yet.
 */
public class IncomeDetailsModel {
}
