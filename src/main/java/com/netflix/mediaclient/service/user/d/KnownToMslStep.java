package com.netflix.mediaclient.service.user.d;

final class KnownToMslStep extends BaseAuthStep {

    KnownToMslStep(com.netflix.mediaclient.service.ServiceProvider msl) {
        super(msl);
    }

    @Override
    protected final void performStep() {
        boolean ready = getConfigAgent().isSsoDisabled();
        Boolean.valueOf(ready);
        if (!ready) {
            getUserAgent().renewSsoToken();
        }
        // The refresh runs whether or not the SSO token was renewed.
        refreshProfileList();
    }
}
