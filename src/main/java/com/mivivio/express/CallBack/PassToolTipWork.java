package com.mivivio.express.CallBack;

//runs a check and returns its result
public interface PassToolTipWork {
    /**
     * Returns true or false; each caller decides what the result means.
     */
    boolean check();
}
