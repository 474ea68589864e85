/*
 * Stores and reads search history entries per owner through an ORMLite Dao held by one lazily
 * created shared instance. The constructor gets the app's SQLiteHelper from OpenHelperManager and
 * builds the Dao from its connection source, and finalize releases that helper. Each public method
 * filters on the "ownerId" column, so owners never see or delete each other's rows. Every
 * SQLException is caught and printed, so callers get no error: writes silently do nothing, and
 * reads return an empty list.
 */
package com.weltario.sxchatapp.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.weltario.sxchatapp.base.BaseApplication;
import com.weltario.sxchatapp.db.SQLiteHelper;
import com.weltario.sxchatapp.db.bean.SearchHistory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    /**
     * Stays null if creating the Dao in the constructor throws, since that exception is only
     * printed.
     */
    public Dao<SearchHistory, Integer> searchHistoryDao;
    private static SearchHistoryDao instance;

    /**
     * 返回单例
     */
    public static SearchHistoryDao getInstance(){
        if (instance == null){
            synchronized (SearchHistoryDao.class){
                if (instance == null){
                    instance = new SearchHistoryDao();
                }
            }
        }
        return instance;
    }

    private SearchHistoryDao(){
        try {
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApplication.Companion.getContext(),SQLiteHelper.class);
            searchHistoryDao = DaoManager.createDao(helper.getConnectionSource(),SearchHistory.class);
        } catch (SQLException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        OpenHelperManager.releaseHelper();
    }

    /**
     * 添加记录，记录如果已经存在，则不在重复添加
     * @param history
     */
    public void addHistory(String ownerId, SearchHistory history) {
        if (history == null || TextUtils.isEmpty(history.getValue())) {
            return;
        }
        try {
            QueryBuilder<SearchHistory, Integer> queryBuilder = searchHistoryDao
                    .queryBuilder();
            queryBuilder.where()
                    .eq("ownerId", ownerId)
                    .and()
                    .eq("value", history.getValue());
            List<SearchHistory> historys = searchHistoryDao.query(queryBuilder.prepare());
            // A match means the same text is already saved for this owner, so nothing is inserted.
            if (historys != null && historys.size() > 0) {
                historys.clear();
                return;
            }
            searchHistoryDao.create(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定记录
     * @param id
     */
    public void deleteOneHistory(String ownerId,int id) {
        try {
            DeleteBuilder<SearchHistory, Integer> deleteBuilder = searchHistoryDao
                    .deleteBuilder();
            deleteBuilder.where()
                    .eq("ownerId", ownerId)
                    .and()
                    .eq("id", id);
            searchHistoryDao.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有结果
     */
    public List<SearchHistory> getHistoryData(String ownerId){
        QueryBuilder<SearchHistory, Integer> queryBuilder = searchHistoryDao.queryBuilder();
        try {
            queryBuilder.where().eq("ownerId", ownerId);
            return searchHistoryDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 获取最新的五条数据
     */
    public List<SearchHistory> getHistoryBackData(String ownerId){
        QueryBuilder<SearchHistory, Integer> queryBuilder = searchHistoryDao.queryBuilder().orderBy("id", false); // id降序
        try {
            queryBuilder.where().eq("ownerId", ownerId);
            queryBuilder.limit(5l);//设置查询记录数
            return searchHistoryDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 删除所有查询记录
     */
    public void delAllHistory(String ownerId) {
        DeleteBuilder<SearchHistory, Integer> deleteBuilder = searchHistoryDao.deleteBuilder();
        try {
            deleteBuilder.where()
                    .eq("ownerId", ownerId);
            searchHistoryDao.delete(deleteBuilder.prepare());//提交删除
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
