/*
 * Maps AccountBookDao entities to the ACCOUNT_BOOK_DAO table. Properties gives each field a
 * position, createTable declares the columns in that order, and the bindValues and readEntity
 * methods address statement parameters and cursor columns by those positions. The _id column is
 * the SQLite row id, so after an insert updateKeyAfterInsert copies the new row id into the
 * entity. Changing a column means changing Properties, createTable, both bindValues overloads and
 * both readEntity methods together.
 */
package com.belbevan.www.jizhang.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbevan.www.jizhang.model.sql.bean.AccountBookDao;

/** 
 * DAO for table "ACCOUNT_BOOK_DAO".
*/
public class AccountBookDaoDao extends AbstractDao<AccountBookDao, Long> {

    public static final String TABLENAME = "ACCOUNT_BOOK_DAO";

    /**
     * Properties of entity AccountBookDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the position readEntity uses; Id is the primary key and lives in a
         * column named _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_name = new Property(1, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Backup = new Property(2, String.class, "backup", false, "BACKUP");
        public final static Property Create_time = new Property(3, Long.class, "create_time", false, "CREATE_TIME");
        /**
         * Primitive int, so it cannot be null; its column is NOT NULL and bindValues always binds
         * it.
         */
        public final static Property Is_use = new Property(4, int.class, "is_use", false, "IS_USE");
    }


    public AccountBookDaoDao(DaoConfig config) {
        super(config);
    }
    
    public AccountBookDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the CREATE fails on an existing table, so false suits only a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BOOK_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_NAME\" TEXT," + // 1: book_name
                "\"BACKUP\" TEXT," + // 2: backup
                "\"CREATE_TIME\" INTEGER," + // 3: create_time
                "\"IS_USE\" INTEGER NOT NULL );"); // 4: is_use
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_BOOK_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBookDao entity) {
        // The statement is reused; without clearing, a null field skipped below would keep the
        // previous entity's value instead of going in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, one past the Property position; a null id stays unbound so
            // SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(2, book_name);
        }
 
        String backup = entity.getBackup();
        if (backup != null) {
            stmt.bindString(3, backup);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(4, create_time);
        }
        stmt.bindLong(5, entity.getIs_use());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBookDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(2, book_name);
        }
 
        String backup = entity.getBackup();
        if (backup != null) {
            stmt.bindString(3, backup);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(4, create_time);
        }
        stmt.bindLong(5, entity.getIs_use());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, and the key comes first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountBookDao readEntity(Cursor cursor, int offset) {
        // Columns are read in Property order from offset. For example, offset 0 reads book_name
        // from column 1 and is_use from column 4, while offset 5 shifts them to 6 and 9.
        AccountBookDao entity = new AccountBookDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // backup
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // create_time
            cursor.getInt(offset + 4) // is_use
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountBookDao entity, int offset) {
        // Refills an existing instance in place, id included, from the same positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBackup(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIs_use(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountBookDao entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert is the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountBookDao entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBookDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
