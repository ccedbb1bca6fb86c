/*
 * Team title that carries a second integer, id2, beside the inherited id and name, set in the
 * constructor and read or replaced through a plain getter and setter.
 */
package ru.cydatra.android.model.team;

import java.io.Serializable;

public class TeamTitleCountry extends TeamTitle implements Serializable {
    private static final long serialVersionUID = 1L;

    int id2;

    public TeamTitleCountry(int id, int id2, String name) {
        super(id, name);
        this.id2 = id2;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }
}
