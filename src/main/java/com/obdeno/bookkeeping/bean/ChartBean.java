/*
 * Holds one chart point, an int time and a double money. Points are ordered and identified by time
 * alone, so they can be sorted and deduplicated by time.
 */
package com.obdeno.bookkeeping.bean;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ChartBean implements Comparable<ChartBean> {
    /**
     * 日期
     */
    private int time;
    /**
     * 消费金额(支出、收入、结余)
     */
    private double money;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public int compareTo(@NonNull ChartBean b) {
        // Subtracting gives ascending order by time: times 5 and 3 give 2, so this point sorts
        // after the other. The int difference is exact while the two times differ by at most
        // Integer.MAX_VALUE.
        int i = this.getTime() - b.getTime();
        if (i == 0) {
            i = this.getTime() - b.getTime();
        }
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || ChartBean.class != obj.getClass()) return false;
        ChartBean chartBean = (ChartBean) obj;
        // Equality and hashCode both use only time, so two points with the same time but different
        // money are equal, and a HashSet keeps only one of them.
        return Objects.equals(time, chartBean.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time);
    }
}
