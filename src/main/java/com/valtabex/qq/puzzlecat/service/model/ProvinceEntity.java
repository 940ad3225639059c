/*
 * Serializable record of an adcode, id and name. With no serialVersionUID declared, the JVM
 * derives one from the class shape, so adding a field changes it.
 */
package com.valtabex.qq.puzzlecat.service.model;

import java.io.Serializable;

public class ProvinceEntity implements Serializable {
    private String adcode;
    private int id;
    private String name;

    public String getAdcode() {
        return adcode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
