/*
 * Reacts to a pick in the chart time list: it works out which year the pick belongs to, switches
 * the fragment between month view and year view, and reloads both charts. It writes straight into
 * the fragment's shared fields (baseYear, currentMonth, viewMode, and the series flags and
 * indexes), so the pie and line loaders it calls next read the values set here. The line chart is
 * blanked before any new line data is loaded.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.github.mikephil.chart.data.LineData;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartTimeAdapter;

class ChartMonthSelectListener implements ChartTimeAdapter.OnTimeSelectListener {
    final BillStatisticsFragment fragment;

    @Override
    public void onTimeSelected(String str, int i) {
        // The index i is mapped to a year. Indexes up to 13 - startMonth stay in startYear, and
        // later ones move on by one year for each further 13 entries. Example with startMonth 5: i
        // 20 is above 8, and 20 - 13 + 5 - 13 = -1, so baseYear is startYear + 1. For i 30, i4 1
        // gives 9 and i4 2 gives -4, so baseYear is startYear + 2.
        if (i > 13 - this.fragment.startMonth) {
            BillStatisticsFragment billStatisticsFragment = this.fragment;
            billStatisticsFragment.baseYear = billStatisticsFragment.startYear + 1;
            // The tested expression falls as i4 grows, so the last i4 that passes is the largest
            // one and decides baseYear; endYear caps how many steps are tried.
            for (int i4 = 1; i4 <= billStatisticsFragment.endYear; i4++) {
                if (i - 13 + this.fragment.startMonth - i4 * 13 > 0) {
                    BillStatisticsFragment billStatisticsFragment2 = this.fragment;
                    billStatisticsFragment2.baseYear = (i4 + billStatisticsFragment2.startYear) + 1;
                }
            }
        } else {
            BillStatisticsFragment billStatisticsFragment3 = this.fragment;
            billStatisticsFragment3.baseYear = billStatisticsFragment3.startYear;
        }
        // The string must be numeric or Integer.parseInt throws NumberFormatException. A value
        // above 12 is not taken as a month but as the year itself; it replaces the index-based
        // baseYear and selects year view (mode 2).
        this.fragment.currentMonth = Integer.parseInt(str);
        if (this.fragment.currentMonth > 12) {
            this.fragment.baseYear = this.fragment.currentMonth;
            this.fragment.viewMode = 2;
        } else {
            this.fragment.viewMode = 1;
        }
        this.fragment.loadPieData(this.fragment.chartType, this.fragment.currentMonth, this.fragment.baseYear, this.fragment.viewMode);
        if (this.fragment.viewMode == 1) {
            // Clearing the chart and the shared data set list, then installing an empty LineData
            // without value labels, leaves the chart blank until the month's data is loaded.
            this.fragment.lineChart.clear();
            this.fragment.lineDataSets.clear();
            LineData chartData = new LineData(this.fragment.lineDataSets);
            chartData.setDrawValues(false);
            this.fragment.lineChart.setData(chartData);
            this.fragment.lineChart.notifyDataSetChanged();
            this.fragment.lineChart.invalidate();
            this.fragment.loadMonthLineData(this.fragment.currentMonth, this.fragment.baseYear);
            // Each series that was on has its flag cleared and its index reset to 0. It is then
            // reloaded with loadDailyLineChart, using 1, 2 or 3 for expense, income and balance.
            if (this.fragment.expenseSelected) {
                this.fragment.expenseSelected = false;
                this.fragment.expenseLineIndex = 0;
                this.fragment.loadDailyLineChart(1, this.fragment.currentMonth);
            }
            if (this.fragment.incomeSelected) {
                this.fragment.incomeSelected = false;
                this.fragment.incomeLineIndex = 0;
                this.fragment.loadDailyLineChart(2, this.fragment.currentMonth);
            }
            if (this.fragment.balanceSelected) {
                this.fragment.balanceSelected = false;
                this.fragment.balanceLineIndex = 0;
                this.fragment.loadDailyLineChart(3, this.fragment.currentMonth);
            }
        } else {
            // Same blanking as in month view, followed by the year's line data and, through
            // loadMonthlyLineChart, the per-month series for any selected expense, income or
            // balance line.
            this.fragment.lineChart.clear();
            this.fragment.lineDataSets.clear();
            LineData chartData2 = new LineData(this.fragment.lineDataSets);
            chartData2.setDrawValues(false);
            this.fragment.lineChart.setData(chartData2);
            this.fragment.lineChart.notifyDataSetChanged();
            this.fragment.lineChart.invalidate();
            this.fragment.loadYearLineData(this.fragment.baseYear);
            if (this.fragment.expenseSelected) {
                this.fragment.expenseSelected = false;
                this.fragment.expenseLineIndex = 0;
                this.fragment.loadMonthlyLineChart(1);
            }
            if (this.fragment.incomeSelected) {
                this.fragment.incomeSelected = false;
                this.fragment.incomeLineIndex = 0;
                this.fragment.loadMonthlyLineChart(2);
            }
            if (this.fragment.balanceSelected) {
                this.fragment.balanceSelected = false;
                this.fragment.balanceLineIndex = 0;
                this.fragment.loadMonthlyLineChart(3);
            }
        }
        this.fragment.yearView = true;
    }

    ChartMonthSelectListener(BillStatisticsFragment billStatisticsFragment) {
        this.fragment = billStatisticsFragment;
    }
}
