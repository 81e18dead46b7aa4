/*
 * Contract for storing account rows keyed by account id, each holding a remote and a local tag,
 * with insert, update, delete and lookup.
 */
package com.talletia.sdk.nabst.dao;

import java.util.List;

public interface INabstAccountDAO {
    public boolean deleteByPK(String accountid);

    public long insert(NabstAccountInfo info);

    /**
     * The where text is a raw SQL condition without bound arguments.
     */
    public List<NabstAccountInfo> query(StringBuffer where);

    public List<NabstAccountInfo> query(StringBuffer where, String order);

    public NabstAccountInfo queryByPK(String accountid);

    public boolean update(NabstAccountInfo info);
}
