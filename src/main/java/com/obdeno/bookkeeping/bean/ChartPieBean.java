package com.obdeno.bookkeeping.bean;

/** One pie slice of the bill statistics: category name, icon, entry count and sum. */
public class ChartPieBean {
    private String name;
    private String pic;
    private int length;
    private double money;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPic() { return pic; }

    public void setPic(String pic) { this.pic = pic; }

    public int getLength() { return length; }

    public void setLength(int length) { this.length = length; }

    public double getMoney() { return money; }

    public void setMoney(double money) { this.money = money; }
}
