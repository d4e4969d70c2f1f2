/*
 * Holds one terms-and-conditions text. Either construct it empty and call setTnc, or pass the text
 * to the constructor.
 */
package com.weltavik.zingbus.Model;

public class Termncondition {


    String tnc;




    public Termncondition() {
    }


    public Termncondition(String tnc) {
        this.tnc = tnc;

    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

}
