/*
 * Exposes one device ESN as bytes and as text, with its prefix, system id and identity.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * EsnHolder.getEsn returns its PrvEsn through this type.
 */
public interface EsnProvider {
    byte[] getEsnBytes();

    String getEsn();

    String getEsnPrefix();

    String getSystemId();

    String getIdentity();
}
