/*
 * Singleton entry point that hands parameter providers and report listeners to their registries.
 * Each provider is wrapped, so every getParams result starts with a "token" entry from the
 * provider's getToken and then takes in the provider's own map.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.registry.ParamProviderRegistry;
import com.kf.universal.base.registry.ReportListenerRegistry;
import com.kf.universal.base.singleton.SingletonHolder;

import java.util.HashMap;

public class ParamsHub {

    /**
     * Private, yet getInstance still works because SingletonHolder makes the constructor
     * accessible.
     */
    private ParamsHub() {
    }

    /**
     * 获取ParamsHub的单例实例
     * @return ParamsHub实例
     */
    public static ParamsHub getInstance() {
        return SingletonHolder.getInstance(ParamsHub.class);
    }

    /**
     * 注册参数提供者ParamProvider
     * @param provider 参数提供者
     */
    public void register(final ParamHolder.ParamProvider provider) {
        ParamProviderRegistry.register(new ParamHolder.ParamProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                String token = getToken(context);
                // The token is added before putAll, so a "token" key in the provider's own map
                // replaces it.
                params.put("token", token);
                // With a null provider, the result holds only "token", mapped to the empty string
                // from getToken below.
                HashMap<String, Object> localParams = provider == null ? null : provider.getParams(context);
                if (localParams != null) {
                    params.putAll(localParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    /**
     * 注册参数报告监听器
     * @param listener 参数报告监听器
     */
    public void register(ParamHolder.ReportListener listener) {
        // Listeners go straight to the registry unwrapped, unlike providers.
        ReportListenerRegistry.register(listener);
    }
}
