/*
 * Holds one row of the account table as a plain object, plus a lazily loaded list of the drafts
 * that share its accountId. AccountInfoDao fills instances from cursors and calls attach to hand
 * over the DaoSession. getDrafts needs that session to query DraftDao, so an instance built with
 * new and never attached throws when its drafts are first requested. The cached list stays until
 * resetDrafts clears it.
 */
package com.beltador.common.database;

import java.util.List;

public class AccountInfo { // account表对应的实体，accountId作为主键
    private String accountId;
    private String name;
    private String organization;
    private String position;
    private String email;
    private String phone;
    private String anonymous;
    private String photoUrl;
    private String city;
    private Integer sex;
    private Double balance;

    /**
     * Set by attach; transient, so Java serialization leaves it out, as it does the dao reference.
     */
    private transient DaoSession session;
    private transient AccountInfoDao dao;
    /**
     * Cached result of getDrafts. Null means not yet loaded or reset, and the next getDrafts call
     * queries again.
     */
    private List draftList;

    public AccountInfo() {
    }

    /**
     * The argument order matches the column order AccountInfoDao.readEntity reads, offsets 0 to
     * 10.
     */
    public AccountInfo(String accountId, String name, String organization,
                       String position, String email, String phone,
                       String anonymous, String photoUrl, String city, Integer sex,
                       Double balance) {
        this.accountId = accountId;
        this.name = name;
        this.organization = organization;
        this.position = position;
        this.email = email;
        this.phone = phone;
        this.anonymous = anonymous;
        this.photoUrl = photoUrl;
        this.city = city;
        this.sex = sex;
        this.balance = balance;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Called from AccountInfoDao.attachEntity when an entity is loaded. Passing null leaves both
     * references null, so a later uncached getDrafts throws.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        this.dao = daoSession != null ? daoSession.getAccountInfoDao() : null;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getSex() {
        return sex;
    }

    public Double getBalance() {
        return balance;
    }

    /**
     * Loads on the first call and caches the list. The query runs outside the lock, so two threads
     * may both query; the second check under the lock keeps only the first result, and both
     * callers then return that same list.
     */
    public List getDrafts() {
        if (draftList == null) {
            if (session == null) {
                // Only reached when no list is cached; a list cached earlier is still returned
                // after the session is cleared.
                throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
            }
            // The drafts come back in the order the DraftDao query sets, by DATE with the largest
            // value first.
            List draftNew = session.getDraftDao()._queryAccountInfo_Drafts(accountId);

            synchronized (this) {
                if (draftList == null) {
                    draftList = draftNew;
                }
            }
        }
        return draftList;
    }

    /**
     * Resets a to-many relation, making the next get call to query for a fresh result.
     */
    public synchronized void resetDrafts() {
        draftList = null;
    }
}
