/*
 * Maps AccountTypeDao entities to the ACCOUNT_TYPE_DAO table. Properties fixes a position for each
 * of the six fields, createTable declares the columns in that order, and both bindValues overloads
 * and both readEntity methods address columns by those positions. Because _id is declared INTEGER
 * PRIMARY KEY, the row id returned by an insert is the entity's id, and updateKeyAfterInsert
 * copies it back. A column change must be applied to all of these places at once.
 */
package com.belbevan.www.jizhang.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbevan.www.jizhang.model.sql.bean.AccountTypeDao;

/** 
 * DAO for table "ACCOUNT_TYPE_DAO".
*/
public class AccountTypeDaoDao extends AbstractDao<AccountTypeDao, Long> {

    public static final String TABLENAME = "ACCOUNT_TYPE_DAO";

    /**
     * Properties of entity AccountTypeDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the primary key, kept in a column named _id while the entity field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Create_time = new Property(1, Long.class, "create_time", false, "CREATE_TIME");
        /**
         * type and user_type are primitive ints, so they have no null state and their columns are
         * NOT NULL.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Type_icon = new Property(3, String.class, "type_icon", false, "TYPE_ICON");
        public final static Property Type_name = new Property(4, String.class, "type_name", false, "TYPE_NAME");
        public final static Property User_type = new Property(5, int.class, "user_type", false, "USER_TYPE");
    }


    public AccountTypeDaoDao(DaoConfig config) {
        super(config);
    }
    
    public AccountTypeDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false makes the CREATE fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_TYPE_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER," + // 1: create_time
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TYPE_ICON\" TEXT," + // 3: type_icon
                "\"TYPE_NAME\" TEXT," + // 4: type_name
                "\"USER_TYPE\" INTEGER NOT NULL );"); // 5: user_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_TYPE_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountTypeDao entity) {
        // The statement is reused across entities; clearing it makes a skipped null field go in as
        // NULL instead of the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The parameter index is the Property position plus one; leaving a null id unbound
            // lets SQLite pick a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(2, create_time);
        }
        // type and user_type are bound unconditionally, at parameters 3 and 6.
        stmt.bindLong(3, entity.getType());
 
        String type_icon = entity.getType_icon();
        if (type_icon != null) {
            stmt.bindString(4, type_icon);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
        stmt.bindLong(6, entity.getUser_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountTypeDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(2, create_time);
        }
        stmt.bindLong(3, entity.getType());
 
        String type_icon = entity.getType_icon();
        if (type_icon != null) {
            stmt.bindString(4, type_icon);
        }
 
        String type_name = entity.getType_name();
        if (type_name != null) {
            stmt.bindString(5, type_name);
        }
        stmt.bindLong(6, entity.getUser_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountTypeDao readEntity(Cursor cursor, int offset) {
        // Reads columns in Property order from offset. For example, offset 0 takes type from
        // column 2 and type_name from column 4, while offset 6 shifts them to 8 and 10.
        AccountTypeDao entity = new AccountTypeDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // create_time
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type_icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type_name
            cursor.getInt(offset + 5) // user_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountTypeDao entity, int offset) {
        // Overwrites every field of the given instance, id included, from the same column
        // positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreate_time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setType_icon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_type(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountTypeDao entity, long rowId) {
        // With AUTOINCREMENT, SQLite never hands out a row id again after its row is deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountTypeDao entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountTypeDao entity) {
        // False for an entity that was never inserted and was given no id by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
