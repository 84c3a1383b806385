package com.netflix.mediaclient.service.c;

import com.netflix.mediaclient.service.Agent;

/**
 * 客户端代理接口
 */
public interface ClientAgentApi extends Agent, DataRequestSender {


    /**
     * 获取服务URL提供者
     */
    com.netflix.mediaclient.service.webclient.ServiceUrlProvider getUrlProvider();

    /**
     * 获取网络配置
     */
    com.netflix.mediaclient.net.NetworkConfig getNetworkConfig();

    /**
     * 获取GQL客户端
     */
    @Override
    com.netflix.nfgsdk.internal.graphql.a.GraphQLClient getGraphQlClient();
}
