/*
 * A name with a select flag; select is the only mutable field, changed through setSelect.
 */
package com.valtabex.qq.puzzlecat.service.model;

public class TeacherSubjectEntity {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
