/*
 * Adds a path-based URL lookup to UrlProvider and names two graph types, each carrying its
 * lowercase string.
 */
package com.netflix.mediaclient.service.webclient;

public interface ServiceUrlProvider extends UrlProvider {

    enum GraphType {
        GRAPH("graph"),
        HIERARCHICAL("hierarchical");
        
        /**
         * The lowercase string each constant carries, e.g. GRAPH holds "graph".
         */
        public final String value;

        GraphType(final String type) {
            value = type;
        }
    }

    String getUrlString(String path);
}
