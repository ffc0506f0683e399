/*
 * Describes one period of a line chart: balance, income, pay and money as doubles, a long
 * datetime, a String time label and a nested list of ListBean entries. The class only stores what
 * it is given. It does not work out balance from income and pay, so whoever fills it must keep
 * those figures consistent.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class ChartLineBean {

    private double balance;
    /**
     * datetime is numeric while time is a String, so only datetime can be compared numerically
     * when ordering periods.
     */
    private long datetime;
    private double income;
    private double money;
    private double pay;
    private String time;
    /**
     * Stays null until setList runs, while the primitive fields default to 0.
     */
    private List<ListBean> list;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry within the period. It has both a long datatime and a long time, spelled as they
     * stand, plus int length and type values that the class stores without checking.
     */
    public static class ListBean {

        private long datatime;
        private int length;
        private double money;
        private String name;
        private String pic;
        private long time;
        private int type;

        public long getDatatime() {
            return datatime;
        }

        public void setDatatime(long datatime) {
            this.datatime = datatime;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
