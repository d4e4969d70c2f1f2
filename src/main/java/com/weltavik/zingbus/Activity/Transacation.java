/*
 * Holds one transaction's fields: id, type, comment, amount and two long dates.
 */
package com.weltavik.zingbus.activity;

public class Transacation {


    public String _id,transactionType,comment;
    public int n_amount;
    public long date,expiry_date;
}
