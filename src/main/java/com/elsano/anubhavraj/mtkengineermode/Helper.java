/*
 * Only getters are exposed, so des and code keep what the database mapped, or null where a child
 * lacks that key.
 */
package com.elsano.anubhavraj.mtkengineermode;

/**
 * One secret code as stored under a database node; the database maps each child onto it by the
 * field names, which match the stored keys.
 */
public class Helper {
    private String des;
    private String code;

    public Helper() {
    }

    public String getDes() {
        return des;
    }

    public String getCode() {
        return code;
    }
}
