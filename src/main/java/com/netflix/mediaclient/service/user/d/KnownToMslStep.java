package com.netflix.mediaclient.service.user.d;

final class KnownToMslStep extends BaseAuthStep {

    KnownToMslStep(com.netflix.mediaclient.service.ServiceProvider serviceProvider) {
        super(serviceProvider);
    }

    @Override
    protected final void performStep() {
        boolean ssoDisabled = getConfigAgent().isSsoDisabled();
        if (!ssoDisabled) {
            getUserAgent().renewSsoToken();
        }
        // The refresh runs whether or not the SSO token was renewed.
        refreshProfileList();
    }
}
