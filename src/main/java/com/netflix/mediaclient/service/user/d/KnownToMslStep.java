package com.netflix.mediaclient.service.user.d;

final class KnownToMslStep extends BaseAuthStep {

    KnownToMslStep(com.netflix.mediaclient.service.ServiceProvider msl) {
        super(msl);
    }

    @Override
    protected final void performStep() {
        boolean ready = getNetworkStatus().Request();
        Boolean.valueOf(ready);
        if (!ready) {
            getUserAgent().send().AuthFailureError();
        }
        // The refresh runs whether or not the network check returned true.
        refreshProfileList();
    }
}
