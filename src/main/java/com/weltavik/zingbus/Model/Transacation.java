/*
 * One transaction record: type, whole-number amount, date and expiry as longs, id and comment.
 */
package com.weltavik.zingbus.Model;

public class Transacation {
    public String transactionType;
    public int n_amount;
    public long date;
    public long expiry_date;
    public String _id;
    public String comment;
}
