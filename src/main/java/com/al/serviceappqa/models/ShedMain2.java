/*
 * Holds three strings that the constructor sets together; each can then be read or replaced
 * through its own getter and setter.
 */
package com.al.serviceappqa.models;

public class ShedMain2 {
    private String count1;
    private String name1;
    private String num1;

    /**
     * The arguments run num1, count1, name1, which is not the field order: new ShedMain2("7", "2",
     * "x") stores num1 "7", count1 "2" and name1 "x".
     */
    public ShedMain2(String num1,String count1,String name1 ) {

        this.num1 = num1;
        this.count1 = count1;
        this.name1 = name1;
    }

    public String getCount1() {
        return count1;
    }

    public String getName1() {
        return name1;
    }

    public String getNum1() {
        return num1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }
}
