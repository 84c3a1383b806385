/*
 * Checks the ESN that EsnHolder builds for a phone whose DeviceIdentityCheck is at Widevine L3. It
 * asserts the fixed prefix, and an identity that joins that prefix, the manufacturer-and-model
 * part and the check's systemId with a dash.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netflix.mediaclient.service.deviceauth.e.DeviceIdentityCheck;
import com.netflix.mediaclient.service.deviceauth.e.DrmSecurityLevel;
import com.netflix.mediaclient.util.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EsnFormatTest {
    @Test
    public void phoneEsnNamesKindLevelModelAndSystemId() throws Exception {
        com.netflix.nfgsdk.internal.AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication());
        DeviceIdentityCheck check = new DeviceIdentityCheck(DrmSecurityLevel.WIDEVINE_L3);
        assertTrue(check.isAvailable());
        EsnProvider esn = new EsnHolder(RuntimeEnvironment.getApplication(), DeviceType.PHONE, check).getEsn();
        assertEquals("PRV-P-L3-", esn.getEsnPrefix());
        assertEquals("PRV-P-L3-" + BaseEsnProvider.getManufacturerAndModel() + "-" + check.systemId, esn.getIdentity());
        // The pattern pins the shape: at least five upper-case letters, digits, underscores or
        // equals signs for the model part, then a dash and a system id with no dash in it.
        assertTrue(esn.getIdentity(), esn.getIdentity().matches("PRV-P-L3-[A-Z0-9_=]{5,}-[^-]+"));
    }
}
