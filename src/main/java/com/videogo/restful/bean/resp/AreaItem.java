package com.videogo.restful.bean.resp;

import java.io.Serializable;

/**
 * A country or region with its telephone code, e.g. "Brasil" and "55".
 */
public class AreaItem implements Serializable {
    private String name;
    private String telephoneCode;

    public AreaItem(String name, String telephoneCode) {
        this.name = name;
        this.telephoneCode = telephoneCode;
    }

    public String getName() {
        return name;
    }

    public String getTelephoneCode() {
        return telephoneCode;
    }
}
