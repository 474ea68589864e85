/*
 * Keeps each search term as its own row, tagged with the owner account that searched it.
 */
package com.weltario.sxchatapp.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One search term of one account.
 */
@DatabaseTable(tableName = "tb_search_history")
public class SearchHistory {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(canBeNull = false)
    private String ownerId;

    /**
     * Has no uniqueness, so searching the same term twice stores two rows.
     */
    @DatabaseField
    private String value;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
