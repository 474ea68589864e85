/*
 * Provides the ORMLite data-access object for RoomMember rows keyed by Integer; it adds nothing,
 * so every query and update comes from BaseDaoImpl through the given connection source and table
 * configuration.
 */
package com.weltario.sxchatapp.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.weltario.sxchatapp.db.bean.RoomMember;

import java.sql.SQLException;

public class RoomMemberDaoImpl extends BaseDaoImpl<RoomMember,Integer> {

    public RoomMemberDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<RoomMember> tableConfig) throws SQLException {
        super(connectionSource,tableConfig);
    }
}
