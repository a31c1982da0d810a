/*
 * A plain mutable holder; RegistSubmitListener sets all eight public fields before handing it to
 * ActRegist.submitRegistration.
 */
package com.lannezo.investment.modules.login.model;

/**
 * The registration fields that ApiClient.register sends.
 */
public class RegisterForm {
    public String mobile;
    public String email;
    public String code;
    public String realName;
    public String company;
    public String post;
    public String card;
    public String note;
}
