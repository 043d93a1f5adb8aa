/*
 * Single-method contract: pass the search words and receive an RpcRecSug through the callback.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * SUG查询的入口
 */
public interface SugSearchService {

    void querySug(String words, final ResultCallback<RpcRecSug> callback);
}
