/*
 * Plain data holder with public fields and no behavior; amount is a float, and every other field
 * is a string.
 */
package com.lannezo.investment.modules.me.model;

public class CreateOrgRequest {

    public String id;
    public float amount;
    public String name;
    public String status;
    public String remark;
    public String date;
    public String orgName;
    public String fields;
    public String cities;
    public String rounds;
    public String description;
}
