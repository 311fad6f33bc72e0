package com.mivivio.express.Networks.Model;

/**
 * One row of the shop balance screen's income, expense and balance lists; the first-commit code
 * reads none of its fields yet.
 */
public class IncomeBalaceReportDataListModel {
}
